/*
 * Shows a list of shops, each row with a name, an image and a nested vertical list of that shop's
 * items drawn by PayChartInnerAdapter. setList supplies the rows plus a type flag, and the flag is
 * handed unchanged to every inner adapter. Until setList is called the list is null and the
 * adapter reports zero rows. Each bind builds a new inner adapter for its row from the shop bean's
 * getShops() list.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ChartOrderBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class PayChartAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ChartOrderBean.DataBean.ChartListBean> list;
    /**
     * Display mode for the inner lists; this class only passes it on and never reads it itself.
     */
    private int type;

    /**
     * Does not call notifyDataSetChanged, so the rows on screen change only when the caller
     * triggers a refresh.
     */
    public void setList(List<ChartOrderBean.DataBean.ChartListBean> list,int type) {
        this.list = list;
        this.type = type;
    }

    public PayChartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_pay_chart, parent, false);
        return new PayChartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayChartViewHolder viewHolder = (PayChartViewHolder)holder;
        ChartOrderBean.DataBean.ChartListBean bean = list.get(position);
        viewHolder.name.setText(bean.getShopName());
        // The shop image path from the bean is appended to the server base returned by
        // HttpUrl.getImag_Url().
        viewHolder.img.setImageURI(HttpUrl.getImag_Url()+bean.getShopImg());
        // A new layout manager and inner adapter are made on every bind, so a recycled holder
        // never keeps the previous shop's items.
        viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        PayChartInnerAdapter adapter = new PayChartInnerAdapter();
        adapter.setList(bean.getShops(),type);
        viewHolder.recyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list, before setList, counts as zero rows, so onBindViewHolder is never asked to
        // read it.
        return list == null?0:list.size();
    }

    static class PayChartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pay_chart_recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.pay_chart_edit)
        EditText edit;
        @BindView(R.id.pay_chart_img)
        SimpleDraweeView img;
        @BindView(R.id.pay_chart_name)
        TextView name;

        PayChartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
