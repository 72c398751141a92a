/*
 * Binds OneYuanInfo's TwoBean entries into item_one_yuan_people_tui rows: money and three counts
 * as text, an image from the image base URL, and a progress bar of numberOne against numberTwo.
 * OneYuanLatestProductAdapter reads the OneBean entries of the same OneYuanInfo data.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 最多人推荐的适配器
 */

public class OneYuanPeopleTuiAdapter extends BaseQuickAdapter<OneYuanInfo.DataBean.TwoBean, BaseViewHolder> {
    public OneYuanPeopleTuiAdapter(List<OneYuanInfo.DataBean.TwoBean> data) {
        super(R.layout.item_one_yuan_people_tui, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneYuanInfo.DataBean.TwoBean twoBean) {
        // Each number is joined with an empty string so it shows as text, not as a string resource
        // id.
        baseViewHolder.setText(R.id.one_yuan_people_tui_money, twoBean.getMoney() + "")
                .setText(R.id.one_yuan_people_tui_one, twoBean.getNumberOne() + "")
                .setText(R.id.one_yuan_people_tui_two, twoBean.getNumberTwo() + "")
                .setText(R.id.one_yuan_people_tui_there, twoBean.getNumberThere() + "");
        SimpleDraweeView img = baseViewHolder.getView(R.id.one_yuan_people_tui_img);
        img.setImageURI(HttpUrl.getImag_Url() + "/" + twoBean.getImg());
        //1.先拿到ProgressBar
        ProgressBar pb = baseViewHolder.getView(R.id.one_yuan_people_tui_pb);
        // The maximum is set before progress because progress is limited to the current maximum;
        // 40 of 80 shows half full.
        pb.setMax(twoBean.getNumberTwo());
        pb.setProgress(twoBean.getNumberOne());
    }
}
