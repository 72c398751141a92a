/*
 * Renders participation records for one-yuan items; each row shows the item image, the name, a
 * labelled participation count and the time string as given.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanAllRecordInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 一元夺宝，所有商品
 */

public class OneYuanAllRecordAdapter extends BaseQuickAdapter<OneYuanAllRecordInfo.DataBean.ListBean, BaseViewHolder> {
    public OneYuanAllRecordAdapter(List<OneYuanAllRecordInfo.DataBean.ListBean> data) {
        super(R.layout.item_oneyuan_detail_all_record, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneYuanAllRecordInfo.DataBean.ListBean listBean) {
        SimpleDraweeView img = baseViewHolder.getView(R.id.img);
        // The image URI is the image base URL, a slash, then the record's relative img path.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+listBean.getImg());
        // The count is appended to the label, so a count of 3 reads 参与次数：3.
        baseViewHolder.setText(R.id.name,listBean.getName())
        .setText(R.id.count,"参与次数："+listBean.getCount())
        .setText(R.id.time,listBean.getTime());
    }
}
