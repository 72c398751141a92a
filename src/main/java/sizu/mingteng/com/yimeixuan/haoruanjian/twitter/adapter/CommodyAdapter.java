/*
 * Shows each commodity's image by joining the shared image base URL with the commodity image path
 * and loading it through GlideUtils with disk caching. No text or clicks are bound.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterTopicBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class CommodyAdapter extends BaseQuickAdapter<TwitterTopicBean.DataBean.CommoditysBean.CommodityListBean, BaseViewHolder> {

    public CommodyAdapter(@LayoutRes int layoutResId, @Nullable List<TwitterTopicBean.DataBean.CommoditysBean.CommodityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwitterTopicBean.DataBean.CommoditysBean.CommodityListBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        // The path is appended straight onto getImag_Url(), so it must be relative to that base
        // and not a full URL.
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getCommodityImg(), img);
    }
}
