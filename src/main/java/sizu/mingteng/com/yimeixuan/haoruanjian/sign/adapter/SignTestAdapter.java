/*
 * Supplies an adapter over strings whose convert binds nothing, so each item only inflates the
 * given layout.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 签到页的外层列表：内容都在头部和尾部，列表项本身不显示数据
 */
public class SignTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout id alone decides what every row looks like, since no row gets item data bound.
     */
    public SignTestAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
