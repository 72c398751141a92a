/*
 * Binds the pay screen's eight fields to their views by id, and sends clicks from five views to
 * the activity's single onClick method. unbind undoes both steps. The constructor fills the
 * target's fields, and unbind nulls them and removes the listeners, so the two must be called in
 * that order and unbind only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineJiXiangDouPayActivity_ViewBinding<T extends MineJiXiangDouPayActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field of this class so that unbind can remove its listener
   * later.
   */
  private View view2131755634;

  private View view2131755632;

  private View view2131755866;

  private View view2131755864;

  private View view2131755868;

  @UiThread
  public MineJiXiangDouPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.buyCouponToolbar = Utils.findRequiredViewAsType(source, R.id.buy_coupon_toolbar, "field 'buyCouponToolbar'", Toolbar.class);
    target.couponBalance = Utils.findRequiredViewAsType(source, R.id.coupon_balance, "field 'couponBalance'", TextView.class);
    target.buyCouponRv = Utils.findRequiredViewAsType(source, R.id.buy_coupon_rv, "field 'buyCouponRv'", RecyclerView.class);
    target.payRbWeixin = Utils.findRequiredViewAsType(source, R.id.pay_rb_weixin, "field 'payRbWeixin'", RadioButton.class);
    target.payRbZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'", RadioButton.class);
    // shu_money is both a bound field and a click target, so one lookup serves the cast into the
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.shu_money, "field 'shuMoney' and method 'onClick'");
    target.shuMoney = Utils.castView(view, R.id.shu_money, "field 'shuMoney'", TextView.class);
    view2131755634 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive while an earlier click is
    // still being handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.suanMoney = Utils.findRequiredViewAsType(source, R.id.suan_money, "field 'suanMoney'", TextView.class);
    target.suanMoney1 = Utils.findRequiredViewAsType(source, R.id.suan_money1, "field 'suanMoney1'", TextView.class);
    // The remaining four views are click targets only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.buy_coupon_record, "method 'onClick'");
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_earnest_weixin, "method 'onClick'");
    view2131755866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_earnest_zhifubao, "method 'onClick'");
    view2131755864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_earnest_button, "method 'onClick'");
    view2131755868 = view;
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
    // A second unbind finds target already null and throws, rather than failing on the listener
    // fields that were nulled earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyCouponToolbar = null;
    target.couponBalance = null;
    target.buyCouponRv = null;
    target.payRbWeixin = null;
    target.payRbZhifubao = null;
    target.shuMoney = null;
    target.suanMoney = null;
    target.suanMoney1 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to target.
    view2131755634.setOnClickListener(null);
    view2131755634 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755866.setOnClickListener(null);
    view2131755866 = null;
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131755868.setOnClickListener(null);
    view2131755868 = null;

    this.target = null;
  }
}
