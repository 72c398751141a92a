/*
 * Connects ApplySuccessActivity's toolbar and grid RecyclerView to their views by id; unbind
 * clears both fields and the target.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ApplySuccessActivity_ViewBinding<T extends ApplySuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or the view has another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.mGrildView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mGrildView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.mGrildView = null;

    this.target = null;
  }
}
