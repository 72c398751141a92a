/*
 * Butter Knife view binding for MineOrderGoldLightActivity. The constructor looks up the toolbar,
 * tab layout and pager in the source view and assigns them to the activity. unbind nulls all three
 * fields and its target reference, so calling it twice throws IllegalStateException.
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

public class MineOrderGoldLightActivity_ViewBinding<T extends MineOrderGoldLightActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrderGoldLightActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that lacks
    // any of the three views fails at bind time.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_TabLayout, "field 'myTabLayout'", TabLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.my_ViewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.myTabLayout = null;
    target.myViewPager = null;

    this.target = null;
  }
}
