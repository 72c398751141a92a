/*
 * Turns each recommended trial item into one list row. Title, shop name and like count are set as
 * text. The product image goes through the GlideUtils disk-cache helper and the shop avatar goes
 * through Glide with a fallback drawable. Both image URLs are the HttpUrl image base joined to the
 * item's relative path.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.ApplySuccessBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class ApplySuccessAdapter extends BaseQuickAdapter<ApplySuccessBean.DataBean.RecommendBean, BaseViewHolder> {
    public ApplySuccessAdapter(@LayoutRes int layoutResId, @Nullable List<ApplySuccessBean.DataBean.RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySuccessBean.DataBean.RecommendBean item) {
        // Each value is joined to "" so setText always gets a string. If a getter returns an int,
        // this stops it being read as a string resource id. A null value shows as the text "null".
        helper.setText(R.id.txt_title, "" + item.getProbationName())
         .setText(R.id.txt_name, "" + item.getShopName())
        .setText(R.id.txt_zan, "" + item.getLikeCount())
        ;
        ImageView spimg = helper.getView(R.id.iv_img);
        CircleImageView img=helper.getView(R.id.iv_headimg);
        GlideUtils.loadImageViewDiskCache(spimg.getContext(), HttpUrl.getImag_Url()+item.getProbationImg(), spimg);
        // If the avatar cannot be loaded, the morenbanner drawable is shown instead. The crossFade
        // call animates the swap into the circular view.
        Glide.with(img.getContext()).load(HttpUrl.getImag_Url() +item.getShopImg()).error(R.drawable.morenbanner).crossFade().into(img);
    }
}
