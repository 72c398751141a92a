/*
 * Looks up the home screen's toolbar and its menu text view by id and stores them in the
 * activity's fields. It nulls them again on unbind. The fields are usable only after the
 * constructor has run, and unbind may run just once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class DreamActivity_ViewBinding<T extends DreamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DreamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.dreamTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_menu, "field 'dreamTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after target was cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.dreamTitle = null;

    this.target = null;
  }
}
