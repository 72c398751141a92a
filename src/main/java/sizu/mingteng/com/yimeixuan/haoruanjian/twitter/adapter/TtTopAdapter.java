/*
 * Binds recommended-user entries to list rows. Each row shows a badge view only for non-zero user
 * types, a round avatar loaded from the image base URL joined with the user's image path, and the
 * nickname.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class TtTopAdapter extends BaseQuickAdapter<TwitterBean.DataBean.RecommendationUserBean, BaseViewHolder> {

    public TtTopAdapter(@LayoutRes int layoutResId, @Nullable List<TwitterBean.DataBean.RecommendationUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwitterBean.DataBean.RecommendationUserBean item) {
        GifImageView V = helper.getView(R.id.iv_v);
        // User type 0 hides the badge with GONE, so it takes no space; any other value, including
        // a negative one, shows it. Both branches set visibility because rows are reused and could
        // keep the previous item's state.
        if (item.getUserType() == 0) {
            V.setVisibility(View.GONE);
        } else {
            V.setVisibility(View.VISIBLE);
        }
        CircleImageView Headimg = helper.getView(R.id.iv_headimg);
        // Glide loads a new image on each bind, shows the placeholder drawable if the load fails,
        // and cross-fades the result in.
        Glide.with(Headimg.getContext())
                .load(HttpUrl.getImag_Url() + item.getUserImg())
                .error(R.drawable.morenbanner)
                .crossFade()
                .into(Headimg);
        helper.setText(R.id.txt_name, item.getNickname());
    }
}
