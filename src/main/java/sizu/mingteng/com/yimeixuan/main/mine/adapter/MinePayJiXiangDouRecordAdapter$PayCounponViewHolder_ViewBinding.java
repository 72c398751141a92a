/*
 * Finds the four text views of a JiXiangDou purchase record row in a root view and stores them in
 * a MinePayJiXiangDouRecordAdapter.PayCounponViewHolder. It uses the same ids as the coupon record
 * row. unbind clears the fields again and may be called only once, since a second call throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MinePayJiXiangDouRecordAdapter$PayCounponViewHolder_ViewBinding<T extends MinePayJiXiangDouRecordAdapter.PayCounponViewHolder> implements Unbinder {
  /**
   * The bound holder. After unbind it is null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MinePayJiXiangDouRecordAdapter$PayCounponViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not a
    // TextView.
    target.buyCouponRecordMoney = Utils.findRequiredViewAsType(source, R.id.buy_coupon_record_money, "field 'buyCouponRecordMoney'", TextView.class);
    target.buyCouponRecordCoupon = Utils.findRequiredViewAsType(source, R.id.buy_coupon_record_coupon, "field 'buyCouponRecordCoupon'", TextView.class);
    target.buyCouponRecordPaymentMethod = Utils.findRequiredViewAsType(source, R.id.buy_coupon_record_paymentMethod, "field 'buyCouponRecordPaymentMethod'", TextView.class);
    target.buyCouponRecordDate = Utils.findRequiredViewAsType(source, R.id.buy_coupon_record_date, "field 'buyCouponRecordDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyCouponRecordMoney = null;
    target.buyCouponRecordCoupon = null;
    target.buyCouponRecordPaymentMethod = null;
    target.buyCouponRecordDate = null;

    this.target = null;
  }
}
