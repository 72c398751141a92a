/*
 * Binds an OneYuanDetailShowActivity's toolbar, RecyclerView and TwinklingRefreshLayout fields to
 * views found under a source view, and sets those fields back to null on unbind.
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

/**
 * Holds the target activity from construction until unbind. A null target means the bindings are
 * already cleared.
 */
public class OneYuanDetailShowActivity_ViewBinding<T extends OneYuanDetailShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OneYuanDetailShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is not found under source or the view there
    // has another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.fengRv = Utils.findRequiredViewAsType(source, R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
    target.fengRefresh = Utils.findRequiredViewAsType(source, R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.fengRv = null;
    target.fengRefresh = null;

    this.target = null;
  }
}
