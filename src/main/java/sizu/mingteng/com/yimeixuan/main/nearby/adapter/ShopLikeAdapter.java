/*
 * Fills one shop row of the shop details screen's list with the same list layout and rules as the
 * nearby shop list. bindData looks up each view through the base adapter's holder, writes name,
 * banner keywords, lowest price and sold count, sets the star row, distance text and badges, loads
 * the cover image, and sets a tap on the row to open that shop's details screen.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;

import java.text.DecimalFormat;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.ShopDetailsActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.NearbyShopDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

public class ShopLikeAdapter extends AbsBaseAdapter<NearbyShopDetailsBean.DataBean.ShopsBean.ListBean> {
    /**
     * Kept so the image utility can load the cover and the click handler can start the details
     * screen.
     */
    private Context context;
    public ShopLikeAdapter(Context context, int resId) {
        super(context, resId);
       this.context=context;
    }

    @Override
    public void bindData(final NearbyShopDetailsBean.DataBean.ShopsBean.ListBean bean, ViewHolder viewHolder, int position) {
        // These views are local to one bind, so nothing carries over between rows apart from what
        // the holder itself keeps.
        LinearLayout Linear_all=(LinearLayout)viewHolder.findView(R.id.shop_nearby_list_all);
        ImageView iv=(ImageView)viewHolder.findView(R.id.imageview);
        TextView tvName=(TextView)viewHolder.findView(R.id.tv_name);
        TextView tvPriceYZ=(TextView)viewHolder.findView(R.id.tv_price_yz);
        TextView tvPrice=(TextView)viewHolder.findView(R.id.tv_price);
        TextView meter=(TextView)viewHolder.findView(R.id.txt_meter);

        ImageView guanfang_xie=(ImageView)viewHolder.findView(R.id.iv_guanfang_xie);
                ImageView guanfang_heng=(ImageView)viewHolder.findView(R.id.iv_guanfang_heng);
                RatingBar mRatingBar=(RatingBar)viewHolder.findView(R.id.list_star);
                LinearLayout ll_star=(LinearLayout)viewHolder.findView(R.id.ll_star);
                TextView duihuan=(TextView)viewHolder.findView(R.id.txt_duihuan);
        //适配赋值
        tvName.setText(""+bean.getCoordinateShopName());
        tvPriceYZ.setText(""+bean.getBannerKeys());
        tvPrice.setText("¥" + bean.getMinimum());
        // The sold count is prefixed with a Chinese label, shown only when the shop's flag below
        // is nonzero.
        duihuan.setText("已售" + bean.getSalesReceive());
        // A level of 0 hides the star row; otherwise five whole stars are drawn and the level sets
        // how many are filled.
        if (bean.getLevel() == 0) {
            ll_star.setVisibility(View.GONE);
        } else {
            ll_star.setVisibility(View.VISIBLE);
            mRatingBar.setStarCount(5);
            mRatingBar.halfStar(false);
            mRatingBar.setStar(bean.getLevel());
        }
        DecimalFormat df = new DecimalFormat("0.0");
        // Up to 1000 shows in whole metres, above 100000 as >100km, else divided by 1000 to one
        // decimal; a fractional 12345 shows as 12.3km.
        if (bean.getMeter() > 1000) {
            if (bean.getMeter() > 100000) {
                meter.setText(">100km");
            } else {
                meter.setText(df.format(bean.getMeter() / 1000) + "km");
            }

        } else {
            meter.setText((int) bean.getMeter() + "m");
        }
        // A flag of 0 hides both badge icons and the sold count; any other value shows all three,
        // so a reused row never keeps the last shop's state.
        if (bean.getIsReceiveCommodity() == 0) {
            guanfang_xie.setVisibility(View.GONE);
            guanfang_heng.setVisibility(View.GONE);
            duihuan.setVisibility(View.GONE);
        } else {

            guanfang_xie.setVisibility(View.VISIBLE);
            guanfang_heng.setVisibility(View.VISIBLE);
            duihuan.setVisibility(View.VISIBLE);
        }
        // The cover image address is the image base URL with the shop's index image path appended.
        ImageUtils.loadImage(context,iv,HttpUrl.getImag_Url()+bean.getIndexImg());
        //设置item内控件的点击事件
        Linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured bean gives the id of the shop this row shows, passed under the
                // coordinateShopId key the details screen reads.
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("coordinateShopId",bean.getCoordinateShopId());
                context.startActivity(intent);
            }
        });
    }
}
