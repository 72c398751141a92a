/*
 * Looks up the help-center toolbar and XRecyclerView by id in the root view and stores them in the
 * activity's fields, failing if either is missing. unbind nulls both fields and drops the target,
 * and it throws if called again.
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

public class MineHelpCenterActivity_ViewBinding<T extends MineHelpCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineHelpCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.helpCenterTb = Utils.findRequiredViewAsType(source, R.id.help_center_tb, "field 'helpCenterTb'", Toolbar.class);
    target.helpCenterRv = Utils.findRequiredViewAsType(source, R.id.help_center_rv, "field 'helpCenterRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.helpCenterTb = null;
    target.helpCenterRv = null;

    this.target = null;
  }
}
