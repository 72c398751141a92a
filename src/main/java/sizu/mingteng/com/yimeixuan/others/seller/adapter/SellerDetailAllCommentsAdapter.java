/*
 * Shows a list of comments in a RecyclerView, one inflated comment row per list entry.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then copies the entry's avatar, text, name and time into those views. The
 * constructor keeps the caller's list reference, so whoever changes that list must notify the
 * adapter.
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
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailTopicsCommentsListInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

public class SellerDetailAllCommentsAdapter extends RecyclerView.Adapter<SellerDetailAllCommentsAdapter.AllCommentsViewHolder> {
    private Context context;
    private List<SellerDetailTopicsCommentsListInfo.DataBean.ListBean> listBeen;

    public SellerDetailAllCommentsAdapter(Context context, List<SellerDetailTopicsCommentsListInfo.DataBean.ListBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
    }

    @Override
    public AllCommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.seller_detail_comments_item, parent, false);
        return new  AllCommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder( AllCommentsViewHolder holder, int position) {

        // The avatar URL is the image base joined directly to the entry's image path, with no
        // separator added between them.
        ImageUtils.loadCircleImage(context,holder.commentsHeadImg, HttpUrl.getImag_Url()+listBeen.get(position).getImg(),80);
        holder.commentsContent.setText(listBeen.get(position).getInfor());
        holder.commentsName.setText(listBeen.get(position).getName());
        holder.commentsTime.setText(listBeen.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list would fail here.
        return listBeen.size();
    }


    public static class AllCommentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comments_head_img)
        ImageView commentsHeadImg;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.comments_time)
        TextView commentsTime;
        @BindView(R.id.comments_content)
        TextView commentsContent;

        public AllCommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
