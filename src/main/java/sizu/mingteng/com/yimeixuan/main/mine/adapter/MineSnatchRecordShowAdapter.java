/*
 * Fills each item_snatch_record_show row through BaseQuickAdapter's convert hook: product name,
 * count, content text and an image. The image URL is the image base URL followed directly by the
 * item's img path, with no separator added.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.net.Uri;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.SnatchRecordShowInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineSnatchRecordShowAdapter extends BaseQuickAdapter<SnatchRecordShowInfo.DataBean.ListBean,
        BaseViewHolder> {
    public MineSnatchRecordShowAdapter(List<SnatchRecordShowInfo.DataBean.ListBean> data) {
        super(R.layout.item_snatch_record_show, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SnatchRecordShowInfo.DataBean.ListBean listBean) {
        // The count is turned into a String first because setText with an int would be taken as a
        // string resource id.
        baseViewHolder.setText(R.id.snatch_record_show_productName, listBean.getProductName())
                .setText(R.id.snatch_record_show_count, listBean.getCount() + "")
                .setText(R.id.snatch_record_show_content, listBean.getContent());
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.snatch_record_show_img);
        Uri uri = Uri.parse(HttpUrl.getImag_Url()+listBean.getImg());
        Log.e("MineSnatch", "convert(): "+uri );
        // The Uri is logged, then handed to the Fresco view, which loads it asynchronously.
        simpleDraweeView.setImageURI(uri);

    }
}
