/*
 * Shows a list of nearby shops in one of two layouts, a one-per-row list or a grid, chosen by a
 * single type flag that every position reports as its view type. onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder reads the shop at the position and fills the matching
 * holder: name, banner keywords, lowest price, sold count, star row, distance text, badge icons
 * and cover image. A tap on the whole item opens the shop details screen with the shop's id. The
 * caller owns the shop list; this adapter only reads it, so changes to it show only once the
 * adapter is told to refresh.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.ShopDetailsActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.NearbyShopBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

public class GoodsListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to start the details screen and, in the grid holder, to read the screen width.
     */
    private Activity mActivity;
    private List<NearbyShopBean.DataBean.ShopsBean.ListBean> list;
    /**
     * 0 selects the list layout and 1 the grid layout; the default is the list.
     */
    private int type = 0;

    public GoodsListRecyclerViewAdapter(Activity context, List<NearbyShopBean.DataBean.ShopsBean.ListBean> list) {
        mActivity = context;
        this.list = list;
    }

    /**
     * Existing holders keep the layout they were built with until the list is rebound, so a type
     * change has to be followed by a refresh.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every position returns the same type, so all items share one layout at a time.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 are handled; any other value leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_goods_list, parent, false);

                viewHolder = new LinearViewHolder(baseView);
                break;
            case 1:
                View baseView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_goods_list, parent, false);
                viewHolder = new GridViewHolder(baseView2);
                break;
        }
        return viewHolder;
    }

    /**
     * 绑定数据并设置item的点击事件
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is final because the click listener created below captures it.
        final NearbyShopBean.DataBean.ShopsBean.ListBean bean = list.get(position);
        switch (getItemViewType(position)) {
            case 0:
                final LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
                // Prefixing an empty string forces the text overload of setText, so a numeric
                // value is shown as text and not taken as a resource id, and a null reference
                // appears as the text null.
                linearViewHolder.tvName.setText(""+bean.getCoordinateShopName());
                linearViewHolder.tvPriceYZ.setText(""+bean.getBannerKeys());
                linearViewHolder.tvPrice.setText("¥" + bean.getMinimum());
                linearViewHolder.duihuan.setText("已售" + bean.getSalesReceive());
                // A level of 0 hides the whole star row; otherwise five whole stars are drawn and
                // the level sets how many are filled.
                if (bean.getLevel() == 0) {
                    linearViewHolder.ll_star.setVisibility(View.GONE);
                } else {
                    linearViewHolder.ll_star.setVisibility(View.VISIBLE);
                    linearViewHolder.mRatingBar.setStarCount(5);
                    linearViewHolder.mRatingBar.halfStar(false);
                    linearViewHolder.mRatingBar.setStar(bean.getLevel());
                }
                // Distance text: up to 1000 is shown in metres with the fraction dropped, above
                // 100000 as >100km, and in between divided by 1000 and formatted to one decimal
                // place; with a fractional distance, 2345 becomes 2.3km and 860.7 becomes 860m.
                DecimalFormat df = new DecimalFormat("0.0");
                if (bean.getMeter() > 1000) {
                    if (bean.getMeter() > 100000) {
                        linearViewHolder.meter.setText(">100km");
                    } else {
                        linearViewHolder.meter.setText(df.format(bean.getMeter() / 1000) + "km");
                    }

                } else {
                    linearViewHolder.meter.setText((int) bean.getMeter() + "m");
                }
                // A flag of 0 hides both badge icons and the sold count; both branches set
                // visibility explicitly so a recycled item does not keep the previous shop's
                // state.
                if (bean.getIsReceiveCommodity() == 0) {
                    linearViewHolder.guanfang_xie.setVisibility(View.GONE);
                    linearViewHolder.guanfang_heng.setVisibility(View.GONE);
                    linearViewHolder.duihuan.setVisibility(View.GONE);
                } else {

                    linearViewHolder.guanfang_xie.setVisibility(View.VISIBLE);
                    linearViewHolder.guanfang_heng.setVisibility(View.VISIBLE);
                    linearViewHolder.duihuan.setVisibility(View.VISIBLE);
                }
                // The cover image address is the image base URL with the shop's index image path
                // appended.
                ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + bean.getIndexImg(), linearViewHolder.iv,
                        ImageLoadUtil.getOptions2());
                //设置item内控件的点击事件
                linearViewHolder.Linear_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new listener is set on every bind so a recycled item opens the shop it
                        // now shows, passed under the coordinateShopId key.
                        Intent intent = new Intent(mActivity, ShopDetailsActivity.class);
                        intent.putExtra("coordinateShopId",bean.getCoordinateShopId());
                        mActivity.startActivity(intent);
                    }
                });
                break;

            case 1:
                // The grid branch fills the same fields in the same way as the list branch, apart
                // from the distance text below.
                final GridViewHolder gridViewHolder = (GridViewHolder) holder;
                gridViewHolder.tvName.setText(""+bean.getCoordinateShopName());
                gridViewHolder.tvPriceYZ.setText(""+bean.getBannerKeys());
                gridViewHolder.tvPrice.setText("¥" + bean.getMinimum());
                gridViewHolder.duihuan.setText("已售" + bean.getSalesReceive());
                if (bean.getLevel() == 0) {
                    gridViewHolder.ll_star.setVisibility(View.GONE);
                } else {
                    gridViewHolder.ll_star.setVisibility(View.VISIBLE);
                    gridViewHolder.mRatingBar.setStarCount(5);
                    gridViewHolder.mRatingBar.halfStar(false);
                    gridViewHolder.mRatingBar.setStar(bean.getLevel());
                }
                if (bean.getMeter() > 1000) {
                    if (bean.getMeter() > 100000) {
                        gridViewHolder.meter.setText(">100km");
                    } else {
                        // Here the quotient is concatenated as it is, without the one-decimal
                        // formatting the list branch applies.
                        gridViewHolder.meter.setText((bean.getMeter()) / 1000 + "km");
                    }

                } else {
                    gridViewHolder.meter.setText((int) bean.getMeter() + "m");
                }
                if (bean.getIsReceiveCommodity() == 0) {
                    gridViewHolder.guanfang_xie.setVisibility(View.GONE);
                    gridViewHolder.guanfang_heng.setVisibility(View.GONE);
                    gridViewHolder.duihuan.setVisibility(View.GONE);
                } else {

                    gridViewHolder.guanfang_xie.setVisibility(View.VISIBLE);
                    gridViewHolder.guanfang_heng.setVisibility(View.VISIBLE);
                    gridViewHolder.duihuan.setVisibility(View.VISIBLE);
                }
                ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + bean.getIndexImg(), gridViewHolder.iv,
                        ImageLoadUtil.getOptions2());
                //设置item内控件的点击事件
                gridViewHolder.Grid_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ShopDetailsActivity.class);
                        intent.putExtra("coordinateShopId",bean.getCoordinateShopId());
                        mActivity.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of item_listview_goods_list, looked up once when the holder is built so
     * binding does no lookups.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout Linear_all;
        private ImageView iv;
        private TextView tvName;
        private TextView tvPriceYZ;
        private TextView tvPrice;
        private TextView meter;
        private ImageView guanfang_xie;
        private ImageView guanfang_heng;
        private RatingBar mRatingBar;
        private TextView duihuan;
        private LinearLayout ll_star;

        public LinearViewHolder(View itemView) {
            super(itemView);
            Linear_all = (LinearLayout) itemView.findViewById(R.id.shop_nearby_list_all);
            iv = (ImageView) itemView.findViewById(R.id.imageview);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPriceYZ = (TextView) itemView.findViewById(R.id.tv_price_yz);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            meter = (TextView) itemView.findViewById(R.id.txt_meter);
            guanfang_xie = (ImageView) itemView.findViewById(R.id.iv_guanfang_xie);
            guanfang_heng = (ImageView) itemView.findViewById(R.id.iv_guanfang_heng);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.list_star);
            duihuan = (TextView) itemView.findViewById(R.id.txt_duihuan);
            ll_star = (LinearLayout) itemView.findViewById(R.id.ll_star);
        }
    }

    /**
     * Not static, because its constructor reads the screen size through the enclosing adapter's
     * activity.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout Grid_all;
        private ImageView iv;
        private TextView tvName;
        private TextView tvPriceYZ;
        private TextView tvPrice;
        private View rightView;
        private TextView meter;
        private ImageView guanfang_xie;
        private ImageView guanfang_heng;
        private RatingBar mRatingBar;
        private TextView duihuan;
        private LinearLayout ll_star;

        public GridViewHolder(View itemView) {
            super(itemView);
            Grid_all = (LinearLayout) itemView.findViewById(R.id.shop_nearby_grid_all);
            // Needed only for the display width, which sizes the cover image further down.
            WindowManager wm = mActivity.getWindowManager();
            iv = (ImageView) itemView.findViewById(R.id.imageview);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPriceYZ = (TextView) itemView.findViewById(R.id.tv_price_yz);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            meter = (TextView) itemView.findViewById(R.id.txt_meter);
            duihuan = (TextView) itemView.findViewById(R.id.txt_duihuan);
            guanfang_xie = (ImageView) itemView.findViewById(R.id.iv_guanfang_xie);
            guanfang_heng = (ImageView) itemView.findViewById(R.id.iv_guanfang_heng);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.list_star);
            ll_star = (LinearLayout) itemView.findViewById(R.id.ll_star);
            // 图片宽高各为屏幕宽度的一半
            int width = wm.getDefaultDisplay().getWidth();
            // The new parameters start from the image's inflated parameters, then get 10-pixel
            // left and right margins and no top or bottom margin.
            ViewGroup.MarginLayoutParams margin1 = new ViewGroup.MarginLayoutParams(iv.getLayoutParams());
            margin1.setMargins(10,0, 10, 0);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(margin1);
            // The image is made a square half the screen wide, so on a 1080-pixel-wide display it
            // is 540 by 540 pixels.
            layoutParams1.height = width / 2;
            layoutParams1.width = width / 2;
            iv.setLayoutParams(layoutParams1);

        }
    }
}
