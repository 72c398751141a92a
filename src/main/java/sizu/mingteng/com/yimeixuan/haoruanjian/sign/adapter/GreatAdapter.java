/*
 * Fills one winner row: it loads the avatar by joining the image base from HttpUrl to the record's
 * relative path, then sets the name, a prize line and the time.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.GreatBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 大转盘现金奖中奖名单的一行：头像、昵称、奖品和时间
 */
public class GreatAdapter extends BaseQuickAdapter<GreatBean.DataBean.ListBean, BaseViewHolder> {

    public GreatAdapter(@LayoutRes int layoutResId, @Nullable List<GreatBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreatBean.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.iv_headimg);
        // The path is joined to the base as plain text, so a null path gives a URL ending in
        // "null".
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getUserImg(), img);
        // Appending "" shows a null name or date as the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.txt_name, item.getUserName() + "")
                .setText(R.id.txt_award, "抽中" + item.getName())
                .setText(R.id.txt_time, item.getCreateDate() + "");
    }
}
