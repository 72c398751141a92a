/*
 * Fills one prize row. It loads the image from the image base plus the record's path and turns the
 * numeric status into a label. It also registers child clicks for two buttons and shows each
 * button only when its own condition holds.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.ListPrizesBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 我的奖品的一行：待领取的显示“领取”，已发货的显示“查看物流”
 */
public class ListPrizesAdapter extends BaseQuickAdapter<ListPrizesBean.DataBean.ListBean, BaseViewHolder> {

    public ListPrizesAdapter(@LayoutRes int layoutResId, @Nullable List<ListPrizesBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListPrizesBean.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getImg(), img);
        // Status 0 gives 待领取 and 1 gives 已领取; every other value, including unknown ones, falls
        // through to 已放弃.
        String status = item.getStatus() == 0 ? "待领取" : item.getStatus() == 1 ? "已领取" : "已放弃";
        // addOnClickListener sends taps on these two children to the adapter's item-child click
        // listener, so the page that owns the adapter decides what each button does.
        helper.setText(R.id.txt_name, item.getName() + "")
                .setText(R.id.txt_time, item.getCreateDate() + "")
                .setText(R.id.txt_status, status)
                .addOnClickListener(R.id.iv_lingqu)
                .addOnClickListener(R.id.iv_ckwl);
        helper.getView(R.id.iv_lingqu).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // This visibility depends only on the express code being non-empty, not on the status, so
        // both buttons can show on the same row.
        helper.getView(R.id.iv_ckwl).setVisibility(TextUtils.isEmpty(item.getExpressCode()) ? View.GONE : View.VISIBLE);
    }
}
