/*
 * Lists images picked for upload. Each item is either a local file path or the marker string
 * "add", which renders the add-image tile.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class ImageUploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageUploadAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers the delete icon so its taps are reported through the adapter's item child
        // click listener.
        helper.addOnClickListener(R.id.iv_delet);
        ImageView img = helper.getView(R.id.iv_up_img);
        ImageView delet = helper.getView(R.id.iv_delet);
        if (item.equals("add")) {
            img.setImageResource(R.mipmap.twitter_upload_img);
            delet.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImageViewThumbnail(img.getContext(), "file://" + item, img);
            delet.setVisibility(View.VISIBLE);
        }
    }
}
