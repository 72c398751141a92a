/*
 * Defines an order-management row holder with an avatar, a user name and a nested RecyclerView,
 * plus an adapter that inflates that row layout. getItemCount returns zero, so the RecyclerView
 * asks this adapter for no rows to create or bind.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class OrderManageRcyAapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_order_manage, parent, false);
        return new OrderManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes that every holder passed in was created by this adapter's
        // onCreateViewHolder.
        OrderManageViewHolder holder1 = (OrderManageViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }


    static class OrderManageViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.wandian_user_img)
       SimpleDraweeView userImg;
       @BindView(R.id.wandian_user_name)
       TextView userName;
       @BindView(R.id.wandian_ordermanege_recyclerview)
       RecyclerView recyclerview;



        /**
         * ButterKnife.bind fills the three annotated fields from itemView.
         */
        public OrderManageViewHolder(View itemView) {
            super(itemView);
ButterKnife.bind(this,itemView);
        }
    }

}
