/*
 * Looks up the four views of one repay-support row by resource id and stores them in the holder's
 * fields, then nulls them all on unbind. The constructor fills the fields before the holder is
 * used, and unbind works only once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class RepaySupportAdapter$RepayViewHolder_ViewBinding<T extends RepaySupportAdapter.RepayViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RepaySupportAdapter$RepayViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is not found under source or
    // the view has another type, so a layout that lacks one of these ids fails when the holder is
    // built.
    target.money = Utils.findRequiredViewAsType(source, R.id.repay_support_money, "field 'money'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.repay_support_content, "field 'content'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.repay_support_container, "field 'container'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.support_cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.content = null;
    target.container = null;
    target.checkBox = null;

    this.target = null;
  }
}
