/*
 * Butter Knife binding for the winning-record screen. The constructor looks up the toolbar, the
 * RecyclerView and the refresh layout by id in source and stores them in the activity's fields.
 * unbind sets those fields back to null and drops the target.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterMyWinningRecordActivity_ViewBinding<T extends TrailCenterMyWinningRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrailCenterMyWinningRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.toolbarWinningRecordCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_winning_record_center, "field 'toolbarWinningRecordCenter'", Toolbar.class);
    target.rvWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_winning_record_trail_center, "field 'rvWinningRecordTrailCenter'", RecyclerView.class);
    target.refreshLayoutWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.refresh_layout_winning_record_trail_center, "field 'refreshLayoutWinningRecordTrailCenter'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, so a second unbind call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarWinningRecordCenter = null;
    target.rvWinningRecordTrailCenter = null;
    target.refreshLayoutWinningRecordTrailCenter = null;

    this.target = null;
  }
}
