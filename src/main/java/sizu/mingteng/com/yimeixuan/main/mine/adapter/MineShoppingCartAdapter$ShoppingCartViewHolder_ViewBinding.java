/*
 * Finds a shopping cart store row's header check image, shop name, delete image and nested item
 * list in a root view. It assigns them to a MineShoppingCartAdapter.ShoppingCartViewHolder. unbind
 * nulls all four fields and works only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding<T extends MineShoppingCartAdapter.ShoppingCartViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set to null after unbind.
   */
  protected T target;

  @UiThread
  public MineShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The header check and the delete control are ImageViews, not CheckBoxes. Their checked look
    // comes from the selected state that the adapter sets. Each lookup throws if the id is absent
    // or the view has another type.
    target.shoppingCartAllCb = Utils.findRequiredViewAsType(source, R.id.shopping_cart_all_cb, "field 'shoppingCartAllCb'", ImageView.class);
    target.shoppingCartShopName = Utils.findRequiredViewAsType(source, R.id.shopping_cart_shopName, "field 'shoppingCartShopName'", TextView.class);
    target.shoppingCartAllDelete = Utils.findRequiredViewAsType(source, R.id.shopping_cart_all_delete, "field 'shoppingCartAllDelete'", ImageView.class);
    target.shoppingCartDetailRv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_rv, "field 'shoppingCartDetailRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingCartAllCb = null;
    target.shoppingCartShopName = null;
    target.shoppingCartAllDelete = null;
    target.shoppingCartDetailRv = null;

    this.target = null;
  }
}
