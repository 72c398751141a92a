/*
 * Connects WandianHomeActivity to a view tree. The constructor looks up each required view by id,
 * casts it and assigns it to the target's field. It also gives the three row layouts click
 * listeners that forward to onViewClicked. unbind reverses this: it nulls the target's fields,
 * removes the row listeners and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianHomeActivity_ViewBinding<T extends WandianHomeActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * The row views are kept only so that unbind can remove their listeners.
   */
  private View view2131758507;

  private View view2131758509;

  private View view2131758511;

  @UiThread
  public WandianHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws instead of returning null when the id is missing or the view has
    // a different type. The quoted string names the field or method in that error.
    target.wandianBannerTitle = Utils.findRequiredViewAsType(source, R.id.wandian_banner_title, "field 'wandianBannerTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.wandian_home_viewpager, "field 'viewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wandian_home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.wandian_tablayout, "field 'mTablayout'", TabLayout.class);
    target.serchImg = Utils.findRequiredViewAsType(source, R.id.wandian_serch, "field 'serchImg'", ImageView.class);
    target.ivRmtj = Utils.findRequiredViewAsType(source, R.id.iv_rmtj, "field 'ivRmtj'", ImageView.class);
    target.ivMjly = Utils.findRequiredViewAsType(source, R.id.iv_mjly, "field 'ivMjly'", ImageView.class);
    target.ivGd = Utils.findRequiredViewAsType(source, R.id.iv_gd, "field 'ivGd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rementuijian, "method 'onViewClicked'");
    view2131758507 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianying, "method 'onViewClicked'");
    view2131758509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gd, "method 'onViewClicked'");
    view2131758511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wandianBannerTitle = null;
    target.viewPager = null;
    target.mToolbar = null;
    target.mTablayout = null;
    target.serchImg = null;
    target.ivRmtj = null;
    target.ivMjly = null;
    target.ivGd = null;

    // Removing the listeners releases the anonymous instances, which capture the target activity.
    view2131758507.setOnClickListener(null);
    view2131758507 = null;
    view2131758509.setOnClickListener(null);
    view2131758509 = null;
    view2131758511.setOnClickListener(null);
    view2131758511 = null;

    this.target = null;
  }
}
