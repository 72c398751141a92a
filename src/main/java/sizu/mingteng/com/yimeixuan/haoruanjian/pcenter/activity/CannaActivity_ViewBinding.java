/*
 * Looks up CannaActivity's toolbar, tab layout and pager under the given root view and assigns
 * them to the activity's fields. Unbind sets all three back to null and forbids a second call.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class CannaActivity_ViewBinding<T extends CannaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CannaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that drops
    // one of these views fails here at bind time.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.cannaVp = Utils.findRequiredViewAsType(source, R.id.canna_vp, "field 'cannaVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.tl2 = null;
    target.cannaVp = null;

    this.target = null;
  }
}
