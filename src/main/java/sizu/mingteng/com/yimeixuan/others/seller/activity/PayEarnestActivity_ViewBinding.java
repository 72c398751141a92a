/*
 * Connects PayEarnestActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view in the source view and stores it in the target's field. Clickable
 * views get debouncing listeners that forward to the countdown handler onViewClicked or the shared
 * onClick. unbind reverses all of this, and calling it a second time throws.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class PayEarnestActivity_ViewBinding<T extends PayEarnestActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep each clickable view so unbind can detach its listener later.
   */
  private View view2131755873;

  private View view2131755866;

  private View view2131755864;

  private View view2131755868;

  private View view2131755869;

  @UiThread
  public PayEarnestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and its message names the field.
    target.payEarnestToolbar = Utils.findRequiredViewAsType(source, R.id.pay_earnest_toolbar, "field 'payEarnestToolbar'", Toolbar.class);
    target.payEarnestMoney = Utils.findRequiredViewAsType(source, R.id.pay_earnest_money, "field 'payEarnestMoney'", EditText.class);
    target.payRbWeixin = Utils.findRequiredViewAsType(source, R.id.pay_rb_weixin, "field 'payRbWeixin'", RadioButton.class);
    target.payRbZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'", RadioButton.class);
    target.payRbJinbi = Utils.findRequiredViewAsType(source, R.id.pay_rb_jinbi, "field 'payRbJinbi'", RadioButton.class);
    target.payEarnestName = Utils.findRequiredViewAsType(source, R.id.pay_earnest_name, "field 'payEarnestName'", TextView.class);
    target.payEarnestExperience = Utils.findRequiredViewAsType(source, R.id.pay_earnest_experience, "field 'payEarnestExperience'", TextView.class);
    target.payEarnestSkill = Utils.findRequiredViewAsType(source, R.id.pay_earnest_skill, "field 'payEarnestSkill'", TextView.class);
    target.edtYfdjYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_yfdj_yanzhengma, "field 'edtYfdjYanzhengma'", EditText.class);
    // The countdown view is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.yfdj_countdown, "field 'yfdjCountdown' and method 'onViewClicked'");
    target.yfdjCountdown = Utils.castView(view, R.id.yfdj_countdown, "field 'yfdjCountdown'", CountdownButton.class);
    view2131755873 = view;
    // DebouncingOnClickListener ignores clicks that come too close after one it has just handled,
    // which limits repeat SMS requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlYfdj = Utils.findRequiredViewAsType(source, R.id.rl_yfdj, "field 'rlYfdj'", RelativeLayout.class);
    // The three payment rows and the pay button have no field, only a listener. All four forward
    // the clicked view to onClick, which tells them apart by id.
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
    view = Utils.findRequiredView(source, R.id.pay_earnest_jinbi, "method 'onClick'");
    view2131755869 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payEarnestToolbar = null;
    target.payEarnestMoney = null;
    target.payRbWeixin = null;
    target.payRbZhifubao = null;
    target.payRbJinbi = null;
    target.payEarnestName = null;
    target.payEarnestExperience = null;
    target.payEarnestSkill = null;
    target.edtYfdjYanzhengma = null;
    target.yfdjCountdown = null;
    target.rlYfdj = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity's handlers.
    view2131755873.setOnClickListener(null);
    view2131755873 = null;
    view2131755866.setOnClickListener(null);
    view2131755866 = null;
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131755868.setOnClickListener(null);
    view2131755868 = null;
    view2131755869.setOnClickListener(null);
    view2131755869 = null;

    // Clearing target is what makes the guard above fire on any later call.
    this.target = null;
  }
}
