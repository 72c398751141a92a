/*
 * Binds TrailCenterShowOrderCenterActivity's refresh layout, toolbar and list to their ids in the
 * given root view, and fails at once if any of them is missing or has the wrong type. unbind nulls
 * those three fields and can be called only once. No click listeners are bound here, so there is
 * none to detach.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterShowOrderCenterActivity_ViewBinding<T extends TrailCenterShowOrderCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrailCenterShowOrderCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayoutShowOrderCenter = Utils.findRequiredViewAsType(source, R.id.refresh_layout_show_order_center, "field 'refreshLayoutShowOrderCenter'", TwinklingRefreshLayout.class);
    target.toolbarShowOrderCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_show_order_center, "field 'toolbarShowOrderCenter'", Toolbar.class);
    target.rvShowOrderCenterTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_show_order_center_trail_center, "field 'rvShowOrderCenterTrailCenter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayoutShowOrderCenter = null;
    target.toolbarShowOrderCenter = null;
    target.rvShowOrderCenterTrailCenter = null;

    this.target = null;
  }
}
