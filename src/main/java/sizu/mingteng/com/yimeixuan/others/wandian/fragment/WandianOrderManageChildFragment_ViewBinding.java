/*
 * Binds the three views the child order fragment uses by looking up each id in the inflated layout
 * and assigning it to the fragment's field. findRequiredViewAsType fails when a view is absent or
 * of another type. unbind nulls those fields and the target, so a second call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianOrderManageChildFragment_ViewBinding<T extends WandianOrderManageChildFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianOrderManageChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_order_manage_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.andian_order_manage_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.wandian_fragment_linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.linearLayout = null;

    this.target = null;
  }
}
