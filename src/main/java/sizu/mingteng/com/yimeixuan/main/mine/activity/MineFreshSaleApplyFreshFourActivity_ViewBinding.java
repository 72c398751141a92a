/*
 * Connects MineFreshSaleApplyFreshFourActivity to its layout. The constructor looks up each view
 * by id into the activity's fields and makes the OK button call the activity's no-argument
 * onClick(). unbind clears those fields, detaches the OK listener and drops the target, so it can
 * run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshSaleApplyFreshFourActivity_ViewBinding<T extends MineFreshSaleApplyFreshFourActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener, since the activity has no field for this button.
   */
  private View viewApplyRepayOk;

  @UiThread
  public MineFreshSaleApplyFreshFourActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.applyRepaySupportMoney = Utils.findRequiredViewAsType(source, R.id.apply_repay_support_money, "field 'applyRepaySupportMoney'", EditText.class);
    target.applyRepayContentInputlayout = Utils.findRequiredViewAsType(source, R.id.apply_repay_content_inputlayout, "field 'applyRepayContentInputlayout'", TextInputLayout.class);
    target.applyRepayInventory = Utils.findRequiredViewAsType(source, R.id.apply_repay_inventory, "field 'applyRepayInventory'", EditText.class);
    target.applyRepayRecyclerview = Utils.findRequiredViewAsType(source, R.id.apply_repay_recyclerview, "field 'applyRepayRecyclerview'", RecyclerView.class);
    target.applyRepayContent = Utils.findRequiredViewAsType(source, R.id.apply_repay_content_, "field 'applyRepayContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_repay_ok, "method 'onClick'");
    viewApplyRepayOk = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has run
    // again. This keeps a fast double tap from sending the reward request twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.applyRepaySupportMoney = null;
    target.applyRepayContentInputlayout = null;
    target.applyRepayInventory = null;
    target.applyRepayRecyclerview = null;
    target.applyRepayContent = null;

    viewApplyRepayOk.setOnClickListener(null);
    viewApplyRepayOk = null;

    this.target = null;
  }
}
