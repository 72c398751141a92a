/*
 * Fills each item_snatch_record_win row through BaseQuickAdapter's convert hook with name, code,
 * time and an image. It also registers the snatch_record_win_shai and snatch_record_win_ling views
 * for child clicks, so taps on them reach the adapter's item-child click listener rather than
 * being handled here.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.SnatchRecordWinInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineSnatchRecordWinAdapter extends BaseQuickAdapter<SnatchRecordWinInfo.DataBean.ListBean, BaseViewHolder> {
    public MineSnatchRecordWinAdapter(List<SnatchRecordWinInfo.DataBean.ListBean> data) {
        super(R.layout.item_snatch_record_win, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SnatchRecordWinInfo.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.snatch_record_win_name, listBean.getName())
                .setText(R.id.snatch_record_win_ma, listBean.getCode())
                .setText(R.id.snatch_record_win_time, listBean.getTime())
                .addOnClickListener(R.id.snatch_record_win_shai)
                .addOnClickListener(R.id.snatch_record_win_ling);
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.snatch_record_win_img);
        // The image path is appended to the base URL with no slash between them.
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + listBean.getImg());
        simpleDraweeView.setImageURI(uri);

    }
}
