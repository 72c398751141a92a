/*
 * Connects TrialReportActivity to its layout. The constructor fills the toolbar and recycler view
 * fields and sends debounced taps on txt_complete to onViewClicked. unbind clears those fields and
 * removes the listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class TrialReportActivity_ViewBinding<T extends TrialReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131758326;

  @UiThread
  public TrialReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.trial_report_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_complete, "method 'onViewClicked'");
    view2131758326 = view;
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.mRecyclerview = null;

    view2131758326.setOnClickListener(null);
    view2131758326 = null;

    this.target = null;
  }
}
