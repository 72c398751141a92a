/*
 * Binds each HelpCenterMenuInfo.DataBean.ListBean to a row showing its title. It reuses the
 * category row layout item_mine_help_center and its help_center_name text view. Unlike
 * MineHelpCenterAdapter, the constructor takes the list first and the context second. The list is
 * kept by reference, so its owner must notify this adapter after changing it.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineHelpCenterMenuProblemDetailActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterMenuInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;

/**
 * 一个分类下的问题；点一个问题打开它的解答（extras 的 "helpCenterId"），再告诉设了的监听。
 */
public class MineHelpCenterMenuAdapter extends RecyclerView.Adapter<MineHelpCenterMenuAdapter.MenuViewHolder> {

    private List<HelpCenterMenuInfo.DataBean.ListBean> list;
    private Context context;
    /**
     * May stay null; the detail screen opens whether or not it is set.
     */
    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public MineHelpCenterMenuAdapter(List<HelpCenterMenuInfo.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_help_center, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        // The bean is captured at each bind, so the id sent on a click belongs to the title shown
        // when the row was last bound.
        final HelpCenterMenuInfo.DataBean.ListBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineHelpCenterMenuProblemDetailActivity.class);
                // Needed because context is a plain Context and is not guaranteed to be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("helpCenterId", bean.getHelpCenterId());
                context.startActivity(intent);
                if (onItemClickListener != null) {
                    // The listener runs after startActivity returns. The position can be -1 if the
                    // row left the adapter in between.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.help_center_name);
        }
    }
}
