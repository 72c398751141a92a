/*
 * Binds the payment screen's views. Two radio buttons, the coupon list and the pay button are
 * written into fragment fields. Three views, the two payment option rows and the pay button, route
 * their clicks to the fragment's onClick. unbind reverses both steps and throws if called twice.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class BuyElectFragment_ViewBinding<T extends BuyElectFragment> implements Unbinder {
  protected T target;

  private View viewpay_earnest_zhifubao;

  private View viewpay_earnest_weixin;

  private View viewpay_earnest_button;

  @UiThread
  public BuyElectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payRbZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'", RadioButton.class);
    target.payRbWeixin = Utils.findRequiredViewAsType(source, R.id.pay_rb_weixin, "field 'payRbWeixin'", RadioButton.class);
    target.buyCouponRv = Utils.findRequiredViewAsType(source, R.id.buy_coupon_rv, "field 'buyCouponRv'", RecyclerView.class);
    // pay_earnest_button is bound twice: here as a typed Button field, and below as a click
    // target. The same view object therefore ends up in both payEarnestButton and
    // viewpay_earnest_button.
    target.payEarnestButton = Utils.findRequiredViewAsType(source, R.id.pay_earnest_button, "field 'payEarnestButton'", Button.class);
    // The radio buttons themselves get no listener. Clicks are taken on the separate views
    // pay_earnest_zhifubao and pay_earnest_weixin, and onClick tells them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.pay_earnest_zhifubao, "method 'onClick'");
    viewpay_earnest_zhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_earnest_weixin, "method 'onClick'");
    viewpay_earnest_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_earnest_button, "method 'onClick'");
    viewpay_earnest_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payRbZhifubao = null;
    target.payRbWeixin = null;
    target.buyCouponRv = null;
    target.payEarnestButton = null;

    // The button's fragment field is already null at this point, but its listener is still
    // attached until it is removed here.
    viewpay_earnest_zhifubao.setOnClickListener(null);
    viewpay_earnest_zhifubao = null;
    viewpay_earnest_weixin.setOnClickListener(null);
    viewpay_earnest_weixin = null;
    viewpay_earnest_button.setOnClickListener(null);
    viewpay_earnest_button = null;

    this.target = null;
  }
}
