/*
 * Binds each like entry to a row with a round avatar, a badge shown only for non-zero user types,
 * and the user name. Avatar taps are reported through the base adapter's child-click listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterZanBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class TwitterZanAdapter extends BaseQuickAdapter<TwitterZanBean.DataBean.ListBean, BaseViewHolder> {
    public TwitterZanAdapter(@LayoutRes int layoutResId, @Nullable List<TwitterZanBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwitterZanBean.DataBean.ListBean item) {
        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        GifImageView V = helper.getView(R.id.iv_v);
        // Both branches set visibility because rows are reused and could keep another entry's
        // badge state.
        if (item.getUserType() == 0) {
            V.setVisibility(View.GONE);
        } else {
            V.setVisibility(View.VISIBLE);
        }
        // The avatar path is prefixed with the image base URL and loaded through the disk-caching
        // GlideUtils helper.
        GlideUtils.loadImageViewDiskCache(headimg.getContext(),
                HttpUrl.getImag_Url() + item.getUserImg(), headimg);
        helper.setText(R.id.txt_name,item.getUserName())
                .addOnClickListener(R.id.iv_headimg);
    }
}
