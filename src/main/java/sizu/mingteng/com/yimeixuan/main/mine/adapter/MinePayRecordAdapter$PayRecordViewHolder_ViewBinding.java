/*
 * Finds the time and charge text views of a recharge record row in a root view and stores them in
 * a MinePayRecordAdapter.PayRecordViewHolder. unbind sets both fields back to null and throws if
 * called again.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MinePayRecordAdapter$PayRecordViewHolder_ViewBinding<T extends MinePayRecordAdapter.PayRecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MinePayRecordAdapter$PayRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This throws, naming the field, when the id is missing from source or is not a TextView.
    target.payRecordTime = Utils.findRequiredViewAsType(source, R.id.pay_record_time, "field 'payRecordTime'", TextView.class);
    target.payRecordCharge = Utils.findRequiredViewAsType(source, R.id.pay_record_charge, "field 'payRecordCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payRecordTime = null;
    target.payRecordCharge = null;

    this.target = null;
  }
}
