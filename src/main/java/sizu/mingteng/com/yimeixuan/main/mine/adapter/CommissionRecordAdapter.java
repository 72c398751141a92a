/*
 * Shows one commission record per row in a RecyclerView. onCreateViewHolder inflates
 * item_commission_record for every position, YjViewHolder binds its text views through
 * ButterKnife, and onBindViewHolder fills them from the list given to the constructor. The adapter
 * reads that list directly, so the caller keeps it and must notify the adapter after changing it.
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
import sizu.mingteng.com.yimeixuan.main.mine.fragment.CommissionRecordBean;

public class CommissionRecordAdapter extends RecyclerView.Adapter<CommissionRecordAdapter.YjViewHolder>{
    private Context context;
    private List<CommissionRecordBean.DataBean.ListBean> list;

    public CommissionRecordAdapter(Context context, List<CommissionRecordBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public YjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commission_record,parent,false);
        return new YjViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YjViewHolder holder, int position) {
        // The info line joins the subordinate's name, recharge amount and commission into one
        // sentence; for name A, money 100 and commission 5 it reads "您的下级A，在平台充值100元，您获得5元佣金。".
        CommissionRecordBean.DataBean.ListBean bean = list.get(position);
        holder.txtYjInfo.setText("您的下级"+bean.getName()+"，在平台充值"+bean.getMoney()+"元，您获得"+bean.getCommission()+"元佣金。");
        holder.txtYjTime.setText(bean.getDate());
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor needs a list, which may be empty.
        return list.size();
    }


    public  class YjViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_yj_info)
        TextView txtYjInfo;        @BindView(R.id.txt_yj_time)
        TextView txtYjTime;

        public YjViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
