/*
 * Finds the toolbar and list view of ClassificationFirstActivity by id in a source view and sets
 * the matching activity fields, and unbind() sets them back to null.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ClassificationFirstActivity_ViewBinding<T extends ClassificationFirstActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassificationFirstActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist under its id with the given type, or the lookup fails and names the
    // field.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.activityClassificationFirstRv = Utils.findRequiredViewAsType(source, R.id.activity_classification_first_rv, "field 'activityClassificationFirstRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.activityClassificationFirstRv = null;

    this.target = null;
  }
}
