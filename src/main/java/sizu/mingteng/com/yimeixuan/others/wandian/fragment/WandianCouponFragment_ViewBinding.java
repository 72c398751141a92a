/*
 * Looks up the coupon list and the add button by id in the inflated layout and assigns them to the
 * fragment's fields, throwing if either is missing or has the wrong type. unbind nulls both fields
 * and the target, and a second call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianCouponFragment_ViewBinding<T extends WandianCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_coupon_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.wandian_coupon_add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.add = null;

    this.target = null;
  }
}
