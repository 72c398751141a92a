/*
 * Shows recharge records in a RecyclerView, one row per ListBean, using the
 * item_activity_pay_record layout. Each bound row shows the record's time in one TextView and a
 * combined charge line in the other. Its holder binds both views through ButterKnife when it is
 * created.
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
import sizu.mingteng.com.yimeixuan.model.bean.mine.PayRecordInfo;

public class MinePayRecordAdapter extends RecyclerView.Adapter<MinePayRecordAdapter.PayRecordViewHolder> {

    private Context context;
    /**
     * The backing list, held by reference. It must not be null, since its size gives the item
     * count.
     */
    private List<PayRecordInfo.DataBean.ListBean> listBeen;

    public MinePayRecordAdapter(Context context, List<PayRecordInfo.DataBean.ListBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
    }

    @Override
    public PayRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_pay_record, parent, false);
        return new PayRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayRecordViewHolder holder, int position) {
        holder.payRecordTime.setText(listBeen.get(position).getTime());
        // This builds one label from two values. For example, payment method "A" and amount 50
        // become "充值方式：A，金额：50". Null values appear as "null".
        holder.payRecordCharge.setText("充值方式："+listBeen.get(position).getPaymentMethod()+"，金额："+listBeen.get(position).getRechargeAmount());
    }

    @Override
    public int getItemCount() {
        return listBeen.size();
    }

    public static class PayRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pay_record_time)
        TextView payRecordTime;
        @BindView(R.id.pay_record_charge)
        TextView payRecordCharge;

        public PayRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
