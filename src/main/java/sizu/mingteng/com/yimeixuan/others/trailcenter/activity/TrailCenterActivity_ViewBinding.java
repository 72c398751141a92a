/*
 * Connects the trial centre screen's views to TrailCenterActivity. Five views (a toolbar, a
 * refresh layout, a banner and two RecyclerViews) are stored in the activity's fields. Four text
 * entries share one debouncing listener that hands the tapped view to the activity's
 * onClick(View): show-order centre, application record, winning record and show-order record.
 * unbind undoes both halves and then drops the activity, leaving this binding unusable.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the trial centre home views; the four record entries all call onClick(View).
 */
public class TrailCenterActivity_ViewBinding<T extends TrailCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The four entries are held only here, not in the activity, so unbind can reach them to remove
   * the shared listener.
   */
  private View showOrderCenterView;

  private View applicationRecordView;

  private View myWinningRecordView;

  private View showOrderRecordView;

  @UiThread
  public TrailCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_home_trail_center, "field 'toolbarHomeTrailCenter'", Toolbar.class);
    target.refreshLayoutHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.refresh_layout_home_trail_center, "field 'refreshLayoutHomeTrailCenter'", TwinklingRefreshLayout.class);
    target.bannerHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.banner_home_trail_center, "field 'bannerHomeTrailCenter'", Banner.class);
    target.rvAlreadyComingHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_already_coming_home_trail_center, "field 'rvAlreadyComingHomeTrailCenter'", RecyclerView.class);
    target.rvLatestHomeTrailTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_latest_home_trail_trail_center, "field 'rvLatestHomeTrailTrailCenter'", RecyclerView.class);
    // One listener instance serves all four entries. onClick receives the tapped view, so the
    // activity must branch on its id to know which entry was chosen.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each required lookup throws if the layout lacks the id. The binding then fails during
    // construction rather than leaving a field null.
    view = Utils.findRequiredView(source, R.id.tv_show_order_center, "method 'onClick'");
    showOrderCenterView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tv_application_record, "method 'onClick'");
    applicationRecordView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tv_my_winning_record, "method 'onClick'");
    myWinningRecordView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tv_show_order_record, "method 'onClick'");
    showOrderRecordView = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran. A second call throws
    // instead of touching views that may be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarHomeTrailCenter = null;
    target.refreshLayoutHomeTrailCenter = null;
    target.bannerHomeTrailCenter = null;
    target.rvAlreadyComingHomeTrailCenter = null;
    target.rvLatestHomeTrailTrailCenter = null;

    showOrderCenterView.setOnClickListener(null);
    showOrderCenterView = null;
    applicationRecordView.setOnClickListener(null);
    applicationRecordView = null;
    myWinningRecordView.setOnClickListener(null);
    myWinningRecordView = null;
    showOrderRecordView.setOnClickListener(null);
    showOrderRecordView = null;

    this.target = null;
  }
}
