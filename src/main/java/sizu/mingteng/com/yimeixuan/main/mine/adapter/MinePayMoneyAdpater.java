/*
 * Lists currency purchase options through BaseQuickAdapter using item_mine_buy_coupon. Each row
 * shows the currency amount followed by "币" and the price followed by "元". convert also collects
 * each row's coupon_ll container into the public static jinbi list, so code outside the adapter
 * can reach all the row containers.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.util.Log;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.PayMoneyInfo;

public class MinePayMoneyAdpater extends BaseQuickAdapter<PayMoneyInfo.DataBean.ArrayCurrencyBean, BaseViewHolder> {
    //保存所有布局对应的控件.
    public static  List<LinearLayout> jinbi = new ArrayList<>();
    /**
     * Clearing the shared static list on construction drops containers collected by any earlier
     * instance before this adapter adds its own.
     */
    public MinePayMoneyAdpater(List<PayMoneyInfo.DataBean.ArrayCurrencyBean> data) {
        super(R.layout.item_mine_buy_coupon, data);
        jinbi.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMoneyInfo.DataBean.ArrayCurrencyBean item) {
        helper.setText(R.id.coupon_currency, item.getCurrency()+"币")
                .setText(R.id.coupon_money, item.getMoney()+"元");
        Log.e("MinePayMoneyAdpater", "convert(): "+helper.getAdapterPosition()+","+helper.getLayoutPosition()+","+helper.getOldPosition() );
        //获取控件.
        LinearLayout ll = helper.getView(R.id.coupon_ll);
        // Rows are recycled, so one LinearLayout can pass through convert many times. The contains
        // check keeps one entry per view, which means jinbi holds distinct row views, not one
        // entry per item.
        if (!jinbi.contains(ll)) {
            jinbi.add(ll);
        }

    }
}
