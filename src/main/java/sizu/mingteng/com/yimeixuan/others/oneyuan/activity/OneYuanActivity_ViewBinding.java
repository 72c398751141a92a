/*
 * For each of the five field views, the constructor finds the id under source and assigns the view
 * to the target by type. For each of the six click views, it keeps a private reference and
 * installs a debounced listener that forwards the clicked view to target.onClick. unbind undoes
 * both halves: it nulls the target fields, clears each stored view's listener and reference, and
 * finally drops the target. Any missing id makes construction throw, so the layout must contain
 * all eleven views.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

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
 * Binds the toolbar, banner, both lists and the refresh layout, and routes the six entry views to
 * target.onClick.
 */
public class OneYuanActivity_ViewBinding<T extends OneYuanActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the binding has already been
   * released.
   */
  protected T target;

  /**
   * The six click views are not assigned to the target here; these private fields exist so unbind
   * can reach the views again to remove their listeners.
   */
  private View viewOneYuanClassification;

  private View viewOneYuanShowOrder;

  private View viewOneYuanWinPeople;

  private View viewOneYuanSnatchRecord;

  private View viewOneYuanLatestAllProductLl;

  private View viewOneYuanAllPeopleTuiLl;

  @UiThread
  public OneYuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the copies stored in the private fields are what
    // unbind relies on.
    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.oneYuanBanner = Utils.findRequiredViewAsType(source, R.id.one_yuan_banner, "field 'oneYuanBanner'", Banner.class);
    target.oneYuanLatestProductRv = Utils.findRequiredViewAsType(source, R.id.one_yuan_latest_product_rv, "field 'oneYuanLatestProductRv'", RecyclerView.class);
    target.oneYuanPeopleTuiRv = Utils.findRequiredViewAsType(source, R.id.one_yuan_people_tui_rv, "field 'oneYuanPeopleTuiRv'", RecyclerView.class);
    target.oneYuanRefresh = Utils.findRequiredViewAsType(source, R.id.one_yuan_refresh, "field 'oneYuanRefresh'", TwinklingRefreshLayout.class);
    // The quoted description ends up in the exception raised when this id is missing from source.
    view = Utils.findRequiredView(source, R.id.one_yuan_classification, "method 'onClick'");
    viewOneYuanClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the activity has to
        // tell the entries apart from that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_show_order, "method 'onClick'");
    viewOneYuanShowOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_win_people, "method 'onClick'");
    viewOneYuanWinPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_snatch_record, "method 'onClick'");
    viewOneYuanSnatchRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_latest_all_product_ll, "method 'onClick'");
    viewOneYuanLatestAllProductLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_all_people_tui_ll, "method 'onClick'");
    viewOneYuanAllPeopleTuiLl = view;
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
    // Guards against a second unbind, which would otherwise try to clear listeners on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.oneYuanBanner = null;
    target.oneYuanLatestProductRv = null;
    target.oneYuanPeopleTuiRv = null;
    target.oneYuanRefresh = null;

    // Removing the listener releases the anonymous listener, which holds the target; nulling the
    // field alone would leave the view referring to the activity.
    viewOneYuanClassification.setOnClickListener(null);
    viewOneYuanClassification = null;
    viewOneYuanShowOrder.setOnClickListener(null);
    viewOneYuanShowOrder = null;
    viewOneYuanWinPeople.setOnClickListener(null);
    viewOneYuanWinPeople = null;
    viewOneYuanSnatchRecord.setOnClickListener(null);
    viewOneYuanSnatchRecord = null;
    viewOneYuanLatestAllProductLl.setOnClickListener(null);
    viewOneYuanLatestAllProductLl = null;
    viewOneYuanAllPeopleTuiLl.setOnClickListener(null);
    viewOneYuanAllPeopleTuiLl = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
