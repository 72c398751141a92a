/*
 * Binds MineFocusActivity's toolbar, TabLayout and ViewPager by id into the activity's fields. The
 * screen has no click bindings, so unbind only nulls these three fields and the stored target. A
 * second unbind call throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFocusActivity_ViewBinding<T extends MineFocusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineFocusActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the inflated layout lacks this id, so a renamed view fails at
    // bind time, not later.
    view = Utils.findRequiredView(source, R.id.mine_focus_tb, "field 'mineFocusTb'");
    target.mineFocusTb = Utils.castView(view, R.id.mine_focus_tb, "field 'mineFocusTb'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mine_focus_tl, "field 'mineFocusTl'");
    target.mineFocusTl = Utils.castView(view, R.id.mine_focus_tl, "field 'mineFocusTl'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_focus_vp, "field 'mineFocusVp'");
    target.mineFocusVp = Utils.castView(view, R.id.mine_focus_vp, "field 'mineFocusVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and unbinding twice is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineFocusTb = null;
    target.mineFocusTl = null;
    target.mineFocusVp = null;

    this.target = null;
  }
}
