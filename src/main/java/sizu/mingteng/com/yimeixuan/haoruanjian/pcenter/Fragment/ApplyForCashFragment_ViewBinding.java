/*
 * Connects the fragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each id in the source view, casts it to the field's type and stores it on the target.
 * It also attaches click listeners to the countdown and submit buttons that forward to
 * onViewClicked. unbind reverses all of this by nulling every field, removing both listeners and
 * dropping the target, and it can succeed only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class ApplyForCashFragment_ViewBinding<T extends ApplyForCashFragment> implements Unbinder {
  protected T target;

  private View sqtxCountdownView;

  private View applyMoneyBtnView;

  @UiThread
  public ApplyForCashFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.applyMoneyName = Utils.findRequiredViewAsType(source, R.id.apply_money_name, "field 'applyMoneyName'", TextView.class);
    target.applyMoneyAll = Utils.findRequiredViewAsType(source, R.id.apply_money_all, "field 'applyMoneyAll'", TextView.class);
    target.applyMoneyBalance = Utils.findRequiredViewAsType(source, R.id.apply_money_balance, "field 'applyMoneyBalance'", TextView.class);
    target.aliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'aliName'", EditText.class);
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'aliAccount'", EditText.class);
    target.aliPhone = Utils.findRequiredViewAsType(source, R.id.ali_phone, "field 'aliPhone'", EditText.class);
    target.applyMoneyEt = Utils.findRequiredViewAsType(source, R.id.apply_money_et, "field 'applyMoneyEt'", EditText.class);
    target.edtSqtxYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_sqtx_yanzhengma, "field 'edtSqtxYanzhengma'", EditText.class);
    // The countdown view is kept in its own field so unbind can clear its listener; the
    // description string names both the field and the handler method for error messages.
    view = Utils.findRequiredView(source, R.id.sqtx_countdown, "field 'sqtxCountdown' and method 'onViewClicked'");
    target.sqtxCountdown = Utils.castView(view, R.id.sqtx_countdown, "field 'sqtxCountdown'", CountdownButton.class);
    sqtxCountdownView = view;
    // The debouncing listener collapses rapid repeated clicks into one call, which limits
    // duplicate SMS or withdrawal requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyMoneyFrozen = Utils.findRequiredViewAsType(source, R.id.apply_money_frozen, "field 'applyMoneyFrozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_money_btn, "field 'applyMoneyBtn' and method 'onViewClicked'");
    target.applyMoneyBtn = Utils.castView(view, R.id.apply_money_btn, "field 'applyMoneyBtn'", Button.class);
    applyMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMineApplyMoney = Utils.findRequiredViewAsType(source, R.id.activity_mine_apply_money, "field 'activityMineApplyMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyMoneyName = null;
    target.applyMoneyAll = null;
    target.applyMoneyBalance = null;
    target.aliName = null;
    target.aliAccount = null;
    target.aliPhone = null;
    target.applyMoneyEt = null;
    target.edtSqtxYanzhengma = null;
    target.sqtxCountdown = null;
    target.applyMoneyFrozen = null;
    target.applyMoneyBtn = null;
    target.activityMineApplyMoney = null;

    // Removing the listeners ensures the views no longer reference the fragment through the
    // anonymous click classes.
    sqtxCountdownView.setOnClickListener(null);
    sqtxCountdownView = null;
    applyMoneyBtnView.setOnClickListener(null);
    applyMoneyBtnView = null;

    this.target = null;
  }
}
