/*
 * Puts the toolbar with id qianggouzhaunqu_toolbar into PanicBuyingActivity's myTb field on bind
 * and clears it on unbind.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class PanicBuyingActivity_ViewBinding<T extends PanicBuyingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PanicBuyingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Toolbar.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.qianggouzhaunqu_toolbar, "field 'myTb'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;

    this.target = null;
  }
}
