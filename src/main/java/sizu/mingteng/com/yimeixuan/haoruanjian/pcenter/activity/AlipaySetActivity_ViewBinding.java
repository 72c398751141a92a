/*
 * Fills AlipaySetActivity's toolbar and two input fields from the given root view, and routes
 * clicks on tv_save to onViewClicked through a debouncing listener, so rapid repeated taps trigger
 * a single save. Unbind clears the fields and detaches that listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AlipaySetActivity_ViewBinding<T extends AlipaySetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View viewtv_save;

  @UiThread
  public AlipaySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.editAlipayName = Utils.findRequiredViewAsType(source, R.id.edit_alipay_name, "field 'editAlipayName'", EditText.class);
    target.editAlipayCode = Utils.findRequiredViewAsType(source, R.id.edit_alipay_code, "field 'editAlipayCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewtv_save = view;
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
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.editAlipayName = null;
    target.editAlipayCode = null;

    viewtv_save.setOnClickListener(null);
    viewtv_save = null;

    this.target = null;
  }
}
