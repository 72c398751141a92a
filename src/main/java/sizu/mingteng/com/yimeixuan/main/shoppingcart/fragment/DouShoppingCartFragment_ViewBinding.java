/*
 * Binds DouShoppingCartFragment's annotated fields to views found by id under the given root. It
 * also routes clicks on the select-all box to onViewClicked and clicks on the pay button to
 * onClick. The constructor must run before the fragment touches any bound field, and unbind undoes
 * all of it exactly once.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class DouShoppingCartFragment_ViewBinding<T extends DouShoppingCartFragment> implements Unbinder {
  /**
   * Kept until unbind so the bindings can be cleared.
   */
  protected T target;

  /**
   * The two clickable views are held so that unbind can detach their listeners.
   */
  private View view2131758639;

  private View view2131755316;

  @UiThread
  public DouShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cb_select_all' and method 'onViewClicked'");
    target.cb_select_all = Utils.castView(view, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
    view2131758639 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_pay, "field 'shoppingCartPay' and method 'onClick'");
    target.shoppingCartPay = Utils.castView(view, R.id.shopping_cart_pay, "field 'shoppingCartPay'", TextView.class);
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.lv_store = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lv_store'", ListView.class);
    target.swipeWandian = Utils.findRequiredViewAsType(source, R.id.swipe_wandian, "field 'swipeWandian'", SwipeRefreshLayout.class);
    target.tvHejiQian = Utils.findRequiredViewAsType(source, R.id.tv_heji_qian, "field 'tvHejiQian'", TextView.class);
    target.tvHejiDou = Utils.findRequiredViewAsType(source, R.id.tv_heji_dou, "field 'tvHejiDou'", TextView.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_douempty, "field 'txt_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cb_select_all = null;
    target.shoppingCartPay = null;
    target.tv_amount = null;
    target.linearLayout = null;
    target.lv_store = null;
    target.swipeWandian = null;
    target.tvHejiQian = null;
    target.tvHejiDou = null;
    target.txt_empty = null;

    // Listeners are detached so the views no longer reference the fragment after unbinding.
    view2131758639.setOnClickListener(null);
    view2131758639 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;

    this.target = null;
  }
}
