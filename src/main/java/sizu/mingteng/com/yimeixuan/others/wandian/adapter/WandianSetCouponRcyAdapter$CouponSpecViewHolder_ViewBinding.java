/*
 * Binds the two views of a coupon spec row to its holder's fields and later clears them. The
 * constructor looks up each id inside the row's view and casts it to the field's type. unbind
 * nulls both fields and then the stored target.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianSetCouponRcyAdapter$CouponSpecViewHolder_ViewBinding<T extends WandianSetCouponRcyAdapter.CouponSpecViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WandianSetCouponRcyAdapter$CouponSpecViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.color = Utils.findRequiredViewAsType(source, R.id.wandian_set_coupon_color, "field 'color'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_set_coupon_spec, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.color = null;
    target.recyclerview = null;

    this.target = null;
  }
}
