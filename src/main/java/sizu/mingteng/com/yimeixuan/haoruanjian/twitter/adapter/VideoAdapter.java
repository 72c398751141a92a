/*
 * Fills video feed rows with the thumbnail, play count, length, avatar, like state, optional
 * address, author details and counters. The delete button and the gift counter depend on
 * ownership: own posts show delete and hide gift, and other posts do the reverse. Taps on share,
 * comment, like, delete and gift are reported through the base adapter's child-click mechanism to
 * whatever listener was registered on it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterVideoBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

public class VideoAdapter extends BaseQuickAdapter<TwitterVideoBean.DataBean.TopicVideoPageBean.ListBean, BaseViewHolder> {
    private Context context;

    public VideoAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TwitterVideoBean.DataBean.TopicVideoPageBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwitterVideoBean.DataBean.TopicVideoPageBean.ListBean item) {

        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        ImageView videoimg = helper.getView(R.id.iv_video_view);
        TextView address = helper.getView(R.id.txt_address);
        ImageView delet = helper.getView(R.id.iv_delet);

        TextView gift = helper.getView(R.id.txt_gift);

        // The thumbnail path is used as it stands, while the avatar below is prefixed with the
        // image base URL.
        GlideUtils.loadImageViewDiskCache(videoimg.getContext(),
                item.getVideoBean().getVideonPic(), videoimg);
        // Play count and length are joined to an empty string so they are set as text.
        helper.setText(R.id.txt_video_play_count, "" + item.getVideoBean().getVideoPlayCount())
                .setText(R.id.txt_video_length, "" + item.getVideoBean().getVideoLength());

        TextView text_zan = helper.getView(R.id.txt_zan);
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + item.getUserImg(), headimg, ImageLoadUtil.getOptions2());
        // Set in both branches because views are reused between rows.
        if (item.isIsLike()) {
            text_zan.setSelected(true);
        } else {
            text_zan.setSelected(false);
        }
        // A null or empty address hides the line.
        if (TextUtils.isEmpty(item.getAddress())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText("" + item.getAddress());
        }
        //判断是否是本人
        if (item.isOwn()) {
            // Delete and gift are set in opposite ways, so exactly one of them is visible per row.
            delet.setVisibility(View.VISIBLE);
            gift.setVisibility(View.GONE);
        } else {
            delet.setVisibility(View.GONE);
            gift.setVisibility(View.VISIBLE);
        }


        // iv_delet is registered on every row, but a GONE view receives no touches, so delete
        // clicks can only come from own posts.
        helper.setText(R.id.txt_name, item.getUserName())
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_content, item.getContent())
                .setText(R.id.txt_time, item.getTime())
                .setText(R.id.txt_share, "" + item.getForwardCount())
                .setText(R.id.txt_pl, "" + item.getCommentCount())
                .setText(R.id.txt_zan, "" + item.getLikeCount())
                .setText(R.id.txt_gift, "" + item.getGiftCount())
                .addOnClickListener(R.id.txt_share)
                .addOnClickListener(R.id.txt_pl)
                .addOnClickListener(R.id.txt_zan)
                .addOnClickListener(R.id.iv_delet)
                .addOnClickListener(R.id.txt_gift);
    }
}
