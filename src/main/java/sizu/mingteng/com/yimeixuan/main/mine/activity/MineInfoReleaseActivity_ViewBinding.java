/*
 * Connects a MineInfoReleaseActivity to its layout. The constructor looks up the toolbar, the
 * RecyclerView and the refresh layout by id and stores them in the activity's fields. It also
 * attaches a click handler to the release button that forwards to the activity's onClick. unbind
 * reverses all of this and may run only once, because a second call throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineInfoReleaseActivity_ViewBinding<T extends MineInfoReleaseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the release button so unbind can detach its listener, since the activity has no field
   * for this button.
   */
  private View view2131755622;

  @UiThread
  public MineInfoReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mineInfoReleaseTb = Utils.findRequiredViewAsType(source, R.id.mine_info_release_tb, "field 'mineInfoReleaseTb'", Toolbar.class);
    target.mineInfoReleaseRv = Utils.findRequiredViewAsType(source, R.id.mine_info_release_rv, "field 'mineInfoReleaseRv'", RecyclerView.class);
    target.mineInfoReleaseRefresh = Utils.findRequiredViewAsType(source, R.id.mine_info_release_refresh, "field 'mineInfoReleaseRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_info_release_btn, "method 'onClick'");
    view2131755622 = view;
    // The debouncing listener ignores rapid repeat clicks before it forwards a click to
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineInfoReleaseTb = null;
    target.mineInfoReleaseRv = null;
    target.mineInfoReleaseRefresh = null;

    view2131755622.setOnClickListener(null);
    view2131755622 = null;

    this.target = null;
  }
}
