/*
 * Binds MinePayActivity's record list, balance text, amount input, two radio buttons and toolbar.
 * Taps on four views (mine_pay_record, pay_earnest_zhifubao, pay_earnest_weixin and
 * pay_earnest_button) go to the one onClick(View), which gets the tapped view to branch on its id.
 * unbind nulls all six fields, detaches the four listeners and may run only once. A missing id or
 * a wrong view class throws while the constructor runs.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MinePayActivity_ViewBinding<T extends MinePayActivity> implements Unbinder {
  protected T target;
  private View viewmine_pay_record;
  private View viewpay_earnest_zhifubao;
  private View viewpay_earnest_weixin;
  private View viewpay_earnest_button;

  @UiThread
  public MinePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These six use findRequiredViewAsType, which both checks the class and casts. A view with the
    // right id but another class throws.
    target.minePayRv = Utils.findRequiredViewAsType(source, R.id.mine_pay_rv, "field 'minePayRv'", RecyclerView.class);
    target.payBalance = Utils.findRequiredViewAsType(source, R.id.pay_balance, "field 'payBalance'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.payRbZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'", RadioButton.class);
    target.payRbWeixin = Utils.findRequiredViewAsType(source, R.id.pay_rb_weixin, "field 'payRbWeixin'", RadioButton.class);
    target.minePayTb = Utils.findRequiredViewAsType(source, R.id.mine_pay_tb, "field 'minePayTb'", Toolbar.class);
    // From here on the views get listeners but no activity field, so the only reference to each is
    // the one kept in this binding.
    view = Utils.findRequiredView(source, R.id.mine_pay_record, "method 'onClick'");
    viewmine_pay_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pay_earnest_zhifubao and pay_earnest_weixin are separate ids from the radio buttons
    // pay_rb_zhifubao and pay_rb_weixin. Their taps reach onClick, while this binding gives the
    // radio buttons no listener.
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

    target.minePayRv = null;
    target.payBalance = null;
    target.edtMoney = null;
    target.payRbZhifubao = null;
    target.payRbWeixin = null;
    target.minePayTb = null;

    // Listener removal mirrors the four registrations in the constructor. A view added there needs
    // its pair of lines here.
    viewmine_pay_record.setOnClickListener(null);
    viewmine_pay_record = null;
    viewpay_earnest_zhifubao.setOnClickListener(null);
    viewpay_earnest_zhifubao = null;
    viewpay_earnest_weixin.setOnClickListener(null);
    viewpay_earnest_weixin = null;
    viewpay_earnest_button.setOnClickListener(null);
    viewpay_earnest_button = null;

    this.target = null;
  }
}
