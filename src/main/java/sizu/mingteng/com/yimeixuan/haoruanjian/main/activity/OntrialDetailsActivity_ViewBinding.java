/*
 * Binds OntrialDetailsActivity's toolbar, list and progress overlay fields to views found under a
 * source view, and routes clicks on the share icon to onViewClicked. Required views that are
 * absent cause the lookup to throw. unbind clears the fields and the listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class OntrialDetailsActivity_ViewBinding<T extends OntrialDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the share icon so unbind can detach its click listener.
   */
  private View view2131756852;

  @UiThread
  public OntrialDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131756852 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.recyclerView = null;
    target.rlProgressbar = null;

    view2131756852.setOnClickListener(null);
    view2131756852 = null;

    this.target = null;
  }
}
