/*
 * RecyclerView adapter that shows one category name per row using the drop-down item layout;
 * setList swaps in a new list and redraws everything.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;

/**
 * 分类弹出框的列表：每行一个分类名；点击由 RecyclerItemClickListener 处理。
 */
public class NearbyFenleiAdapter extends RecyclerView.Adapter<NearbyFenleiAdapter.FenleiViewHolder> {

    /**
     * Empty until setList is called, so the list shows no rows at first. setList keeps the
     * caller's list rather than copying it, and the list must not be null because getItemCount
     * calls size on it.
     */
    private List<? extends HelpCenterInfo.DataBean> list = new ArrayList<>();

    public void setList(List<? extends HelpCenterInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public FenleiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FenleiViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_default_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(FenleiViewHolder holder, int position) {
        holder.text.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class FenleiViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        FenleiViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused on every bind.
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
