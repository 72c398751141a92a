/*
 * Binds and releases the two views of MineSnatchRecordShowFragment, the list and its
 * pull-to-refresh layout, by writing them into the fragment's package-visible fields. The
 * constructor looks up each required view by id and casts it; unbind() later sets those fields
 * back to null.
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

public class MineSnatchRecordShowFragment_ViewBinding<T extends MineSnatchRecordShowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineSnatchRecordShowFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.snatchRecordShowRv = Utils.findRequiredViewAsType(source, R.id.snatch_record_show_rv, "field 'snatchRecordShowRv'", RecyclerView.class);
    target.snatchRecordShowRefresh = Utils.findRequiredViewAsType(source, R.id.snatch_record_show_refresh, "field 'snatchRecordShowRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds the target already cleared and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.snatchRecordShowRv = null;
    target.snatchRecordShowRefresh = null;

    this.target = null;
  }
}
