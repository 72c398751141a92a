/*
 * Lists commodity search results as rows of image, name, price and sales count, and tapping a row
 * opens CommodityInfoActivity for that commodity. setList provides the items. onCreateViewHolder
 * records the parent's context, which the click handler uses to start the activity. The handler
 * reads the item at its bound position from the current list at click time.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommoditySearchResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;

public class CommoditySearchRcyAdapter extends RecyclerView.Adapter {
    private List<WandianCommoditySearchResultBean.DataBean.ListBean> list;
    private Context context;

    public void setList(List<WandianCommoditySearchResultBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed from each new holder's parent; it is null until the first holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_search_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;
        WandianCommoditySearchResultBean.DataBean.ListBean bean = list.get(position);
        commodityViewHolder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        commodityViewHolder.name.setText(bean.getName());
        // The price is the money value prefixed with a currency sign, and the sales count below it
        // is wrapped in a fixed label.
        commodityViewHolder.prince.setText("￥" + bean.getMoney());
        commodityViewHolder.soldcount.setText("已成交" + bean.getSales() + "笔");
        commodityViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                // The commodityId extra is the item's getCId, looked up at click time in whatever
                // list setList last stored.
                intent.putExtra("commodityId", list.get(position).getCId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class CommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_item_search_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_item_search_name)
        TextView name;
        @BindView(R.id.wandian_item_search_coupon)
        TextView coupon;
        @BindView(R.id.wandian_item_search_prince)
        TextView prince;
        @BindView(R.id.wandian_item_search_soldcount)
        TextView soldcount;
        @BindView(R.id.wandian_item_seacher_container)
        View container;

        CommodityViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the binding class named after this holder's class with
            // _ViewBinding appended, and that class fills the annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
