package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Fills the three fields of GroupPurchaseMyOrderActivity. A missing id or a wrong view type makes
 * the lookup throw.
 */
public class GroupPurchaseMyOrderActivity_ViewBinding<T extends GroupPurchaseMyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_group_purchase, "field 'toolbarGroupPurchase'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws. After this, the activity holds no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarGroupPurchase = null;
    target.tabLayout = null;
    target.vpOrder = null;

    this.target = null;
  }
}
