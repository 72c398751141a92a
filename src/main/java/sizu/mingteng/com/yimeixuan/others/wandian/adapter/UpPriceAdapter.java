/*
 * Lists colour entries for price editing, one row per entry. Each row shows the entry's image and
 * colour name and holds a vertical nested list of that entry's specs, handled by an
 * UpPriceRcyAdapter. setList supplies the data, and the adapter keeps the caller's list reference.
 * Each row's position is passed down to its nested adapter, so that adapter's save events name
 * both the colour row and the spec row.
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

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.PriceListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class UpPriceAdapter extends RecyclerView.Adapter {

    private Context context;
    List<PriceListBean.DataBean> list;

    public void setList(List<PriceListBean.DataBean> list) {
        this.list = list;
    }

    public UpPriceAdapter(Context context) {
        setHasStableIds(true);
        this.context = context;
    }

    /**
     * Each id is simply the row's position, so row 3 has id 3.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wandian_item_upprice, parent, false);
        return new UpPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        UpPriceViewHolder viewHolder = (UpPriceViewHolder) holder;
        PriceListBean.DataBean dataBean = list.get(position);

        viewHolder.img.setImageURI(HttpUrl.getImag_Url() + dataBean.getImg());
        viewHolder.title.setText(dataBean.getColorName());

        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous row's specs or parent position.
        UpPriceRcyAdapter adapter = new UpPriceRcyAdapter();
        adapter.setList(dataBean.getPsslist());
        adapter.setParentPosition(position);
        viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.recyclerview.setAdapter(adapter);


    }

    @Override
    public int getItemCount() {
        // A null list, as before setList is called, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class UpPriceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;


        UpPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
