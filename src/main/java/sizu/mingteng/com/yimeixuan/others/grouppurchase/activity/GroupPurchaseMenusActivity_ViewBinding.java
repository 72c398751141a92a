/*
 * Wires GroupPurchaseMenusActivity's toolbar, list and refresh layout into its fields by looking
 * each one up by id under the source view, and nulls them again on unbind. The constructor must
 * run before the activity uses those fields, and unbind works only once.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseMenusActivity_ViewBinding<T extends GroupPurchaseMenusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMenusActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.toolbarMenusGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_menus_group_purchase, "field 'toolbarMenusGroupPurchase'", Toolbar.class);
    target.rvMenusGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_menus_group_purchase, "field 'rvMenusGroupPurchase'", RecyclerView.class);
    target.refreshLayoutMenusGroupPurchase = Utils.findRequiredViewAsType(source, R.id.refresh_layout_menus_group_purchase, "field 'refreshLayoutMenusGroupPurchase'", TwinklingRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarMenusGroupPurchase = null;
    target.rvMenusGroupPurchase = null;
    target.refreshLayoutMenusGroupPurchase = null;

    this.target = null;
  }
}
