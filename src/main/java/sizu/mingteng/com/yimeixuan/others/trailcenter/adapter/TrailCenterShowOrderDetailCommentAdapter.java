/*
 * Shows the comments of one show-order post as a RecyclerView list. Each row is inflated once per
 * holder, with ButterKnife filling the holder's fields. onBindViewHolder then copies the comment
 * at that position into the avatar, name, time and text views. The list given to the constructor
 * is read directly on every bind and count.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderDetail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 试用中心晒单详情界面列表适配器
 */
public class TrailCenterShowOrderDetailCommentAdapter extends RecyclerView.Adapter<TrailCenterShowOrderDetailCommentAdapter.CommentViewHolder> {
    /**
     * Caller-owned list of comments; the item count is always its current size.
     */
    private List<TrailCenterShowOrderDetail.Data.Comment> mComments;

    public TrailCenterShowOrderDetailCommentAdapter(List<TrailCenterShowOrderDetail.Data.Comment> comments) {
        mComments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows take layout params from the parent but are not attached here, since the
        // RecyclerView adds them.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        TrailCenterShowOrderDetail.Data.Comment comment = mComments.get(position);
        // The avatar path is appended to the shared image base URL to form the address the image
        // view loads.
        String head = HttpUrl.getImag_Url() + comment.getHead();
        String name = comment.getName();
        String time = comment.getTime();
        // The comment body comes from the infor field, shown as received.
        String content = comment.getInfor();
        holder.ivCommentHead.setImageURI(head);
        holder.tvCommentName.setText(name);
        holder.tvCommentTime.setText(time);
        holder.tvCommentContent.setText(content);
    }


    @Override
    public int getItemCount() {
        // An empty list yields 0, so no rows are bound.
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

        /**
         * Binding in the constructor sets every view field before onBindViewHolder can use it.
         */
        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
