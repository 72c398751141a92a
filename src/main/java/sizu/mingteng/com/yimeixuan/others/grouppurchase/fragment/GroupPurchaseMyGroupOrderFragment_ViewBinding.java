/*
 * Binds the fragment's RecyclerView and TwinklingRefreshLayout fields to their views by id when
 * constructed, as ButterKnife.bind does, and nulls them again on unbind.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseMyGroupOrderFragment_ViewBinding<T extends GroupPurchaseMyGroupOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMyGroupOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the inflated layout or the view has
    // another type.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOrder = null;
    target.refreshLayout = null;
  }
}
