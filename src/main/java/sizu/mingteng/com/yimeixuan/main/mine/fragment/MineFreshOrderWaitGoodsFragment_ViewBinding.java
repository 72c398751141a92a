/*
 * Finds the two views that MineFreshOrderWaitGoodsFragment needs in its inflated layout and stores
 * them in its fields, and clears them again on unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshOrderWaitGoodsFragment_ViewBinding<T extends MineFreshOrderWaitGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFreshOrderWaitGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.fengRv = Utils.findRequiredViewAsType(source, R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
    target.fengRefresh = Utils.findRequiredViewAsType(source, R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fengRv = null;
    target.fengRefresh = null;

    this.target = null;
  }
}
