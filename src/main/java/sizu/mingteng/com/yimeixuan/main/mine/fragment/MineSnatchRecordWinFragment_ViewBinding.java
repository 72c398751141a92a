/*
 * Binds and releases the win fragment's RecyclerView and refresh layout by assigning the
 * fragment's package-visible fields. Each view is a required lookup by id with a cast, and
 * unbind() clears both fields and the target.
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

public class MineSnatchRecordWinFragment_ViewBinding<T extends MineSnatchRecordWinFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineSnatchRecordWinFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.snatchRecordWinRv = Utils.findRequiredViewAsType(source, R.id.snatch_record_win_rv, "field 'snatchRecordWinRv'", RecyclerView.class);
    target.snatchRecordWinRefresh = Utils.findRequiredViewAsType(source, R.id.snatch_record_win_refresh, "field 'snatchRecordWinRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.snatchRecordWinRv = null;
    target.snatchRecordWinRefresh = null;

    this.target = null;
  }
}
