/*
 * Lists the comments on a trial product's detail screen, each row showing the commenter's avatar,
 * name, comment time and text. The caller's list is kept by reference and read on every count and
 * bind, so a change to it takes effect once the adapter is notified. Every bind sets all four
 * views from the record at that position, so a reused row keeps nothing from the record it last
 * showed.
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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterGoodsDetailComment;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class TrailCenterGoodsDetailCommentAdapter extends RecyclerView.Adapter<TrailCenterGoodsDetailCommentAdapter.CommentViewHolder>{

    /**
     * Shared with the caller; appending a new page of comments to it and notifying the adapter is
     * enough to show them.
     */
    private List<TrailCenterGoodsDetailComment.Data.DataList> mCommentData;

    public TrailCenterGoodsDetailCommentAdapter(List<TrailCenterGoodsDetailComment.Data.DataList> commentData) {

        mCommentData = commentData;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_comment_goods_detail_trail_center, parent, false);

        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        TrailCenterGoodsDetailComment.Data.DataList data = mCommentData.get(position);

        String userHead = HttpUrl.getImag_Url()+data.getImg();

        String name = data.getName();

        String time = data.getTime();

        String info = data.getInfor();

        // Every field is set on every bind, which is what keeps recycled rows from showing stale
        // values.
        holder.ivUserHead.setImageURI(userHead);

        holder.tvName.setText(name);

        holder.tvCommentTime.setText(time);

        holder.tvComment.setText(info);

    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given null instead of an empty list.
        return mCommentData.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_head)
        SimpleDraweeView ivUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        /**
         * Binding in the constructor means the views are looked up once per holder instead of once
         * per bind.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
