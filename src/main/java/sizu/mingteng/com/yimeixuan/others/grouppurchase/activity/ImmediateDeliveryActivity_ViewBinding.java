/*
 * Assigns the toolbar, people ListView and title TextView of the delivery screen from a source
 * view and clears them again in unbind. No click listeners are attached, so unbind only nulls the
 * three fields and the target.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ImmediateDeliveryActivity_ViewBinding<T extends ImmediateDeliveryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImmediateDeliveryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fahuo_listview, "field 'listview'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.listview = null;
    target.txtTitle = null;

    this.target = null;
  }
}
