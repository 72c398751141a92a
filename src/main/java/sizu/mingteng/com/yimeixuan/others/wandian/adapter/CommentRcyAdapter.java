/*
 * Binds each review to a row showing the reviewer's avatar, name, star level, time and text, plus
 * a three-column grid of review photos. setList only swaps the reference, so the caller refreshes
 * the adapter.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityCommentBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 商品评价列表：评价人头像、名字、星级、时间、内容和晒图
 */
public class CommentRcyAdapter extends RecyclerView.Adapter<CommentRcyAdapter.CommentViewHolder> {
    private List<WandianCommodityCommentBean.DataBean.ListBean> list;

    public void setList(List<WandianCommodityCommentBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_commodity_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        WandianCommodityCommentBean.DataBean.ListBean bean = list.get(position);
        // Image paths from the server are relative and are joined to the image base URL from
        // HttpUrl.
        holder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        holder.name.setText(bean.getName());
        // The level is shown with a star suffix; for example, level 4 becomes "4星".
        holder.level.setText(bean.getLevel() + "星");
        holder.time.setText(bean.getTime());
        holder.infor.setText(bean.getInfor());
        if (bean.getImgs() != null) {
            // A new layout manager and photo adapter are set on every bind, because the nested
            // list is reused across reviews.
            holder.imgs.setLayoutManager(new GridLayoutManager(holder.imgs.getContext(), 3));
            holder.imgs.setAdapter(new ShowPjImageAdapter(holder.imgs.getContext(), bean.getImgs()));
        } else {
            // Clearing the adapter keeps a recycled row from showing the previous review's photos.
            holder.imgs.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img;
        TextView name, level, time, infor;
        RecyclerView imgs;

        CommentViewHolder(View view) {
            super(view);
            img = (SimpleDraweeView) view.findViewById(R.id.wandian_comment_img);
            name = (TextView) view.findViewById(R.id.wandian_comment_name);
            level = (TextView) view.findViewById(R.id.wandian_comment_level);
            time = (TextView) view.findViewById(R.id.wandian_comment_time);
            infor = (TextView) view.findViewById(R.id.wandian_comment_infor);
            imgs = (RecyclerView) view.findViewById(R.id.wandian_comment_imgs);
        }
    }
}
