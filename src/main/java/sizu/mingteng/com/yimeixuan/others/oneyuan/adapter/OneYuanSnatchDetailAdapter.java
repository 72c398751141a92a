/*
 * Turns each participation record of a one-yuan snatch item into one list row. The row's image is
 * loaded from the shared image base URL plus a slash and the record's relative image path. The
 * record's name, participation count and participation time fill three text views, the last two
 * wrapped in fixed Chinese labels.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanSnatchRecordDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class OneYuanSnatchDetailAdapter extends BaseQuickAdapter<OneYuanSnatchRecordDetailInfo.DataBean.ListBean,BaseViewHolder>{

    public OneYuanSnatchDetailAdapter(List<OneYuanSnatchRecordDetailInfo.DataBean.ListBean> data) {
        // Every row is inflated from this one layout, and the given list is handed to the base
        // adapter, which renders rows from it.
        super(R.layout.item_one_yuan_snatch_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneYuanSnatchRecordDetailInfo.DataBean.ListBean listBean) {
        SimpleDraweeView img = baseViewHolder.getView(R.id.img);
        // Plain string concatenation builds the URL, so a null image path becomes the text "null"
        // after the slash.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+listBean.getImg());
        baseViewHolder.setText(R.id.name,listBean.getName())
                .setText(R.id.count,"本期共参与"+listBean.getCount()+"次")
                .setText(R.id.time,"参与时间："+listBean.getTime());
    }
}
