/*
 * Lays out the shop home page in one RecyclerView. Row 0 is a banner view built elsewhere, row 1
 * opens the full category screen, row 4 shows an ad image, and every other row is a goods card
 * that opens the goods detail. Rows after the banner map to list index position - 1, and names
 * supplies their titles at the same index. The setters only store references, so the caller sets
 * the banner view before the first layout and refreshes the adapter after setData.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianHomePageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianMenuMoreChoseActivity;

/**
 * 玩点首页列表：第 0 行是轮播图，其后每行是 list 的一项（行号比 list 下标大 1）。
 * list 的第 0 项和第 3 项是空的占位：第 0 项是"全部分类"入口，第 3 项是广告图。
 */
public class HomeRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MENU = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_COMMODITY = 3;

    private Context context;
    /**
     * Titles parallel to list, read with the same position - 1 offset.
     */
    private List<String> names;
    private List<WandianHomePageBean.DataBean.ListBean> list;
    /**
     * Supplied by the caller and reused as the row 0 view; it must be set before the adapter is
     * first laid out.
     */
    private View bannerView;
    private String adUrl;

    public HomeRcyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> names, List<WandianHomePageBean.DataBean.ListBean> list) {
        this.names = names;
        this.list = list;
    }

    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    @Override
    public int getItemViewType(int position) {
        // Types follow fixed row positions, not the data: position 1 is list index 0 and position
        // 4 is list index 3, the two placeholder entries.
        if (position == 0) {
            return TYPE_BANNER;
        } else if (position == 1) {
            return TYPE_MENU;
        } else if (position == 4) {
            return TYPE_AD;
        }
        return TYPE_COMMODITY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BANNER:
                // A view can have only one parent, so the banner is detached from any earlier
                // parent before it is wrapped again; adding a view that still has a parent throws.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                return new RecyclerView.ViewHolder(bannerView) {
                };
            case TYPE_MENU:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.wandian_item_home_menu, parent, false)) {
                };
            case TYPE_AD:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.wandian_item_home_ad, parent, false)) {
                };
            default:
                return new CommodityViewHolder(inflater.inflate(R.layout.wandian_column2_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MENU:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WandianMenuMoreChoseActivity.class));
                    }
                });
                break;
            case TYPE_AD:
                // No image is loaded until an ad URL is set, so the row shows the layout as
                // inflated.
                if (adUrl != null) {
                    ((SimpleDraweeView) holder.itemView.findViewById(R.id.wandian_home_ad)).setImageURI(HttpUrl.getImag_Url() + adUrl);
                }
                break;
            case TYPE_COMMODITY:
                // Row position 2 reads list index 1, the first real goods entry.
                final WandianHomePageBean.DataBean.ListBean bean = list.get(position - 1);
                CommodityViewHolder viewHolder = (CommodityViewHolder) holder;
                viewHolder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
                viewHolder.title.setText(names.get(position - 1));
                // The price is the raw amount after a yuan sign, and the sold count is placed
                // inside the sold text.
                viewHolder.price.setText("￥" + bean.getMoney());
                viewHolder.soldcount.setText("已售" + bean.getSales() + "件");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommodityInfoActivity.class);
                        // The detail screen reads the goods id from the "commodityId" extra.
                        intent.putExtra("commodityId", bean.getCId());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row for the banner plus one per list entry, so with no data only the banner row
        // exists.
        return list == null ? 1 : list.size() + 1;
    }

    static class CommodityViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img;
        TextView title, price, soldcount;

        CommodityViewHolder(View view) {
            super(view);
            img = (SimpleDraweeView) view.findViewById(R.id.wandian_c2_img);
            title = (TextView) view.findViewById(R.id.wandian_c2_tvtitle);
            price = (TextView) view.findViewById(R.id.wandian_c2_tvprice);
            soldcount = (TextView) view.findViewById(R.id.wandian_c2_tvsoldcount);
        }
    }
}
