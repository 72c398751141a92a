/*
 * Shows a list of entries, each row holding a name text and a nested vertical list built from that
 * entry's getPsslist data. The outer list is supplied through setList. onCreateViewHolder inflates
 * a row and records the parent's context, which onBindViewHolder later uses for every nested
 * list's layout manager. Each bind gives the row's inner RecyclerView a new inner adapter holding
 * that entry's list.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorListBean;

public class WandianSetCouponRcyAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<WandianColorListBean.DataBean> list;

    /**
     * Stores the reference as given and does not notify the adapter, so callers that replace the
     * list must trigger the redraw themselves.
     */
    public void setList(List<WandianColorListBean.DataBean> list) {
        this.list = list;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs a context for the nested layout manager, and
        // binding only happens after a holder has been created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_set_coupon, parent,false);


        return new CouponSpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponSpecViewHolder viewHolder = (CouponSpecViewHolder) holder;
        viewHolder.color.setText(list.get(position).getColorName().toString());

        viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        WandianSetCouponInnerRcyAdapter adapter = new WandianSetCouponInnerRcyAdapter();
        adapter.setList(list.get(position).getPsslist());
        viewHolder.recyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }


    static class CouponSpecViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.wandian_set_coupon_color)
        TextView color;
        @BindView(R.id.wandian_set_coupon_spec)
        RecyclerView recyclerview;

        public CouponSpecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
