/*
 * Connects CommodityManageActivity's toolbar, tabs, pager and upload icon to its fields, and sends
 * taps on the icon to its onClick. Each lookup fails if the id is missing or the view has the
 * wrong type. The icon is kept so unbind can remove its listener.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class CommodityManageActivity_ViewBinding<T extends CommodityManageActivity> implements Unbinder {
  protected T target;

  private View uploadView;

  @UiThread
  public CommodityManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_evaluate_toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_manage_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_manage_viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wandian_upload, "field 'upload' and method 'onClick'");
    target.upload = Utils.castView(view, R.id.wandian_upload, "field 'upload'", ImageView.class);
    uploadView = view;
    // The debouncing listener filters rapid repeat taps, so the popup toggle does not get a burst
    // of calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the fields and removes the listener. target is cleared last, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.upload = null;

    uploadView.setOnClickListener(null);
    uploadView = null;

    this.target = null;
  }
}
