/*
 * Finds the activity's three views by id in source and stores them in its non-private fields,
 * failing at once if a view is missing or of the wrong type. unbind nulls those fields and drops
 * the stored target, so a second unbind throws IllegalStateException instead of passing silently.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MoreSupporterActivity_ViewBinding<T extends MoreSupporterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreSupporterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.fengRv = Utils.findRequiredViewAsType(source, R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
    target.fengRefresh = Utils.findRequiredViewAsType(source, R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.fengRv = null;
    target.fengRefresh = null;

    this.target = null;
  }
}
