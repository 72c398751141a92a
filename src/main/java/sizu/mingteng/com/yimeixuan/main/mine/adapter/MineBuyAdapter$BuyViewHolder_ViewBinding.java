/*
 * Binds the coupon holder's two text views and its container layout when constructed, and clears
 * them in unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineBuyAdapter$BuyViewHolder_ViewBinding<T extends MineBuyAdapter.BuyViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public MineBuyAdapter$BuyViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.couponCurrency = Utils.findRequiredViewAsType(source, R.id.coupon_currency, "field 'couponCurrency'", TextView.class);
		target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
		target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.couponCurrency = null;
		target.couponMoney = null;
		target.couponLl = null;

		this.target = null;
	}
}
