/*
 * Binds a GoStCommodityManageFragment's list and its pull-to-refresh container into the fragment's
 * fields, and unbind clears both along with the stored target; no click listeners are involved.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GoStCommodityManageFragment_ViewBinding<T extends GoStCommodityManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoStCommodityManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipelayout = null;

    this.target = null;
  }
}
