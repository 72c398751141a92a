/*
 * Finds the toolbar, TabLayout and ViewPager of a MineYueOrderActivity in a source view and writes
 * them into its fields. unbind() sets those fields back to null. unbind() may be called only once:
 * it clears target, so a second call throws IllegalStateException.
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

public class MineYueOrderActivity_ViewBinding<T extends MineYueOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineYueOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.yueOrderTb = Utils.findRequiredViewAsType(source, R.id.yue_order_tb, "field 'yueOrderTb'", Toolbar.class);
    target.yueOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.yue_order_TabLayout, "field 'yueOrderTabLayout'", TabLayout.class);
    target.yueOrderViewPager = Utils.findRequiredViewAsType(source, R.id.yue_order_ViewPager, "field 'yueOrderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yueOrderTb = null;
    target.yueOrderTabLayout = null;
    target.yueOrderViewPager = null;

    this.target = null;
  }
}
