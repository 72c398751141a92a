/*
 * Binds the management screen's toolbar, tab strip and pager to the activity's fields and forwards
 * taps on the upload icon to onClick(). Each view must exist in source with the declared type, or
 * the constructor fails. unbind() clears those fields and removes the icon's listener kept in
 * view2131758299, and it throws if run a second time.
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

public class GroupPurchaseManagementActivity_ViewBinding<T extends GroupPurchaseManagementActivity> implements Unbinder {
  protected T target;

  private View view2131758299;

  @UiThread
  public GroupPurchaseManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarGroupPurchaseManagement = Utils.findRequiredViewAsType(source, R.id.toolbar_group_purchase_management, "field 'toolbarGroupPurchaseManagement'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_update, "method 'onClick'");
    view2131758299 = view;
    // Debounced, so rapid repeated taps start the upload screen only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarGroupPurchaseManagement = null;
    target.tabLayout = null;
    target.vpOrder = null;

    // Removing the listener drops the icon's reference to the activity.
    view2131758299.setOnClickListener(null);
    view2131758299 = null;

    this.target = null;
  }
}
