/*
 * Grid adapter for an album of images. Each item is a relative image path, which convert appends
 * to HttpUrl.getImag_Url() and loads into iv_img through GlideUtils with disk caching.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 个人主页相册的格子：每项是一张缩略图的相对路径。
 */
public class Albumdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Albumdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_img);
        // The item has no leading separator added, so it must already fit directly after the base
        // URL. For example, base "B" and item "x.jpg" give "Bx.jpg".
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item, img);
    }
}
