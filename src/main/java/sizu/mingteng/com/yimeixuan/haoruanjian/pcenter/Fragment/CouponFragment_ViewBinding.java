/*
 * Binds CouponFragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor fails if a view is missing or has the wrong type; unbind
 * nulls each field and can run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponFragment_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same fragment later.
    this.target = target;

    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", MyPullUpListView.class);
    target.couponSwipe = Utils.findRequiredViewAsType(source, R.id.coupon_swipe, "field 'couponSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLoad = null;
    target.llPro = null;
    target.lvCoupon = null;
    target.couponSwipe = null;

    // Dropping the target marks the binding as released.
    this.target = null;
  }
}
