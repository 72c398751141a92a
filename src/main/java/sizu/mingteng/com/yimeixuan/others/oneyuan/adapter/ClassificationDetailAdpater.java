/*
 * Binds one product of a classification's product list into an item_classification_detail row:
 * name, money and three counts as text, an image, and a progress bar. BaseQuickAdapter calls
 * convert once for each row it shows, passing that row's bean, and the adapter keeps no state of
 * its own.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanClassificationDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 夺宝分类，商品列表
 */

public class ClassificationDetailAdpater extends BaseQuickAdapter<OneYuanClassificationDetailInfo.DataBean.ListBean, BaseViewHolder> {

    public ClassificationDetailAdpater(List<OneYuanClassificationDetailInfo.DataBean.ListBean> data) {
        super(R.layout.item_classification_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanClassificationDetailInfo.DataBean.ListBean item) {
        // Each number is joined with an empty string so the text overload of setText is used, not
        // the one that reads an int as a string resource id.
        helper.setText(R.id.classification_detail_name,item.getName())
                .setText(R.id.classification_detail_money,item.getMoney()+"")
        .setText(R.id.classification_detail_one,item.getNumberOne()+"")
        .setText(R.id.classification_detail_two,item.getNumberTwo()+"")
        .setText(R.id.classification_detail_there,item.getNumberThere()+"");
        SimpleDraweeView img = helper.getView(R.id.classification_detail_img);
        // The image URI is the image base URL, a slash, then the item's relative img path.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+item.getImg());
        ProgressBar pb = helper.getView(R.id.classification_detail_pb);
        // The maximum is set before progress because the bar limits progress to its current
        // maximum; numberOne 30 of numberTwo 100 fills 30 percent.
        pb.setMax(item.getNumberTwo());
        pb.setProgress(item.getNumberOne());
    }
}
