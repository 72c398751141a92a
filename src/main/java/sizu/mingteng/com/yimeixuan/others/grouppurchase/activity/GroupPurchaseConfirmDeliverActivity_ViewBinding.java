/*
 * Connects GroupPurchaseConfirmDeliverActivity to its layout. The constructor looks up the toolbar
 * and the two text fields and stores them in the activity, and it routes debounced taps on the
 * confirm button to the activity's onClick. unbind undoes both and may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseConfirmDeliverActivity_ViewBinding<T extends GroupPurchaseConfirmDeliverActivity> implements Unbinder {
  protected T target;

  /**
   * This field exists only so unbind can detach the confirm button's listener, because the button
   * is not a field of the activity.
   */
  private View view2131755360;

  @UiThread
  public GroupPurchaseConfirmDeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarConfirmDelivery = Utils.findRequiredViewAsType(source, R.id.toolbar_confirm_delivery, "field 'toolbarConfirmDelivery'", Toolbar.class);
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
    target.etExpressCode = Utils.findRequiredViewAsType(source, R.id.et_express_code, "field 'etExpressCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131755360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarConfirmDelivery = null;
    target.etExpressName = null;
    target.etExpressCode = null;

    view2131755360.setOnClickListener(null);
    view2131755360 = null;

    this.target = null;
  }
}
