/*
 * Looks up the pager view in the activity's layout when constructed and stores it in the
 * activity's mViewpager field. unbind later sets that field to null and drops the reference to the
 * activity.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.tools.ViewPagerFixed;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the ShowBigImgActivity's views by id. No listeners are set, so unbind only clears fields.
 */
public class ShowBigImgActivity_ViewBinding<T extends ShowBigImgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowBigImgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws. Each binding can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpager = null;

    this.target = null;
  }
}
