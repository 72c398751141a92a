/*
 * Looks up the product list view of GroupPurchaseHomeTabFragment in the given root view and clears
 * it on unbind, so the fragment no longer holds the view after its layout goes.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseHomeTabFragment_ViewBinding<T extends GroupPurchaseHomeTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseHomeTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGoodsInfoHomeGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_goods_info_home_group_purchase, "field 'rvGoodsInfoHomeGroupPurchase'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsInfoHomeGroupPurchase = null;
  }
}
