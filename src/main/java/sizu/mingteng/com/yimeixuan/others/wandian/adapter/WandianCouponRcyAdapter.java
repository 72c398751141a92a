/*
 * Lists the platform coupons handed in through setList, one text row per coupon. Each row shows
 * the coupon's amount, the minimum spend it needs and its time text, in the shared single-text
 * item layout.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCouponListBean;

/**
 * 平台优惠券列表
 */
public class WandianCouponRcyAdapter extends RecyclerView.Adapter<WandianCouponRcyAdapter.TextViewHolder> {
    /**
     * Null until setList is called, and getItemCount then returns 0.
     */
    private List<WandianCouponListBean.DataBean> list;

    /**
     * Stores the reference only; nothing here tells the RecyclerView to redraw.
     */
    public void setList(List<WandianCouponListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        WandianCouponListBean.DataBean bean = list.get(position);
        // For example, money 10, conditionsMoney 100 and a time text T give "￥10  满100元使用  T",
        // meaning ¥10 off once the spend reaches ¥100.
        holder.text.setText("￥" + bean.getMoney() + "  满" + bean.getConditionsMoney() + "元使用  " + bean.getTime());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        TextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.wandian_item_text);
        }
    }
}
