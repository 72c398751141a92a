/*
 * Assigns MineAccountListActivity's toolbar, RecyclerView and refresh layout from the layout by
 * id. Each lookup throws with the field's name if the view is missing or has the wrong type. No
 * click handlers are bound here. unbind nulls the three fields and may run once: a second call
 * throws IllegalStateException because target is already null.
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

public class MineAccountListActivity_ViewBinding<T extends MineAccountListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineAccountListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.accountListTb = Utils.findRequiredViewAsType(source, R.id.account_list_tb, "field 'accountListTb'", Toolbar.class);
    target.accountListRv = Utils.findRequiredViewAsType(source, R.id.account_list_rv, "field 'accountListRv'", RecyclerView.class);
    target.accountListRefresh = Utils.findRequiredViewAsType(source, R.id.account_list_refresh, "field 'accountListRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountListTb = null;
    target.accountListRv = null;
    target.accountListRefresh = null;

    this.target = null;
  }
}
