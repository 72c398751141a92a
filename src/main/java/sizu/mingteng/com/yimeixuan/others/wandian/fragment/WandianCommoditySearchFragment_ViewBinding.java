/*
 * Links the search fragment's annotated view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each of the five ids in the source view and casts it to the
 * field's type. unbind nulls the same five fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianCommoditySearchFragment_ViewBinding<T extends WandianCommoditySearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianCommoditySearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or
    // holds a view of another type, so the layout and the field types must match.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_search_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.wandian_search_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    target.sortbyAll = Utils.findRequiredViewAsType(source, R.id.wandian_search_sortby_all, "field 'sortbyAll'", TextView.class);
    target.sortbySales = Utils.findRequiredViewAsType(source, R.id.wandian_search_sortby_sales, "field 'sortbySales'", TextView.class);
    target.sortbyPrice = Utils.findRequiredViewAsType(source, R.id.wandian_search_sortby_price, "field 'sortbyPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.sortbyAll = null;
    target.sortbySales = null;
    target.sortbyPrice = null;

    this.target = null;
  }
}
