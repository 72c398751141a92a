/*
 * Connects a Withdrawals activity to its layout. It finds each view by id, stores it in the
 * matching field, and routes clicks on the withdraw and countdown buttons to onViewClicked. It
 * keeps references to the two clickable views so unbind can remove their listeners. unbind then
 * clears every field, and calling it a second time throws.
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

public class Withdrawals_ViewBinding<T extends Withdrawals> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnTxView;

  private View txCountdownView;

  @UiThread
  public Withdrawals_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so a layout mismatch fails at bind time rather than later.
    target.withdrawalsToolbar = Utils.findRequiredViewAsType(source, R.id.withdrawals_toolbar, "field 'withdrawalsToolbar'", Toolbar.class);
    target.txtTxName = Utils.findRequiredViewAsType(source, R.id.txt_tx_name, "field 'txtTxName'", TextView.class);
    target.txtTxCommissionbalance = Utils.findRequiredViewAsType(source, R.id.txt_tx_commissionbalance, "field 'txtTxCommissionbalance'", TextView.class);
    target.txtZfbmc = Utils.findRequiredViewAsType(source, R.id.txt_zfbmc, "field 'txtZfbmc'", TextView.class);
    target.edtZfbName = Utils.findRequiredViewAsType(source, R.id.edt_zfb_name, "field 'edtZfbName'", TextView.class);
    target.edtZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_zfb_num, "field 'edtZfbNum'", TextView.class);
    target.edtTxPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_tx_phone_num, "field 'edtTxPhoneNum'", TextView.class);
    target.edtTxJine = Utils.findRequiredViewAsType(source, R.id.edt_tx_jine, "field 'edtTxJine'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btnTx' and method 'onViewClicked'");
    target.btnTx = Utils.castView(view, R.id.btn_tx, "field 'btnTx'", Button.class);
    btnTxView = view;
    // The debouncing listener ignores repeated rapid clicks, so a double tap does not submit the
    // withdrawal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTxYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_tx_yanzhengma, "field 'edtTxYanzhengma'", EditText.class);
    // The countdown button reuses the local view variable, after which its reference is kept
    // separately for unbind.
    view = Utils.findRequiredView(source, R.id.tx_countdown, "field 'txCountdown' and method 'onViewClicked'");
    target.txCountdown = Utils.castView(view, R.id.tx_countdown, "field 'txCountdown'", CountdownButton.class);
    txCountdownView = view;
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
    // Guards against a second unbind, which would otherwise clear fields that are already null.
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

    // Removing the listeners drops the anonymous callbacks that hold the target, so the views no
    // longer reach the activity.
    btnTxView.setOnClickListener(null);
    btnTxView = null;
    txCountdownView.setOnClickListener(null);
    txCountdownView = null;

    this.target = null;
  }
}
