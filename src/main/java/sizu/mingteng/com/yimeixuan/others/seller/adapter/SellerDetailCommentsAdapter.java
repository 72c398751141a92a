/*
 * Shows a seller's evaluations as comment rows, using the same row layout and four views as the
 * all-comments list but reading SellerDetailInfo evaluation entries. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the entry at the bound position. When a
 * listener has already been set, rows also report clicks and long clicks with that position.
 * Because the listener is read only while binding, setOnItemClickListener must come before the
 * binds that should react.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

public class SellerDetailCommentsAdapter extends RecyclerView.Adapter<SellerDetailCommentsAdapter.CommentsViewHolder> {

    private Context context;
    /**
     * Stored by reference, and getItemCount and every bind read it directly.
     */
    private List<SellerDetailInfo.DataBean.EvaluateBean> list;
    /**
     * Typed with SellerRecyclerViewAdapter's listener interface; while it is null, rows have no
     * click handlers.
     */
    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public SellerDetailCommentsAdapter(Context context, List<SellerDetailInfo.DataBean.EvaluateBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public CommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_detail_comments_item, parent, false);
        return new CommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentsViewHolder holder, final int position) {
        holder.commentsContent.setText(list.get(position).getInfor());
        holder.commentsName.setText(list.get(position).getName());
        holder.commentsTime.setText(list.get(position).getTime());
        // The avatar URL is the image base followed directly by the entry's path, with no
        // separator added.
        ImageUtils.loadCircleImage(context,holder.commentsHeadImg, HttpUrl.getImag_Url() + list.get(position).getImg(),80);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole row view and the position captured at bind time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero entries give an empty list, and a null list fails here.
        return list.size();
    }

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);

    }

    public static class CommentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comments_head_img)
        ImageView commentsHeadImg;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.comments_time)
        TextView commentsTime;
        @BindView(R.id.comments_content)
        TextView commentsContent;

        public CommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
