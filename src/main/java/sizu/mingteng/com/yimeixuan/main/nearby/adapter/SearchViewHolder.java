/*
 * Binds one shop from a search result into the same row layout the nearby list uses. Views are
 * looked up in field initializers, which run after the base constructor has inflated the row, and
 * setData fills name, banner keywords, price, star row, distance, badge icons and cover image.
 * Unlike the nearby list it shows no sold count, and the badges follow a different flag.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.DecimalFormat;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.SearResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

public class SearchViewHolder extends BaseViewHolder<SearResultBean.DataBean.ShopsBean.ListBean> {
    /**
     * The row's root layout is looked up here, but this holder sets no click listener on it.
     */
    private LinearLayout Linear_all=(LinearLayout)$(R.id.shop_nearby_list_all);
    private ImageView iv=(ImageView)$(R.id.imageview);
    private TextView tvName=(TextView)$(R.id.tv_name);
    private TextView tvPriceYZ=(TextView)$(R.id.tv_price_yz);
    private TextView tvPrice=(TextView)$(R.id.tv_price);
    private TextView meter=(TextView)$(R.id.txt_meter);

    private ImageView guanfang_xie=(ImageView)$(R.id.iv_guanfang_xie);
    private ImageView guanfang_heng=(ImageView)$(R.id.iv_guanfang_heng);
    private RatingBar mRatingBar=(RatingBar)$(R.id.list_star);
    private LinearLayout ll_star=(LinearLayout)$(R.id.ll_star);
    public SearchViewHolder(ViewGroup parent) {
        // Inflates item_listview_goods_list, the layout shared with the list mode of the nearby
        // shop adapter.
        super(parent, R.layout.item_listview_goods_list);
    }

    @Override
    public void setData(SearResultBean.DataBean.ShopsBean.ListBean data) {
        super.setData(data);
                tvName.setText(""+data.getCoordinateShopName());
        tvPriceYZ.setText(""+data.getBannerKeys());
        tvPrice.setText("¥" + data.getMinimum());
        // A level of 0 hides the star row; otherwise five whole stars are shown with the level
        // filled.
        if (data.getLevel() == 0) {
            ll_star.setVisibility(View.GONE);
        } else {
            ll_star.setVisibility(View.VISIBLE);
            mRatingBar.setStarCount(5);
            mRatingBar.halfStar(false);
            mRatingBar.setStar(data.getLevel());
        }
        DecimalFormat df = new DecimalFormat("0.0");
        // Up to 1000 is shown in whole metres, above 100000 as >100km, else in kilometres to one
        // decimal, so a fractional 1500 shows 1.5km.
        if (data.getMeter() > 1000) {
            if (data.getMeter() > 100000) {
             meter.setText(">100km");
            } else {
             meter.setText(df.format(data.getMeter() / 1000) + "km");
            }

        } else {
               meter.setText((int) data.getMeter() + "m");
        }
        // Both badge icons are shown or hidden together according to the authority flag, never the
        // sold-count flag.
        if (data.getIsAuthority() == 0) {
            guanfang_xie.setVisibility(View.GONE);
            guanfang_heng.setVisibility(View.GONE);
        } else {

            guanfang_xie.setVisibility(View.VISIBLE);
            guanfang_heng.setVisibility(View.VISIBLE);
        }
        // The cover image goes through the project's image utility rather than the shared image
        // loader.
        ImageUtils.loadImage(getContext(),iv,HttpUrl.getImag_Url() + data.getIndexImg());
    }
}
