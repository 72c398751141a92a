/*
 * Lists purchasable bean packages, each showing its bean count and price. Every row's coupon_ll
 * container is collected in the public static jixiangdou list, so code outside the adapter can
 * reach those views. The constructor clears that list, so creating a new adapter drops views
 * collected by an earlier one.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.JiXiangDouPayInfo;

public class MineJiXiangDouPayAdapter extends BaseQuickAdapter<JiXiangDouPayInfo.DataBean.CouponListBean,BaseViewHolder> {
    public static List<LinearLayout> jixiangdou = new ArrayList<>();

    public MineJiXiangDouPayAdapter(List<JiXiangDouPayInfo.DataBean.CouponListBean> data) {
        super(R.layout.item_mine_buy_coupon, data);
        jixiangdou.clear();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JiXiangDouPayInfo.DataBean.CouponListBean couponListBean) {
        baseViewHolder.setText(R.id.coupon_currency,couponListBean.getPeas()+"吉祥豆")
                .setText(R.id.coupon_money,couponListBean.getMoney()+"元");

        // Row views are recycled, so the list holds one entry per distinct container, which may be
        // fewer than the data items. Its order is the order in which containers were first bound,
        // not the adapter position.
        LinearLayout ll = baseViewHolder.getView(R.id.coupon_ll);
            // Each bound row's container is added once to the static jixiangdou list.
            if (!jixiangdou.contains(ll)) {
                jixiangdou.add(ll);
            }

    }
}
