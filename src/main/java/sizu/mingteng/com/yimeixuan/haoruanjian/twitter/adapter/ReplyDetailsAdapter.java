/*
 * Binds reply rows under a comment: avatar, badge, name, level, time and like count, with the like
 * state shown as selection. A reply aimed at another user is prefixed with a reply marker and that
 * user's name, and the @name part is colored with a ForegroundColorSpan. A reply with an empty
 * target name shows only its content. Taps on the like count and the avatar go to the adapter's
 * child click listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.ReplyDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class ReplyDetailsAdapter extends BaseQuickAdapter<ReplyDetailsBean.DataBean.CommentSunPageBean.ListBean, BaseViewHolder> {
    public ReplyDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<ReplyDetailsBean.DataBean.CommentSunPageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyDetailsBean.DataBean.CommentSunPageBean.ListBean item) {
        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        TextView zan = helper.getView(R.id.txt_zan);
        GifImageView V = helper.getView(R.id.iv_v);
        TextView txtInfo = helper.getView(R.id.txt_content);
        // A userType of 0 hides the badge, and any other value shows it.
        if (item.getUserType()==0){
            V.setVisibility(View.GONE);
        }else {
            V.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageViewDiskCache(headimg.getContext(), HttpUrl.getImag_Url() + item.getUserImg(), headimg);
        // Name and like count are concatenated with "" to become Strings, so a null name shows as
        // "null". The level has no space after LV, so level 2 shows "LV2".
        helper
                .setText(R.id.txt_name, ""+item.getUserName())
                .setText(R.id.txt_lv, "LV"+item.getUserLevel())
                .setText(R.id.txt_time, item.getTime())
                .setText(R.id.txt_zan, ""+item.getLikeCount())
                .addOnClickListener(R.id.txt_zan)
                .addOnClickListener(R.id.iv_headimg);
        if (item.isIsLike()) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        // getToUserName() must be non-null since equals is called on it. Both branches write to
        // the same txt_content view.
        if (item.getToUserName().equals("")) {
            helper.setText(R.id.txt_content, item.getContent());
        } else {
            String info = "回复@" + item.getToUserName() + ":" + item.getContent();
            SpannableString spannableString = new SpannableString(info);
            // The prefix 回复@ is three characters, so index 2 is the @, and the end index, name
            // length + 3, is exclusive. For the target Tom the span covers indices 2 to 5, exactly
            // "@Tom", which leaves the colon and content uncolored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#527Fb0")), 2, item.getToUserName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtInfo.setText(spannableString);
        }
    }
}
