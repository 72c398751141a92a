/*
 * Binds each HelpCenterInfo.DataBean to one row showing its name, and sets the row's click handler
 * at bind time. The list is stored, not copied, so its owner must call a notify method on this
 * adapter after editing it. A null list fails in getItemCount.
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
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineHelpCenterMenuActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;

/**
 * 帮助中心的分类；点一个分类打开它的问题列表（extras 的 "menuId"），再告诉设了的监听。
 */
public class MineHelpCenterAdapter extends RecyclerView.Adapter<MineHelpCenterAdapter.HelpViewHolder> {

    private Context context;
    private List<HelpCenterInfo.DataBean> list;
    /**
     * Optional. If it stays null, a click still opens the menu screen.
     */
    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public MineHelpCenterAdapter(Context context, List<HelpCenterInfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new HelpViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_help_center, parent, false));
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder holder, int position) {
        // The handler captures this bean, so a click sends the data the row had at its last bind.
        // Rebinding replaces the handler.
        final HelpCenterInfo.DataBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineHelpCenterMenuActivity.class);
                // context may be a non-Activity context, and starting an activity from one
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("menuId", bean.getMenuId());
                context.startActivity(intent);
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time. It can be NO_POSITION (-1) if the
                    // row was removed before the tap was handled.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class HelpViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        HelpViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.help_center_name);
        }
    }
}
