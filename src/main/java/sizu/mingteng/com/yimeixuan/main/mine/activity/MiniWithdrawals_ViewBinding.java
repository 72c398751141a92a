/*
 * Finds eleven views of a MiniWithdrawals activity in a source view and assigns them to its
 * fields. It also attaches debouncing click listeners to the btn_tx and tx_countdown views. Both
 * listeners call the same target.onViewClicked with the tapped view, and that method switches on
 * the view's id. unbind() nulls every field, removes both listeners and clears target, so a second
 * call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class MiniWithdrawals_ViewBinding<T extends MiniWithdrawals> implements Unbinder {
  protected T target;

  /**
   * Kept, like viewTxCountdown, only so unbind() can remove the click listener later.
   */
  private View viewBtnTx;

  private View viewTxCountdown;

  @UiThread
  public MiniWithdrawals_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.withdrawalsToolbar = Utils.findRequiredViewAsType(source, R.id.withdrawals_toolbar, "field 'withdrawalsToolbar'", Toolbar.class);
    target.txtTxName = Utils.findRequiredViewAsType(source, R.id.txt_tx_name, "field 'txtTxName'", TextView.class);
    target.txtTxCommissionbalance = Utils.findRequiredViewAsType(source, R.id.txt_tx_commissionbalance, "field 'txtTxCommissionbalance'", TextView.class);
    target.txtZfbmc = Utils.findRequiredViewAsType(source, R.id.txt_zfbmc, "field 'txtZfbmc'", TextView.class);
    target.edtZfbName = Utils.findRequiredViewAsType(source, R.id.edt_zfb_name, "field 'edtZfbName'", TextView.class);
    target.edtZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_zfb_num, "field 'edtZfbNum'", TextView.class);
    target.edtTxPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_tx_phone_num, "field 'edtTxPhoneNum'", TextView.class);
    target.edtTxJine = Utils.findRequiredViewAsType(source, R.id.edt_tx_jine, "field 'edtTxJine'", EditText.class);
    // The view is fetched once and serves both the btnTx field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btnTx' and method 'onViewClicked'");
    // castView checks that the found view really is a Button before the assignment.
    target.btnTx = Utils.castView(view, R.id.btn_tx, "field 'btnTx'", Button.class);
    viewBtnTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.edtTxYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_tx_yanzhengma, "field 'edtTxYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_countdown, "field 'txCountdown' and method 'onViewClicked'");
    // Requires the layout's tx_countdown to be a CountdownButton, the type the activity calls
    // startDown() on.
    target.txCountdown = Utils.castView(view, R.id.tx_countdown, "field 'txCountdown'", CountdownButton.class);
    viewTxCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawalsToolbar = null;
    target.txtTxName = null;
    target.txtTxCommissionbalance = null;
    target.txtZfbmc = null;
    target.edtZfbName = null;
    target.edtZfbNum = null;
    target.edtTxPhoneNum = null;
    target.edtTxJine = null;
    target.btnTx = null;
    target.edtTxYanzhengma = null;
    target.txCountdown = null;

    // Detaching the listeners removes their references to the target activity.
    viewBtnTx.setOnClickListener(null);
    viewBtnTx = null;
    viewTxCountdown.setOnClickListener(null);
    viewTxCountdown = null;

    this.target = null;
  }
}
