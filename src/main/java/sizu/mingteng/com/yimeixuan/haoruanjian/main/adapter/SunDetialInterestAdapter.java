/*
 * Binds each recommended product on the shared-order detail page to a row with its name, price,
 * sales count and cover image.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 晒单详情 猜你喜欢adapter
 */

public class SunDetialInterestAdapter extends BaseQuickAdapter<SunDetailsBean.DataBean.RecommendBean, BaseViewHolder> {

    public SunDetialInterestAdapter(@LayoutRes int layoutResId, @Nullable List<SunDetailsBean.DataBean.RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunDetailsBean.DataBean.RecommendBean item) {
        // Price and sales are formatted inline: money 99 shows "¥99", and sales 20 shows "20人购买".
        helper.setText(R.id.txt_title, item.getCommodityName() + "")
                .setText(R.id.txt_jiage, "¥" + item.getMoney())
                .setText(R.id.txt_zan, item.getSales() + "人购买");
        ImageView spimg = helper.getView(R.id.iv_img);
        // The cover URL is the server image base plus the relative index-image path, loaded
        // through the disk-caching helper.
        GlideUtils.loadImageViewDiskCache(spimg.getContext(), HttpUrl.getImag_Url() + item.getIndexImg(), spimg);
    }
}
