/*
 * Looks up the record screen's toolbar, list and refresh layout by id and assigns them to the
 * activity. unbind nulls those fields. No click listeners are registered here.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineJiXiangDouPayRecordActivity_ViewBinding<T extends MineJiXiangDouPayRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineJiXiangDouPayRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fengRv = Utils.findRequiredViewAsType(source, R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
    target.fengRefresh = Utils.findRequiredViewAsType(source, R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fengRv = null;
    target.fengRefresh = null;
    target.myTb = null;

    this.target = null;
  }
}
