/*
 * Binds the fragment's RecyclerView and refresh layout by id from the inflated view into its
 * fields, requiring both to be present. unbind clears both fields and the stored target.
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

public class MineFinishDreamWaitGoodsFragment_ViewBinding<T extends MineFinishDreamWaitGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFinishDreamWaitGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fengRv = Utils.findRequiredViewAsType(source, R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
    target.fengRefresh = Utils.findRequiredViewAsType(source, R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fengRv = null;
    target.fengRefresh = null;

    this.target = null;
  }
}
