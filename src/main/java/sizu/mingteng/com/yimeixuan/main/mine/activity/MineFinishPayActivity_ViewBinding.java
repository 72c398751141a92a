package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds MineFinishPayActivity's views. The constructor casts each required id into its activity
 * field and puts debouncing click listeners on the three payment rows and the submit button. Each
 * row calls onClick(View) with the tapped view, so its id picks the branch, while the button calls
 * the no-argument onClick(). The four clickable views are kept in fields so unbind can detach
 * their listeners before it clears everything.
 */
public class MineFinishPayActivity_ViewBinding<T extends MineFinishPayActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  private View payEarnestWeixinView;

  private View payEarnestZhifubaoView;

  private View payEarnestJinbiView;

  private View payEarnestButtonView;

  @UiThread
  public MineFinishPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_tb, "field 'myTb'");
    target.myTb = Utils.castView(view, R.id.my_tb, "field 'myTb'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pay_earnest_money, "field 'payEarnestMoney'");
    target.payEarnestMoney = Utils.castView(view, R.id.pay_earnest_money, "field 'payEarnestMoney'", EditText.class);
    // The radio buttons are bound as fields only and get no listener here; the activity changes
    // their checked state from the row handlers.
    view = Utils.findRequiredView(source, R.id.pay_rb_weixin, "field 'payRbWeixin'");
    target.payRbWeixin = Utils.castView(view, R.id.pay_rb_weixin, "field 'payRbWeixin'", RadioButton.class);
    // The description names both the field and the method, so a missing view shows up in the error
    // message with both uses.
    view = Utils.findRequiredView(source, R.id.pay_earnest_weixin, "field 'payEarnestWeixin' and method 'onClick'");
    target.payEarnestWeixin = Utils.castView(view, R.id.pay_earnest_weixin, "field 'payEarnestWeixin'", LinearLayout.class);
    payEarnestWeixinView = view;
    // Passing p0 on lets the activity's switch on view.getId() tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'");
    target.payRbZhifubao = Utils.castView(view, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pay_earnest_zhifubao, "field 'payEarnestZhifubao' and method 'onClick'");
    target.payEarnestZhifubao = Utils.castView(view, R.id.pay_earnest_zhifubao, "field 'payEarnestZhifubao'", LinearLayout.class);
    payEarnestZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rb_jinbi, "field 'payRbJinbi'");
    target.payRbJinbi = Utils.castView(view, R.id.pay_rb_jinbi, "field 'payRbJinbi'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pay_earnest_jinbi, "field 'payEarnestJinbi' and method 'onClick'");
    target.payEarnestJinbi = Utils.castView(view, R.id.pay_earnest_jinbi, "field 'payEarnestJinbi'", LinearLayout.class);
    payEarnestJinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound like any other required view, so its id must be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_mine_finish_pay, "field 'activityMineFinishPay'");
    target.activityMineFinishPay = Utils.castView(view, R.id.activity_mine_finish_pay, "field 'activityMineFinishPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_earnest_button, "field 'payEarnestButton' and method 'onClick'");
    target.payEarnestButton = Utils.castView(view, R.id.pay_earnest_button, "field 'payEarnestButton'", Button.class);
    payEarnestButtonView = view;
    // The submit button goes to the no-argument overload; the two onClick methods are told apart
    // only by their parameters.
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
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.payEarnestMoney = null;
    target.payRbWeixin = null;
    target.payEarnestWeixin = null;
    target.payRbZhifubao = null;
    target.payEarnestZhifubao = null;
    target.payRbJinbi = null;
    target.payEarnestJinbi = null;
    target.activityMineFinishPay = null;
    target.payEarnestButton = null;

    // Each listener is removed before its stored view is dropped, so no view keeps a reference
    // back to the activity.
    payEarnestWeixinView.setOnClickListener(null);
    payEarnestWeixinView = null;
    payEarnestZhifubaoView.setOnClickListener(null);
    payEarnestZhifubaoView = null;
    payEarnestJinbiView.setOnClickListener(null);
    payEarnestJinbiView = null;
    payEarnestButtonView.setOnClickListener(null);
    payEarnestButtonView = null;

    this.target = null;
  }
}
