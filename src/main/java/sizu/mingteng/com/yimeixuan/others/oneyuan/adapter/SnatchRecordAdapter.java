/*
 * Renders one list row per snatch record, showing an image, a name, a count and a time. The image
 * URL is the shared image base URL, a slash, and the record's relative image path.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.SnatchRecordInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class SnatchRecordAdapter extends BaseQuickAdapter<SnatchRecordInfo.DataBean.ListBean,BaseViewHolder>{

    public SnatchRecordAdapter(List<SnatchRecordInfo.DataBean.ListBean> data) {
        super(R.layout.item_one_yuan_snatch_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnatchRecordInfo.DataBean.ListBean item) {
        // The record's count, converted to text with the empty-string prefix, fills the view named
        // one_yuan_snatch_record_username.
        helper.setText(R.id.one_yuan_snatch_record_name,item.getName())
                .setText(R.id.one_yuan_snatch_record_username,""+item.getCount())
                .setText(R.id.one_yuan_snatch_record_time,item.getTime());
        SimpleDraweeView img = helper.getView(R.id.one_yuan_snatch_record_img);
        // A null image path yields a URL ending in "/null", because the path is concatenated as
        // text.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+item.getImg());
    }
}
