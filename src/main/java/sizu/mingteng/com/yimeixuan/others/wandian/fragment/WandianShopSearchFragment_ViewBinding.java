/*
 * Connects the search fragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's fields and sends clicks on both sort tabs to the fragment's
 * onClick. unbind clears those fields and listeners.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianShopSearchFragment_ViewBinding<T extends WandianShopSearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this sort tab; view2131758666 does the
   * same for the other tab.
   */
  private View view2131758665;

  private View view2131758666;

  @UiThread
  public WandianShopSearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_search_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.wandian_search_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.wandian_search_sortby_all, "field 'sortbyAll' and method 'onClick'");
    target.sortbyAll = Utils.castView(view, R.id.wandian_search_sortby_all, "field 'sortbyAll'", TextView.class);
    view2131758665 = view;
    // The debouncing listener passes the click to target.onClick, which picks the sort tab from
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_search_sortby_sales, "field 'sortbySales' and method 'onClick'");
    target.sortbySales = Utils.castView(view, R.id.wandian_search_sortby_sales, "field 'sortbySales'", TextView.class);
    view2131758666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.sortbyAll = null;
    target.sortbySales = null;

    // Clearing the listeners drops their captured references to the fragment, which would
    // otherwise stay reachable through the views.
    view2131758665.setOnClickListener(null);
    view2131758665 = null;
    view2131758666.setOnClickListener(null);
    view2131758666 = null;

    this.target = null;
  }
}
