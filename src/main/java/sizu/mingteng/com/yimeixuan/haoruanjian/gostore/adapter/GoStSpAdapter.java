/*
 * Binds each shop entry of a quick-adapter list to its row: cover image, star level, name,
 * category, lowest price and a set of tappable controls. Taps on those controls are not handled
 * here; they are routed through the adapter's child click listener, which the hosting screen sets.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean.GoStSpBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class GoStSpAdapter extends BaseQuickAdapter<GoStSpBean.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    public GoStSpAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GoStSpBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,GoStSpBean.DataBean.ListBean item) {
        // The image address is the shared image base address plus the item's indexImg path, loaded
        // through a disk-caching helper with the context passed to the constructor.
        ImageView img=helper.getView(R.id.iv_img);
        Log.e("dd","图片地址： "+ HttpUrl.getImag_Url()+item.getIndexImg());
        GlideUtils.loadImageViewDiskCache(context, HttpUrl.getImag_Url()+item.getIndexImg(), img);
        RatingBar mRatingBar =  helper.getView(R.id.list_star);
        // Five stars without half steps, filled to the item's level.
        mRatingBar.setStarCount(5);
        mRatingBar.halfStar(false);
        mRatingBar.setStar(item.getLevel());
        ImageView guanfang=helper.getView(R.id.iv_guanfang);
        TextView kc=helper.getView(R.id.txt_kc);
        // The official badge and the inventory label are hidden only when isReceiveCommodity is 0;
        // any other value shows both.
        if (item.getIsReceiveCommodity()==0){
            guanfang.setVisibility(View.GONE);
            kc.setVisibility(View.GONE);
        }else {
            guanfang.setVisibility(View.VISIBLE);
            kc.setVisibility(View.VISIBLE);
        }
        // The price is shown with a yuan sign and a space before the minimum value.
        helper.setText(R.id.txt_name,item.getCoordinateShopName())
                .setText(R.id.txt_fenlei,item.getMenuName())
                .setText(R.id.txt_price,"¥ "+item.getMinimum())
        .addOnClickListener(R.id.txt_kc)
        .addOnClickListener(R.id.iv_close)
        .addOnClickListener(R.id.txt_dpgl)
        .addOnClickListener(R.id.txt_xmgl)
        .addOnClickListener(R.id.txt_rwgl)
        .addOnClickListener(R.id.txt_xcgl);
    }
}
