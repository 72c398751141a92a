/*
 * Fills ChoiceCouponActivity's toolbar, coupon list and total text from the given root view, and
 * wires btn_sure to onViewClicked with a debouncing listener so a quick double tap returns the
 * result once. Unbind undoes both and may run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ChoiceCouponActivity_ViewBinding<T extends ChoiceCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener, which captures target.
   */
  private View btnSureView;

  @UiThread
  public ChoiceCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.rvCoupon = null;
    target.txtTotal = null;

    // The listener is detached before the reference is dropped, so the view no longer keeps the
    // activity reachable through it.
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
