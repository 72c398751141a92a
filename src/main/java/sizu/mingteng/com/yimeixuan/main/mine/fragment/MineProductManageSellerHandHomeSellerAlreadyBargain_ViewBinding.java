/*
 * Assigns the already-bargained list view and its refresh layout, found by id under the given root
 * view, to the fragment's fields. unbind sets both back to null and drops the fragment reference.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineProductManageSellerHandHomeSellerAlreadyBargain_ViewBinding<T extends MineProductManageSellerHandHomeSellerAlreadyBargain> implements Unbinder {
  protected T target;

  @UiThread
  public MineProductManageSellerHandHomeSellerAlreadyBargain_ViewBinding(T target, View source) {
    this.target = target;

    target.sellerAlreadyBargainRv = Utils.findRequiredViewAsType(source, R.id.seller_already_bargain_rv, "field 'sellerAlreadyBargainRv'", RecyclerView.class);
    target.sellerAlreadyBargainRefresh = Utils.findRequiredViewAsType(source, R.id.seller_already_bargain_refresh, "field 'sellerAlreadyBargainRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind sees the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sellerAlreadyBargainRv = null;
    target.sellerAlreadyBargainRefresh = null;

    // Dropping the reference keeps this binding from holding the fragment after it is unbound.
    this.target = null;
  }
}
