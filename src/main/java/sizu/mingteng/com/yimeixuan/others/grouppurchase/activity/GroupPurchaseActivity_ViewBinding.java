/*
 * Connects GroupPurchaseActivity's toolbar, tab layout and pager fields to views in the inflated
 * layout, and forwards taps on the more link to its onClick; unbind reverses each binding.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseActivity_ViewBinding<T extends GroupPurchaseActivity> implements Unbinder {
  protected T target;

  private View tvMoreView;

  @UiThread
  public GroupPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, so a mismatched layout
    // fails at bind time.
    target.toolbarGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_group_purchase, "field 'toolbarGroupPurchase'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpHomeGroupPurchase = Utils.findRequiredViewAsType(source, R.id.vp_home_group_purchase, "field 'vpHomeGroupPurchase'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    // Kept so unbind can detach the listener.
    tvMoreView = view;
    // The debouncing listener drops repeat clicks delivered in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarGroupPurchase = null;
    target.tabLayout = null;
    target.vpHomeGroupPurchase = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    this.target = null;
  }
}
