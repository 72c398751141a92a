/*
 * Binds OneYuanListPeolpleTuiActivity's toolbar, grid and refresh-layout fields to views under a
 * source view, and sets them back to null when unbind runs.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanListPeolpleTuiActivity_ViewBinding<T extends OneYuanListPeolpleTuiActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone.
   */
  protected T target;

  @UiThread
  public OneYuanListPeolpleTuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is not found under source or the
    // view has a different type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.listPeopleTuiRv = Utils.findRequiredViewAsType(source, R.id.list_people_tui_rv, "field 'listPeopleTuiRv'", RecyclerView.class);
    target.listPeopleTuiRefresh = Utils.findRequiredViewAsType(source, R.id.list_people_tui_refresh, "field 'listPeopleTuiRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.listPeopleTuiRv = null;
    target.listPeopleTuiRefresh = null;

    this.target = null;
  }
}
