/*
 * Builds a four-row rebate home screen from element 0 of a list of FlqBean.DataBean. Row 0 is an
 * image carousel, row 1 a horizontal list of hot items, row 2 a middle banner over a horizontal
 * card list, and row 3 a non-scrolling recommendation list. getItemViewType maps each position to
 * one of the four type constants, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then hands the matching slice of element 0 to that holder's setData. The list
 * holder creates the TuijianAdapter that addList later appends to, so paging in more rows works
 * only once row 3 has been bound.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.FlqBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class RebateRecycleViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Only element 0 is ever read. The list is stored by reference, so entries added after
     * construction are seen on the next bind.
     */
    private List<FlqBean.DataBean> moduleBeanList;
    private LayoutInflater mLayoutInflater;
    public static final int ITEM_BANNER0 = 0;
    public static final int ITEM_HOT1 = 1;
    public static final int ITEM_CARD2 = 2;
    public static final int ITEM_LIST3 = 3;
    /**
     * getItemViewType overwrites and returns this on every call, so it only reflects the last
     * position asked about.
     */
    public int currentType = ITEM_BANNER0;
    /**
     * This is null until ListViewHolder.setData runs, and each bind of row 3 replaces it with a
     * fresh adapter.
     */
    private TuijianAdapter TjAdapter;
    private List<View> views1 = new ArrayList<>();

    public RebateRecycleViewAdapter(Context mContext, List<FlqBean.DataBean>
            moduleBeanList) {
        this.mContext = mContext;
        this.moduleBeanList = moduleBeanList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own holder class and layout, and an unknown type yields null.
        // Inflating with a null parent means the layout root's layout_ attributes have no parent
        // to be resolved against.
        return viewType == ITEM_BANNER0 ? new BannerViewHolder(mContext, mLayoutInflater.inflate(R.layout.flq_banner, null)) :
                viewType == ITEM_HOT1 ? new HotViewHolder(mContext, mLayoutInflater.inflate(R.layout.flq_hot, null)) :
                        viewType == ITEM_CARD2 ? new CardViewHolder(mContext, mLayoutInflater.inflate(R.layout.flq_card, null)) :
                                viewType == ITEM_LIST3 ? new ListViewHolder(mContext, mLayoutInflater.inflate(R.layout.flq_list, null)) :
                                        null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With an empty list nothing is bound and the rows keep their freshly inflated look. Every
        // branch reads only element 0.
        if (this.moduleBeanList.size() > 0) {
            if (getItemViewType(position) == ITEM_BANNER0) {
                BannerViewHolder bbnViewHolder = (BannerViewHolder) holder;
                bbnViewHolder.setData(this.moduleBeanList.get(0).getBanners());
            } else if (getItemViewType(position) == ITEM_HOT1) {
                HotViewHolder todayViewHolder = (HotViewHolder) holder;
                todayViewHolder.setData(this.moduleBeanList.get(0).getCommodityOne());
            } else if (getItemViewType(position) == ITEM_CARD2) {
                CardViewHolder pinpaiViewHolder = (CardViewHolder) holder;
                pinpaiViewHolder.setData(moduleBeanList.get(0));
            } else if (getItemViewType(position) == ITEM_LIST3) {
                ListViewHolder dapeiViewHolder = (ListViewHolder) holder;
                // Row 3 takes the paged list nested inside element 0, so getPage() must be
                // non-null here.
                dapeiViewHolder.setData(moduleBeanList.get(0).getPage().getList());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four whatever the data holds, which is why onBindViewHolder
        // guards against an empty list rather than the count shrinking.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position maps straight to a type, for example 2 gives ITEM_CARD2. Because
        // getItemCount is 4, no other position reaches here.
        switch (position) {
            case 0:
                currentType = ITEM_BANNER0;
                break;
            case 1:
                currentType = ITEM_HOT1;
                break;
            case 2:
                currentType = ITEM_CARD2;
                break;
            case 3:
                currentType = ITEM_LIST3;
                break;
        }
        return currentType;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private Banner banner;

        private final Context mContext;

        public BannerViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            banner = (Banner) itemView.findViewById(R.id.banner);

        }

        /**
         * Each relative image path gets the server image base prefixed to form a full URL, then
         * the carousel starts. The images and the loader have to be set before start().
         */
        public void setData(final List<FlqBean.DataBean.BannersBean> module0data) {
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < module0data.size(); i++) {
                String image = HttpUrl.getImag_Url() + module0data.get(i).getImageUrl();
                imageUrls.add(image);
            }
            banner.setImages(imageUrls).setImageLoader(new GlideImageLoader()).start();
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position is treated as 1-based, so one is subtracted to reach the
                    // list element: clicking position 1 opens element 0's type, id and url.
                    AdSkipperUtil.startActivity(mContext, module0data.get(position - 1).getType(), module0data.get(position - 1).getById(), module0data.get(position -
                            1).getUrl());
                }
            });
        }
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        private final Context mContext;

        public HotViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_hot);
        }

        /**
         * Each bind creates a new horizontal LayoutManager and a new HotAdapter over the given
         * items, so rebinding replaces the previous list rather than updating it.
         */
        public void setData(List<FlqBean.DataBean.CommodityOneBean> module0data) {
            //创建默认的线性LayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //将启LayoutManager 加入到recyclerView
            recyclerView.setLayoutManager(linearLayoutManager);
            //创建适配器
            HotAdapter mAdapter = new HotAdapter(mContext, module0data);
            //加入适配器
            recyclerView.setAdapter(mAdapter);

        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private ImageView imageView;
        private final Context mContext;
        private RelativeLayout rl_title;

        public CardViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_flq_banner);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_card);
        }

        public void setData(final FlqBean.DataBean bean) {
            // The title row hides only when both parts are absent: no middle banner and an empty
            // voucher list.
            if (bean.getBannerMiddle() == null && bean.getCommodityVouchers().size() == 0) {
                rl_title.setVisibility(View.GONE);
            } else {
                rl_title.setVisibility(View.VISIBLE);
            }
            if (bean.getBannerMiddle() == null) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewDiskCache(mContext, HttpUrl.getImag_Url() + bean.getBannerMiddle().getImageUrl(), imageView);
            }
            // getCommodityVouchers() must be non-null, since size() is called on it here and in
            // the title check above.
            if (bean.getCommodityVouchers().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the middle banner is null. In that case the image
            // is GONE and cannot be tapped, so getBannerMiddle() is non-null whenever onClick
            // runs.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdSkipperUtil.startActivity(mContext, bean.getBannerMiddle().getType(), bean.getBannerMiddle().getById(), bean.getBannerMiddle().getUrl());
                }
            });
            //创建默认的线性LayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //将启LayoutManager 加入到recyclerView
            recyclerView.setLayoutManager(linearLayoutManager);
            //创建适配器
            CardAdapter mAdapter = new CardAdapter(mContext, bean.getCommodityVouchers());
            //加入适配器
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Appends more recommendation rows to the adapter created in ListViewHolder.setData. Before
     * row 3 has been bound, TjAdapter is still null.
     */
    public void addList(List<FlqBean.DataBean.PageBean.ListBean> list) {
        TjAdapter.addList(list);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        private NoScrollListView listView;
        private final Context mContext;

        public ListViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            listView = (NoScrollListView) itemView.findViewById(R.id.lv_list);
        }

        /**
         * Creates a new TuijianAdapter, attaches it, then fills it, storing it in the outer
         * TjAdapter field so addList targets whichever adapter was bound last.
         */
        public void setData(List<FlqBean.DataBean.PageBean.ListBean> module0data) {
            TjAdapter = new TuijianAdapter(mContext, R.layout.item_tuijian);
            listView.setAdapter(TjAdapter);
            TjAdapter.setList(module0data);
        }
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // CENTER_CROP is set before loading so each carousel image fills its slot, with the
            // overflow cropped instead of letterboxed.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }
    }

}
