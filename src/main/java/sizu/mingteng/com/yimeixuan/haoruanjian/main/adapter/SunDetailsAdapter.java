/*
 * Binds the comment list on the shared-order detail screen. Each row shows the commenter's name,
 * like count, time and text, sets the like state, loads a circular avatar and shows a first-reply
 * preview when one exists. The like count, avatar and comment-count text are registered as child
 * click targets, so the host's item-child click listener can handle likes, profile opens and
 * expanding replies.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 晒单详情 评论列表adapter
 */

public class SunDetailsAdapter extends BaseQuickAdapter<SunDetailsBean.DataBean.CommentsBean.ListBean, BaseViewHolder> {

    public SunDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<SunDetailsBean.DataBean.CommentsBean.ListBean>
            data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunDetailsBean.DataBean.CommentsBean.ListBean item) {
        // Every value is turned into a String first. A bare int such as the like count would
        // otherwise pick the setText overload that takes a string resource id.
        helper.setText(R.id.txt_name1, item.getName() + "")
                .setText(R.id.txt_zan, item.getLikeCount() + "")
                .setText(R.id.txt_time, item.getTime() + "")
                .setText(R.id.txt_content1, item.getInfor() + "")
                .addOnClickListener(R.id.txt_zan)
                .addOnClickListener(R.id.iv_headimg)
                .addOnClickListener(R.id.txt_comment_count);
        TextView zan = helper.getView(R.id.txt_zan);
        CircleImageView headimg = helper.getView(R.id.iv_headimg);

        // The selected state is written in both branches, since recycled rows keep the previous
        // item's state.
        if (item.isIsLike() == true) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        // The avatar URL is the image base plus the relative head path, and a failed load falls
        // back to the default banner drawable.
        Glide.with(headimg.getContext()).load(HttpUrl.getImag_Url() + item.getHead()).error(R.drawable.morenbanner).crossFade().into(headimg);
        LinearLayout ll_huifu = helper.getView(R.id.ll_huifu);
        // A null getComment() hides the reply block. Otherwise its user name, content and count
        // fill it, so a count of 7 gives "查看全部7条评论".
        if (item.getComment() != null) {
            ll_huifu.setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_name2, item.getComment().getUserName() + "")
                    .setText(R.id.txt_content2, item.getComment().getContent() + "")
                    .setText(R.id.txt_comment_count, "查看全部" + item.getComment().getCommentCount() + "条评论");
        } else {
            ll_huifu.setVisibility(View.GONE);
        }


    }
}
