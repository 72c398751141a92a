/*
 * Binds and releases the three views of LotteryCenterActivity. The constructor looks up each id
 * under the given root view and assigns the view into the activity's fields. unbind nulls those
 * fields and the target, so only the first unbind call succeeds.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class LotteryCenterActivity_ViewBinding<T extends LotteryCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LotteryCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from the layout
    // or its view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
