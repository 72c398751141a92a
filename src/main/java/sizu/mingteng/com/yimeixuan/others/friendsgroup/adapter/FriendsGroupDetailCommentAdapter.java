/*
 * Shows a post's comments as a list. Each row gets the commenter's avatar, loaded from the image
 * root joined with the comment's image path, together with the name, time and text. The list given
 * to the constructor is kept by reference, so later changes to it appear only after the
 * RecyclerView is told to refresh.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.FriendsGroupDetail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 帖子评论
 */

public class FriendsGroupDetailCommentAdapter extends RecyclerView.Adapter<FriendsGroupDetailCommentAdapter.CommentViewHolder> {
    /**
     * Must be non-null: getItemCount and onBindViewHolder use it without a check.
     */
    private List<FriendsGroupDetail.Data.Comments> mComments;
    public FriendsGroupDetailCommentAdapter(List<FriendsGroupDetail.Data.Comments> comments) {
        mComments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's root layout parameters apply
        // and the RecyclerView attaches the row itself.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        FriendsGroupDetail.Data.Comments comments = mComments.get(position);
        // A relative image path from the comment appended to the server image root, then handed to
        // the drawee view, which loads it.
        String head = HttpUrl.getImag_Url() + comments.getImg();
        String name = comments.getName();
        String time = comments.getTime();
        String content = comments.getInfor();
        holder.ivCommentHead.setImageURI(head);
        holder.tvCommentName.setText(name);
        holder.tvCommentTime.setText(time);
        holder.tvCommentContent.setText(content);
    }

    @Override
    public int getItemCount() {
        // Sizes the list directly from the comment list, so an empty list shows no rows.
        return mComments.size();
    }


    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_comment_head)
        SimpleDraweeView ivCommentHead;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        CommentViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class; a layout lacking any
            // of the four ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
