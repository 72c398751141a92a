/*
 * Binds read-only preview rows of commodities: the image is loaded with Glide disk caching from
 * the image base URL plus the item's relative path, and the name, an "x "-prefixed count and a "¥
 * "-prefixed price are shown. No click targets or editable fields are registered.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.PreviewBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class PreviewAdapter extends BaseQuickAdapter<PreviewBean.DataBean.CommoditysBean, BaseViewHolder> {


    public PreviewAdapter(@LayoutRes int layoutResId, @Nullable List<PreviewBean.DataBean.CommoditysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewBean.DataBean.CommoditysBean item) {
        ImageView img = helper.getView(R.id.iv_show_pic);
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getCommodityImg(), img);
        // Appending "" turns the value into a String, so a null name is shown as the text null.
        helper.setText(R.id.tv_commodity_name, item.getCommodityName() + "")
                .setText(R.id.tv_num, "x " + item.getCommodityCount())
                .setText(R.id.tv_commodity_price, "¥ " + item.getCommodityPrice());
    }


}
