/*
 * Connects OneYuanShowActivity's three view fields to views in its layout and clears them again in
 * unbind; no click listeners are attached.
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

public class OneYuanShowActivity_ViewBinding<T extends OneYuanShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OneYuanShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.oneYuanShowRv = Utils.findRequiredViewAsType(source, R.id.one_yuan_show_rv, "field 'oneYuanShowRv'", RecyclerView.class);
    target.oneYuanShowRefresh = Utils.findRequiredViewAsType(source, R.id.one_yuan_show_refresh, "field 'oneYuanShowRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTb = null;
    target.oneYuanShowRv = null;
    target.oneYuanShowRefresh = null;
  }
}
