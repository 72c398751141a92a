/*
 * Binds WdShoppingCartFragment's tab layout, pager and back icon from the inflated view, and sends
 * back-icon clicks to onViewClicked. unbind, which is allowed only once, clears the fields and
 * removes the click listener.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WdShoppingCartFragment_ViewBinding<T extends WdShoppingCartFragment> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can clear the back icon's listener.
   */
  private View view2131756706;

  @UiThread
  public WdShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.details_foot_vp, "field 'vp'", ViewPager.class);
    View view;
    // A missing id throws at bind time with a message naming the field and its handler.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart_back, "field 'ivShopCartBack' and method 'onViewClicked'");
    target.ivShopCartBack = Utils.castView(view, R.id.iv_shop_cart_back, "field 'ivShopCartBack'", ImageView.class);
    view2131756706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl2 = null;
    target.vp = null;
    target.ivShopCartBack = null;

    // Detaching the listener drops the view's reference to the fragment through the callback.
    view2131756706.setOnClickListener(null);
    view2131756706 = null;

    this.target = null;
  }
}
