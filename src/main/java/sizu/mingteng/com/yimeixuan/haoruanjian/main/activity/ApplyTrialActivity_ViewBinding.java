/*
 * Connects ApplyTrialActivity to its layout: the constructor looks up seven required views by id,
 * stores them in the activity's fields, and routes clicks on the submit view and the add-address
 * row to onViewClicked. unbind clears those fields and listeners, then this object's target, so a
 * second unbind throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ApplyTrialActivity_ViewBinding<T extends ApplyTrialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View txtGetView;

  private View llGoAddAddressView;

  @UiThread
  public ApplyTrialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.toolbar_home_trail_center, "field 'myTb'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edtInfo'", EditText.class);
    target.txtXinjian = Utils.findRequiredViewAsType(source, R.id.txt_xinjian, "field 'txtXinjian'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_get, "method 'onViewClicked'");
    txtGetView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_go_add_address, "method 'onViewClicked'");
    llGoAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.txtTitle = null;
    target.edtInfo = null;
    target.txtXinjian = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.llAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    txtGetView.setOnClickListener(null);
    txtGetView = null;
    llGoAddAddressView.setOnClickListener(null);
    llGoAddAddressView = null;

    this.target = null;
  }
}
