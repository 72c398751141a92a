/*
 * Binds the commodity manage fragment's list view and refresh layout to its fields and releases
 * them again. Both lookups are required, so a layout missing either id fails at bind time. unbind
 * nulls both fields, and the fragment's callbacks check refreshlayout for null before touching
 * views.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianCommodityManageFragment_ViewBinding<T extends WandianCommodityManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianCommodityManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_manage_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.wandian_cm_manage_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
