/*
 * Lists recharge coupon options and tracks which one the user picked. onBindViewHolder fills each
 * row's text, records the row's container in layoutList and restores the highlight from
 * selectedPosition. A click marks the clicked container selected, clears the others and writes the
 * chosen coupon's id, money and currency into static fields of BuyElectFragment. Click handlers
 * are attached only if a listener was set before the row was bound.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.BuyElectFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.BuyMoneyInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;

public class MineBuyAdapter extends RecyclerView.Adapter<MineBuyAdapter.BuyViewHolder> {


    private Context context;
    private List<BuyMoneyInfo.DataBean.CouponListBean> list;

    public MineBuyAdapter(Context context, List<BuyMoneyInfo.DataBean.CouponListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_buy_coupon,parent,false);
        return new BuyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyViewHolder holder, final int position) {
        holder.couponCurrency.setText("充值"+list.get(position).getMoney()+"元");
        // getCurrency is parsed as an int here, so a value that is not an integer throws
        // NumberFormatException; the click handler parses the same value as a double.
        holder.couponMoney.setText("合计"+ Integer.parseInt(list.get(position).getCurrency())+"元零售价");
        //将每个添加到集合里面
        layoutList.remove(holder.couponLl);
        layoutList.add(holder.couponLl);
        // Setting the selected state from selectedPosition on every bind ties the highlight to the
        // position, not to whichever layout is bound there.
        holder.couponLl.setSelected(position == selectedPosition);

        // With no listener at bind time the row gets no click or long-click handler, and a later
        // call to setOnItemClickListener does not reach rows already bound.
        if (onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView,position);
                    Log.e("充值购物卷",
                            "购物卷："+list.get(position).getCurrency()+
                                    ",金额："+list.get(position).getMoney());
                    // position is the value captured when the row was bound. The loop then selects
                    // only this holder's layout and deselects every other listed one. Only the
                    // matching iteration copies the coupon's id, money and currency into
                    // BuyElectFragment's static fields, and a non-numeric money or currency makes
                    // parseDouble throw.
                    selectedPosition = position;
                    for (int i = 0; i <layoutList.size() ; i++) {
                        if (layoutList.get(i) == holder.couponLl){
                            layoutList.get(i).setSelected(true);
                            BuyElectFragment.buyId = list.get(position).getCurrencyId();
                            BuyElectFragment. money = Double.parseDouble(list.get(position).getMoney());
                            BuyElectFragment. coupon = Double.parseDouble(list.get(position).getCurrency());
                        }else {
                            layoutList.get(i).setSelected(false);
                        }
                    }

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView,position);
                    // Returning true consumes the long press, so no regular click follows it.
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class BuyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_currency)
        TextView couponCurrency;
        @BindView(R.id.coupon_money)
        TextView couponMoney;
        @BindView(R.id.coupon_ll)
        LinearLayout couponLl;

        public BuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    //item 的监听事件
    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
         void  onItemClick(View view,int position);
         void  onItemLongClick(View view,int position);
    }
    /**
     * Holds each bound row layout once. The click loop selects the entry of the clicked holder.
     */
    private List<LinearLayout> layoutList = new ArrayList<>();

    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int selectedPosition = -1;

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
}
