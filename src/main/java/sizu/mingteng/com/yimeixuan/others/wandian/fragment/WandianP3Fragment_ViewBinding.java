/*
 * Binds the three views of WandianP3Fragment by id when constructed and clears them again on
 * unbind. Utils.findRequiredViewAsType fails if a view is missing or has another type, so the
 * layout must contain all three ids.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianP3Fragment_ViewBinding<T extends WandianP3Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianP3Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_other_recyclerview, "field 'xRecyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.wandian_other_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is dropped after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerview = null;
    target.refreshlayout = null;
    target.loading = null;

    this.target = null;
  }
}
