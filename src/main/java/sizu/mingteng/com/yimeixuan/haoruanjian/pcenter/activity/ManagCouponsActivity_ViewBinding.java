/*
 * Connects the coupon-management activity's fields to views in a given root view, and routes
 * clicks on the toolbar's right-hand text to the activity's onViewClicked. The constructor looks
 * up and assigns each view and keeps the clicked view so that unbind can detach its listener.
 * unbind then clears every field and may be called only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class ManagCouponsActivity_ViewBinding<T extends ManagCouponsActivity> implements Unbinder {
  protected T target;

  private View tvToolbarRightView;

  @UiThread
  public ManagCouponsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up at bind time rather than as a later null.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", MyPullUpListView.class);
    target.couponSwipe = Utils.findRequiredViewAsType(source, R.id.coupon_swipe, "field 'couponSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    tvToolbarRightView = view;
    // The debouncing listener drops a click that follows too closely on another. The anonymous
    // class captures target, which is why unbind removes it.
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
    // A second call finds target already null and fails here instead of dereferencing the cleared
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.lvCoupon = null;
    target.couponSwipe = null;

    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;

    this.target = null;
  }
}
