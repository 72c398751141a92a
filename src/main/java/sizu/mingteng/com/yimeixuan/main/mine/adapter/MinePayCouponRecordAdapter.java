/*
 * Shows coupon purchase records in a RecyclerView, one row per ListBean, using the
 * item_buy_coupon_record layout. onCreateViewHolder inflates a row and wraps it in a
 * PayCounponViewHolder, whose constructor binds the four TextViews through ButterKnife.
 * onBindViewHolder then copies the coupon, date, money and payment method of the entry at that
 * position into those views. The list is held by reference, so a caller's changes appear only
 * after a notify call on this adapter.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CouponRecordInfo;

public class MinePayCouponRecordAdapter extends RecyclerView.Adapter<MinePayCouponRecordAdapter.PayCounponViewHolder> {

    private Context context;
    /**
     * The backing data, held by reference and not copied. It must be non-null because getItemCount
     * reads its size.
     */
    private List<CouponRecordInfo.DataBean.ListBean> list ;

    public MinePayCouponRecordAdapter(Context context, List<CouponRecordInfo.DataBean.ListBean> listBeen) {
        this.context = context;
        this.list = listBeen;
    }

    @Override
    public PayCounponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it yet. The RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_coupon_record, parent, false);
        return new PayCounponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayCounponViewHolder holder, int position) {
        // Prepending an empty string turns any value into text. A null value therefore shows as
        // the text "null".
        holder.buyCouponRecordCoupon.setText(""+list.get(position).getCoupon());
        holder.buyCouponRecordDate.setText(""+list.get(position).getDate());
        holder.buyCouponRecordMoney.setText(""+list.get(position).getMoney());
        holder.buyCouponRecordPaymentMethod.setText(""+list.get(position).getPaymentMethod());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PayCounponViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.buy_coupon_record_money)
        TextView buyCouponRecordMoney;
        @BindView(R.id.buy_coupon_record_coupon)
        TextView buyCouponRecordCoupon;
        @BindView(R.id.buy_coupon_record_paymentMethod)
        TextView buyCouponRecordPaymentMethod;
        @BindView(R.id.buy_coupon_record_date)
        TextView buyCouponRecordDate;

        public PayCounponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
