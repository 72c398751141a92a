/*
 * Binds one calendar day to a row: the day text, a text color that depends on whether that day is
 * signed, and a check mark that shows only on signed days.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.CalendarRlBean;

/**
 * 签到日历的一天：日期，已签到的打勾
 */
public class CalendarAdapter extends BaseQuickAdapter<CalendarRlBean.DataBean.CalendarBean, BaseViewHolder> {

    public CalendarAdapter(@LayoutRes int layoutResId, @Nullable List<CalendarRlBean.DataBean.CalendarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarRlBean.DataBean.CalendarBean item) {
        // Appending an empty string turns a null day into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.txt_day, item.getDay() + "")
                .setTextColor(R.id.txt_day, item.isSign() ? 0xffa66404 : 0xffb6b6b6);
        // INVISIBLE, unlike GONE, keeps the check mark's space, so rows keep the same layout.
        helper.getView(R.id.iv_gou).setVisibility(item.isSign() ? View.VISIBLE : View.INVISIBLE);
    }
}
