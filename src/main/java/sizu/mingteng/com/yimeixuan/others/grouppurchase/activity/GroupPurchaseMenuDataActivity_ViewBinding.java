/*
 * Fills the menu-data screen's title text, toolbar and goods list fields from source, failing if
 * any view is missing or has a different type. It sets no listeners, so unbind() only nulls those
 * three fields and target. Calling unbind() again afterwards throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseMenuDataActivity_ViewBinding<T extends GroupPurchaseMenuDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMenuDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleMenuData = Utils.findRequiredViewAsType(source, R.id.tv_title_menu_data, "field 'tvTitleMenuData'", TextView.class);
    target.toolbarMenuDataGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_data_group_purchase, "field 'toolbarMenuDataGroupPurchase'", Toolbar.class);
    target.rvGoodsInfoMenuDataGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_goods_info_menu_data_group_purchase, "field 'rvGoodsInfoMenuDataGroupPurchase'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check is the only guard against a second unbind(), and it runs before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitleMenuData = null;
    target.toolbarMenuDataGroupPurchase = null;
    target.rvGoodsInfoMenuDataGroupPurchase = null;

    this.target = null;
  }
}
