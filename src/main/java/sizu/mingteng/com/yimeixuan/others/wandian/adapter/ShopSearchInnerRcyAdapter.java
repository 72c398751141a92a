/*
 * Shows the goods of one shop inside a search result as a horizontal strip of cells. The outer
 * shop adapter creates this adapter for each shop row and gives it that shop's commodity list
 * through setList before attaching it. Each cell is sized to a third of the screen width, is
 * filled with image, name and price, and opens the commodity detail screen when tapped.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianShopSearchResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;

/**
 * 功能： 搜索页 店铺内层商品列表Rcy Adapter
 */

public class ShopSearchInnerRcyAdapter extends RecyclerView.Adapter {
    /**
     * The activity is used both to measure the screen and as the context that starts the detail
     * screen.
     */
    private Activity activity;
    private ActivityUtils activityUtils;

    public ShopSearchInnerRcyAdapter(Activity activity) {
        this.activity = activity;
        activityUtils = new ActivityUtils(activity);
    }

    /**
     * This stays null until setList is called; getItemCount treats null as empty, so binding never
     * reads a null list.
     */
    private List<WandianShopSearchResultBean.DataBean.ListBean.CommoditysBean> list;

    /**
     * The list is stored as given and no change is signalled, so it must be set before the adapter
     * is attached or be followed by a notify call.
     */
    public void setList(List<WandianShopSearchResultBean.DataBean.ListBean.CommoditysBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_search_shop_inner, parent, false);

        // The inflated size is replaced by a fixed width, so about three cells fill one screen
        // width; for example, a reported width of 1080 gives cells 360 wide, and integer division
        // drops any remainder.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(activityUtils.getScreenWidth() / 3, RecyclerView.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);

        return new ShopSearchCommodityViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShopSearchCommodityViewHolder shopSearchCommodityViewHolder = (ShopSearchCommodityViewHolder) holder;

        // The image address is the shared image base from HttpUrl with the item's relative path
        // appended directly, so the path must carry its own separator if one is needed.
        shopSearchCommodityViewHolder.img.setImageURI(HttpUrl.getImag_Url() + list.get(position).getImg());
        shopSearchCommodityViewHolder.name.setText(list.get(position).getName());
        // The amount is shown as returned, after a yen sign; for example, a money value of 59
        // shows as ￥59.
        shopSearchCommodityViewHolder.price.setText("￥" + list.get(position).getMoney());

        // 货品 商品点击
        shopSearchCommodityViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommodityInfoActivity.class);
                // The click reads the list when it happens, using the position captured when the
                // cell was bound, and passes that item's id under the key the detail activity
                // reads.
                intent.putExtra("commodityId", list.get(position).getCId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no cell is created.
        return list == null ? 0 : list.size();
    }

    static class ShopSearchCommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_search_shop_commodity_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_search_shop_commodity_name)
        TextView name;
        @BindView(R.id.wandian_search_shop_commodity_price)
        TextView price;
        @BindView(R.id.wandian_search_shop_container)
        LinearLayout container;

        public ShopSearchCommodityViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is filled before onBindViewHolder first
            // touches the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
