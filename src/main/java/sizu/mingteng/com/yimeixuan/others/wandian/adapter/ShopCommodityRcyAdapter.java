/*
 * Binds one commodity per item through BaseQuickAdapter, which calls convert for each entry of its
 * data list. convert loads the image with GlideUtils from the server base plus the item's path. It
 * builds the price as styled text and fills in the title and the sold count. The context from the
 * constructor is used only to build the price style span.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianShopHomePageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class ShopCommodityRcyAdapter extends BaseQuickAdapter<WandianShopHomePageBean.DataBean.CommoditysBean.ListBean,BaseViewHolder>{

    private Context context;

    public ShopCommodityRcyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<WandianShopHomePageBean.DataBean.CommoditysBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WandianShopHomePageBean.DataBean.CommoditysBean.ListBean item) {
        SimpleDraweeView img = helper.getView(R.id.wandian_c2_img);
        TextView price = helper.getView(R.id.wandian_c2_tvprice);
        // The image goes into the SimpleDraweeView through GlideUtils with disk caching, not
        // through setImageURI as in the other adapters here.
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getImg(), img);
        SpannableString spannableString=new SpannableString("\uffe5"+item.getMoney());
        // The span covers index 0 to 1, just the one-character prefix. For money 25 only that
        // prefix takes WandianRMBTextStyle, and "25" keeps the price view's own style. With
        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take the span.
        spannableString.setSpan(new TextAppearanceSpan(context,R.style.WandianRMBTextStyle),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(spannableString);
        // setText returns the helper so the calls chain; the sold count sits between a fixed
        // prefix and suffix, so 12 sold shows 12 inside that text.
        helper.setText(R.id.wandian_c2_tvtitle,item.getName())
                .setText(R.id.wandian_c2_tvsoldcount,"已售"+item.getSalse()+"件");
    }
}
