/*
 * Stores the toolbar and the paging list view found in the root view into the record screen's
 * fields at construction, and clears them again on unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MinePayRecordActivity_ViewBinding<T extends MinePayRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MinePayRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.payRecordToolbar = Utils.findRequiredViewAsType(source, R.id.pay_record_toolbar, "field 'payRecordToolbar'", Toolbar.class);
    target.payRecordRv = Utils.findRequiredViewAsType(source, R.id.pay_record_rv, "field 'payRecordRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payRecordToolbar = null;
    target.payRecordRv = null;

    this.target = null;
  }
}
