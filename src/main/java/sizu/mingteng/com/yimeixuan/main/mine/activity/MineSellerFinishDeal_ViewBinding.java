/*
 * Connects the payment screen's views to the fields of MineSellerFinishDeal and sends clicks from
 * five views to its handlers. The three radio buttons and the submit button go to onClick, and the
 * countdown button goes to onViewClicked. The constructor fails at once if any id is missing under
 * source or has the wrong type. It keeps its own reference to each clickable view so that unbind
 * can null the activity's fields and detach the listeners. unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class MineSellerFinishDeal_ViewBinding<T extends MineSellerFinishDeal> implements Unbinder {
  /**
   * Cleared by unbind; a null value here is the already-unbound marker that the check in unbind
   * relies on.
   */
  protected T target;

  /**
   * Each of these five references is held so that its listener can be removed after the matching
   * activity field, if there is one, has been nulled.
   */
  private View payRbWeixinView;

  private View payRbZhifubaoView;

  private View payRbJinbiView;

  private View yfdjCountdownView;

  private View payEarnestButtonView;

  @UiThread
  public MineSellerFinishDeal_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payEarnestToolbar = Utils.findRequiredViewAsType(source, R.id.pay_earnest_toolbar, "field 'payEarnestToolbar'", Toolbar.class);
    target.dealEvaluateImg = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_img, "field 'dealEvaluateImg'", SimpleDraweeView.class);
    target.dealEvaluateName = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_name, "field 'dealEvaluateName'", TextView.class);
    target.dealEvaluatePhone = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_phone, "field 'dealEvaluatePhone'", TextView.class);
    target.dealEvaluateQQ = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_QQ, "field 'dealEvaluateQQ'", TextView.class);
    target.dealEvaluateEmail = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_Email, "field 'dealEvaluateEmail'", TextView.class);
    target.dealEvaluateAddress = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_Address, "field 'dealEvaluateAddress'", TextView.class);
    target.dealEvaluateTime = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_time, "field 'dealEvaluateTime'", TextView.class);
    target.dealEvaluateOktime = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_oktime, "field 'dealEvaluateOktime'", TextView.class);
    target.payEarnestMoney = Utils.findRequiredViewAsType(source, R.id.pay_earnest_money, "field 'payEarnestMoney'", EditText.class);
    // The view is looked up once, then cast into the field and given a listener, because it serves
    // both uses; the description string names both for the failure message.
    view = Utils.findRequiredView(source, R.id.pay_rb_weixin, "field 'payRbWeixin' and method 'onClick'");
    target.payRbWeixin = Utils.castView(view, R.id.pay_rb_weixin, "field 'payRbWeixin'", RadioButton.class);
    payRbWeixinView = view;
    // The debouncing listener drops a click that comes right after another is being handled, so a
    // quick double tap on a payment choice runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rb_zhifubao, "field 'payRbZhifubao' and method 'onClick'");
    target.payRbZhifubao = Utils.castView(view, R.id.pay_rb_zhifubao, "field 'payRbZhifubao'", RadioButton.class);
    payRbZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rb_jinbi, "field 'payRbJinbi' and method 'onClick'");
    target.payRbJinbi = Utils.castView(view, R.id.pay_rb_jinbi, "field 'payRbJinbi'", RadioButton.class);
    payRbJinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payEarnestWeixin = Utils.findRequiredViewAsType(source, R.id.pay_earnest_weixin, "field 'payEarnestWeixin'", LinearLayout.class);
    target.payEarnestZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_earnest_zhifubao, "field 'payEarnestZhifubao'", LinearLayout.class);
    target.edtYfdjYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_yfdj_yanzhengma, "field 'edtYfdjYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yfdj_countdown, "field 'yfdjCountdown' and method 'onViewClicked'");
    target.yfdjCountdown = Utils.castView(view, R.id.yfdj_countdown, "field 'yfdjCountdown'", CountdownButton.class);
    yfdjCountdownView = view;
    // This listener calls onViewClicked without passing the view, because that handler takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlYfdj = Utils.findRequiredViewAsType(source, R.id.rl_yfdj, "field 'rlYfdj'", RelativeLayout.class);
    // The submit button is bound only to onClick and has no activity field, so this class's
    // reference is the only handle to it.
    view = Utils.findRequiredView(source, R.id.pay_earnest_button, "method 'onClick'");
    payEarnestButtonView = view;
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
    // Copying target into a local and checking it makes a second unbind throw instead of writing
    // into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payEarnestToolbar = null;
    target.dealEvaluateImg = null;
    target.dealEvaluateName = null;
    target.dealEvaluatePhone = null;
    target.dealEvaluateQQ = null;
    target.dealEvaluateEmail = null;
    target.dealEvaluateAddress = null;
    target.dealEvaluateTime = null;
    target.dealEvaluateOktime = null;
    target.payEarnestMoney = null;
    target.payRbWeixin = null;
    target.payRbZhifubao = null;
    target.payRbJinbi = null;
    target.payEarnestWeixin = null;
    target.payEarnestZhifubao = null;
    target.edtYfdjYanzhengma = null;
    target.yfdjCountdown = null;
    target.rlYfdj = null;

    // Listeners are detached through this class's own references, since the activity's fields were
    // set to null above.
    payRbWeixinView.setOnClickListener(null);
    payRbWeixinView = null;
    payRbZhifubaoView.setOnClickListener(null);
    payRbZhifubaoView = null;
    payRbJinbiView.setOnClickListener(null);
    payRbJinbiView = null;
    yfdjCountdownView.setOnClickListener(null);
    yfdjCountdownView = null;
    payEarnestButtonView.setOnClickListener(null);
    payEarnestButtonView = null;

    this.target = null;
  }
}
