/*
 * Lists shop search results, one row per shop. Each row shows the shop's image, name, sales and
 * commodity count, and holds a nested horizontal list of that shop's goods drawn by a
 * ShopSearchInnerRcyAdapter. Tapping the row's enter label opens the shop's home screen. The
 * caller supplies the results through setListBean; the nested adapters receive their lists from
 * here while rows are bound.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianShopSearchResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;

/**
 * 功能： 搜索页结果 RecyclerView Adapter
 */
public class ShopSearchRcyAdapter extends RecyclerView.Adapter {
    /**
     * Every nested adapter shares this activity, and the click handler uses it to start the shop
     * screen.
     */
    private Activity activity;

    public ShopSearchRcyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each element pairs one shop's details (getShop) with its list of goods (getCommoditys).
     */
    private List<WandianShopSearchResultBean.DataBean.ListBean> list;

    /**
     * The list is stored as given and nothing is notified, so the caller refreshes the view after
     * setting it.
     */
    public void setListBean(List<WandianShopSearchResultBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_search_shop, parent, false);

        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShopViewHolder shopViewHolder = (ShopViewHolder) holder;

        // A new inner adapter is made on every bind and takes the place of the one a recycled row
        // held before, so a row never shows another shop's goods.
        ShopSearchInnerRcyAdapter adapter = new ShopSearchInnerRcyAdapter(activity);
        adapter.setList(list.get(position).getCommoditys());
        // A staggered grid with a single horizontal span lays the goods out as one horizontally
        // scrolling row; the inner adapter sets each cell to a third of the screen width.
        shopViewHolder.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        shopViewHolder.recyclerview.setAdapter(adapter);

        // For example, sales of 30 show as 销量30.
        shopViewHolder.sales.setText("销量" + list.get(position).getShop().getSales());
        shopViewHolder.shopImg.setImageURI(HttpUrl.getImag_Url() + list.get(position).getShop().getImg());
        // For example, a commodity count of 12 shows as 小店总共12件商品.
        shopViewHolder.store.setText("小店总共" + list.get(position).getShop().getCommodityCount() + "件商品");
        shopViewHolder.shopName.setText(list.get(position).getShop().getName());

        // 小店进入
        shopViewHolder.shopEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WandianShopHomeActivity.class);
                // The shop id is read from the list when the label is tapped, at the position
                // captured during binding, and is passed under the key mId.
                intent.putExtra("mId", list.get(position).getShop().getMId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_search_shop_img)
        SimpleDraweeView shopImg;
        @BindView(R.id.wandian_search_shop_name)
        TextView shopName;
        @BindView(R.id.wandian_search_sales)
        TextView sales;
        @BindView(R.id.wandian_search_store)
        TextView store;
        @BindView(R.id.wandian_search_shop_enter)
        TextView shopEnter;
        @BindView(R.id.wandian_search_shop_recyclerview)
        RecyclerView recyclerview;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
