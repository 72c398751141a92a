/*
 * Binds commodity rows: it loads the image from the image base URL plus the item's relative path
 * and shows name, stock, redeemed count, price and commodityNum. It registers the picture and the
 * minus and plus icons as child click targets. The adapter itself never changes commodityNum; it
 * only displays it and forwards taps.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.ULineBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class ULineAdapter extends BaseQuickAdapter<ULineBean.DataBean.CommoditysBean, BaseViewHolder> {


    public ULineAdapter(@LayoutRes int layoutResId, @Nullable List<ULineBean.DataBean.CommoditysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ULineBean.DataBean.CommoditysBean item) {
        ImageView img = helper.getView(R.id.iv_show_pic);
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getCommodityImg(), img);
        helper.setText(R.id.tv_commodity_name, item.getCommodityName() + "")
                .setText(R.id.tv_kucun, "库存" + item.getCommodityStock())
                .setText(R.id.txt_duihuan_num, "已兑换：" + item.getCommoditySales() + "件")
                .setText(R.id.tv_commodity_price, item.getCommodityPrice() + "")
                .setText(R.id.tv_commodity_show_num, item.getCommodityNum() + "")
                .addOnClickListener(R.id.iv_show_pic)
                .addOnClickListener(R.id.iv_sub)
                .addOnClickListener(R.id.iv_add);


    }


}
