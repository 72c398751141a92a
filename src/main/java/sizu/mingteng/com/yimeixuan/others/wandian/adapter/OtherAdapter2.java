/*
 * Lays out a goods list screen in one RecyclerView. Row 0 is an auto-playing banner built from the
 * banner image list, row 1 holds a horizontal nested list of top goods, and rows from 2 onward
 * show the main list at index position - 2. The top list and the main rows share bind, so both
 * show and open goods the same way, with type choosing the price format and the fromType extra.
 * The setters only replace references, so the caller refreshes the adapter after changing them.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.MonopolyBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.Constants;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.tools.BannerGlideLoader;

/**
 * 专卖 / 吉祥豆兑换 商品列表：第 0 行轮播图，第 1 行是横向的置顶商品，其后每格一个商品。
 * type 2 是吉祥豆兑换：价格按豆显示，商品详情以兑换方式打开。
 */
public class OtherAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_NORMAL = 2;

    private Context context;
    /**
     * Screen type given by the caller; it is compared with Constants.TYPE_MONOPOLY_SINGLE to
     * choose the price format and the detail extra.
     */
    private int type;
    private List<MonopolyBean.DataBean.ListBean> list;
    /**
     * Starts empty, and setTopList turns null into an empty list, so the top row can always count
     * its items.
     */
    private List<MonopolyBean.DataBean.ListBean> topList = new ArrayList<>();
    /**
     * Starts empty so the banner row can bind before data arrives; setBannerImgs stores the given
     * list as it is.
     */
    private List<BannerBean.DataBean> bannerImgs = new ArrayList<>();

    public OtherAdapter2(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setList(List<MonopolyBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setTopList(List<MonopolyBean.DataBean.ListBean> topList) {
        this.topList = topList == null ? new ArrayList<MonopolyBean.DataBean.ListBean>() : topList;
    }

    public void setBannerImgs(List<BannerBean.DataBean> bannerImgs) {
        this.bannerImgs = bannerImgs;
    }

    public boolean isHeaderView(int position) {
        return position == 0;
    }

    public boolean isRecyclerView(int position) {
        return position == 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderView(position) ? TYPE_HEADER : isRecyclerView(position) ? TYPE_TOP : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.wandian_column_banner, parent, false)) {
            };
        } else if (viewType == TYPE_TOP) {
            View view = inflater.inflate(R.layout.wandian_item_monopoly_top, parent, false);
            ((RecyclerView) view.findViewById(R.id.wandian_monopoly_top)).setLayoutManager(
                    new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new ItemViewHolder(inflater.inflate(R.layout.wandian_column2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                List<String> urls = new ArrayList<>();
                for (BannerBean.DataBean banner : bannerImgs) {
                    // A slash is inserted between the base URL and each banner path, unlike goods
                    // images, which are joined directly.
                    urls.add(HttpUrl.getImag_Url() + "/" + banner.getImgurl());
                }
                Banner banner = (Banner) holder.itemView.findViewById(R.id.wd_home_banner);
                // The banner is rebuilt from the current list on every bind and advances every
                // 2500 ms.
                banner.setImageLoader(new BannerGlideLoader()).setImages(urls).isAutoPlay(true).setDelayTime(2500).start();
                break;
            case TYPE_TOP:
                RecyclerView top = (RecyclerView) holder.itemView.findViewById(R.id.wandian_monopoly_top);
                // A fresh TopAdapter on each bind reads the current topList, so new top goods show
                // once the outer adapter is refreshed.
                top.setAdapter(new TopAdapter());
                break;
            default:
                // Row position 2 reads list index 0, skipping the banner and top rows.
                bind((ItemViewHolder) holder, list.get(position - 2));
        }
    }

    private void bind(ItemViewHolder holder, final MonopolyBean.DataBean.ListBean bean) {
        holder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        holder.title.setText(bean.getName());
        // For the bean-exchange type the amount is cast to int, which drops any fraction, so 120.0
        // shows as "120豆"; other types show the amount after a yuan sign.
        holder.price.setText(type == Constants.TYPE_MONOPOLY_SINGLE ? (int) bean.getMoney() + "豆" : "￥" + bean.getMoney());
        holder.soldcount.setText("已售" + bean.getSales() + "件");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", bean.getCId());
                // The detail screen gets fromType 2 for the bean-exchange type and 1 for all
                // others.
                intent.putExtra("fromType", type == Constants.TYPE_MONOPOLY_SINGLE ? 2 : 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The banner and top rows always exist, so an empty or null list still gives two rows.
        return (list == null ? 0 : list.size()) + 2;
    }

    /**
     * An inner class, so it can read topList and the outer adapter's shared bind.
     */
    private class TopAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_column2_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            bind(holder, topList.get(position));
        }

        @Override
        public int getItemCount() {
            return topList.size();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img;
        TextView title, price, soldcount;

        ItemViewHolder(View view) {
            super(view);
            img = (SimpleDraweeView) view.findViewById(R.id.wandian_c2_img);
            title = (TextView) view.findViewById(R.id.wandian_c2_tvtitle);
            price = (TextView) view.findViewById(R.id.wandian_c2_tvprice);
            soldcount = (TextView) view.findViewById(R.id.wandian_c2_tvsoldcount);
        }
    }
}
