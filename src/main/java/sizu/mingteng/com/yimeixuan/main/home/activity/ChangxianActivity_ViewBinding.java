/*
 * Binds two views from the activity's layout into its fields when the binding is built, and nulls
 * them on unbind. The binding keeps a reference to the activity until unbind, and unbind may run
 * only once.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Fills the activity's toolbar and apply-link fields from its content view and nulls them on unbind.
 */
public class ChangxianActivity_ViewBinding<T extends ChangxianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangxianActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.tasteTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_menu, "field 'tasteTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tasteTitle = null;

    this.target = null;
  }
}
