/*
 * Fills TrialLcActivity's toolbar and text-view fields from source and clears them in unbind.
 * Calling unbind a second time throws because the target has already been dropped.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class TrialLcActivity_ViewBinding<T extends TrialLcActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrialLcActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.txtInfo = null;

    this.target = null;
  }
}
