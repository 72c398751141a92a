/*
 * Butter Knife binding for the order screen. The constructor stores the toolbar and the three text
 * views in the activity's fields. It also wires the address button to call the activity's
 * onViewClicked. unbind clears those fields, removes the button's click listener and drops the
 * target.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterOrderActivity_ViewBinding<T extends TrailCenterOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept in a field so that unbind can remove its listener; the activity has no
   * field for it.
   */
  private View viewBtnOrderTrailAddress;

  @UiThread
  public TrailCenterOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_home_trail_center, "field 'toolbarHomeTrailCenter'", Toolbar.class);
    target.trailName = Utils.findRequiredViewAsType(source, R.id.trail_name, "field 'trailName'", TextView.class);
    target.trailPhone = Utils.findRequiredViewAsType(source, R.id.trail_phone, "field 'trailPhone'", TextView.class);
    target.trailAddress = Utils.findRequiredViewAsType(source, R.id.trail_address, "field 'trailAddress'", TextView.class);
    // The quoted text names the method that needs this view, for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_order_trail_address, "method 'onViewClicked'");
    viewBtnOrderTrailAddress = view;
    // DebouncingOnClickListener is Butter Knife's listener that ignores clicks arriving in quick
    // succession, so a fast double tap opens the address picker once.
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
    // The target is set to null at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarHomeTrailCenter = null;
    target.trailName = null;
    target.trailPhone = null;
    target.trailAddress = null;

    // Removing the listener stops the anonymous listener from holding the activity after unbind.
    viewBtnOrderTrailAddress.setOnClickListener(null);
    viewBtnOrderTrailAddress = null;

    this.target = null;
  }
}
