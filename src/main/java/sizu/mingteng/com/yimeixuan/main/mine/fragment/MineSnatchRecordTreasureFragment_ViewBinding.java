/*
 * Binds and releases the treasure fragment's RecyclerView and refresh layout through its
 * package-visible fields. The constructor finds each required view by id with a typed lookup, and
 * unbind() nulls both fields and then drops the target reference.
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

public class MineSnatchRecordTreasureFragment_ViewBinding<T extends MineSnatchRecordTreasureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineSnatchRecordTreasureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.snatchRecordTreasureRv = Utils.findRequiredViewAsType(source, R.id.snatch_record_treasure_rv, "field 'snatchRecordTreasureRv'", RecyclerView.class);
    target.snatchRecordTreasureRefresh = Utils.findRequiredViewAsType(source, R.id.snatch_record_treasure_refresh, "field 'snatchRecordTreasureRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.snatchRecordTreasureRv = null;
    target.snatchRecordTreasureRefresh = null;

    this.target = null;
  }
}
