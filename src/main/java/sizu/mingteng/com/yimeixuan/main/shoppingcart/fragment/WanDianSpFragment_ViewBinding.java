/*
 * Links WanDianSpFragment's view fields to the views in its inflated layout, and sends clicks on
 * the pay button and the select-all box to onClick and onViewClicked. The constructor fills the
 * fields. unbind, which may run only once, nulls them and detaches both click listeners.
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

public class WanDianSpFragment_ViewBinding<T extends WanDianSpFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the pay button's click listener.
   */
  private View view2131755316;

  /**
   * Kept so that unbind can detach the select-all box's click listener.
   */
  private View view2131758639;

  @UiThread
  public WanDianSpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws with a message naming the field and
    // method, so binding cannot pass silently.
    view = Utils.findRequiredView(source, R.id.shopping_cart_pay, "field 'shoppingCartPay' and method 'onClick'");
    target.shoppingCartPay = Utils.castView(view, R.id.shopping_cart_pay, "field 'shoppingCartPay'", TextView.class);
    view2131755316 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap opens the pay screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.lv_store = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lv_store'", ListView.class);
    target.SwipeWandian = Utils.findRequiredViewAsType(source, R.id.swipe_wandian, "field 'SwipeWandian'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cb_select_all' and method 'onViewClicked'");
    target.cb_select_all = Utils.castView(view, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
    view2131758639 = view;
    // The box toggles before this click callback, so onViewClicked sees the new checked state, and
    // the fragment's change listener has already run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHejiQian = Utils.findRequiredViewAsType(source, R.id.tv_heji_qian, "field 'tvHejiQian'", TextView.class);
    target.tvHejiDou = Utils.findRequiredViewAsType(source, R.id.tv_heji_dou, "field 'tvHejiDou'", TextView.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingCartPay = null;
    target.tv_amount = null;
    target.linearLayout = null;
    target.lv_store = null;
    target.SwipeWandian = null;
    target.cb_select_all = null;
    target.tvHejiQian = null;
    target.tvHejiDou = null;
    target.txt_empty = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // callbacks.
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131758639.setOnClickListener(null);
    view2131758639 = null;

    this.target = null;
  }
}
