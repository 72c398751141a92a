/*
 * Connects the cart fragment's three view fields by id and routes clicks on the pay button to
 * target.onClick through a debouncing listener. unbind clears those fields, removes the listener
 * and drops the target, and throws if it is called a second time.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineShoppingCartFragment_ViewBinding<T extends MineShoppingCartFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View shoppingCartPayView;

  @UiThread
  public MineShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.shoppingCartRv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rv, "field 'shoppingCartRv'", RecyclerView.class);
    target.shoppingCartAllAllCb = Utils.findRequiredViewAsType(source, R.id.shopping_cart_all_all_cb, "field 'shoppingCartAllAllCb'", ImageView.class);
    target.shoppingCartPayMoney = Utils.findRequiredViewAsType(source, R.id.shopping_cart_pay_money, "field 'shoppingCartPayMoney'", TextView.class);
    // Fails at bind time if the layout has no pay button, rather than on the first click.
    View view = Utils.findRequiredView(source, R.id.shopping_cart_pay, "method 'onClick'");
    shoppingCartPayView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onClick once.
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

    target.shoppingCartRv = null;
    target.shoppingCartAllAllCb = null;
    target.shoppingCartPayMoney = null;

    // Removing the listener breaks the path from the view back to the fragment through the
    // anonymous listener.
    shoppingCartPayView.setOnClickListener(null);
    shoppingCartPayView = null;

    this.target = null;
  }
}
