/*
 * Binds a toolbar and three text views from the given root view into the activity's fields, and
 * hooks two buttons to the activity's onClick(View) through debounced click listeners that pass
 * along the clicked view. unbind reverses each step by clearing the fields, detaching both
 * listeners and dropping the target, so it can run only once per binding.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshSaleApplyFreshThreeActivity_ViewBinding<T extends MineFreshSaleApplyFreshThreeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this button's listener; the same holds for the finish button
   * below.
   */
  private View applyRefreshHuibaoView;

  private View applyRefreshFinishView;

  @UiThread
  public MineFreshSaleApplyFreshThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    View view;
    // Both buttons send their clicks to the same onClick, which receives the clicked view and can
    // tell the two buttons apart by it.
    view = Utils.findRequiredView(source, R.id.apply_refresh_huibao, "method 'onClick'");
    applyRefreshHuibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refresh_finish, "method 'onClick'");
    applyRefreshFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.one = null;
    target.two = null;
    target.three = null;

    applyRefreshHuibaoView.setOnClickListener(null);
    applyRefreshHuibaoView = null;
    applyRefreshFinishView.setOnClickListener(null);
    applyRefreshFinishView = null;

    this.target = null;
  }
}
