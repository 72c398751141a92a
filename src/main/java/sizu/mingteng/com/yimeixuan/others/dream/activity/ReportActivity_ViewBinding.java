/*
 * Binds ReportActivity's toolbar, three text fields and photo grid by view id, and routes clicks
 * on the report button to onClick. unbind reverses all of this and may be called only once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * The report button view, kept so that unbind can remove its listener.
   */
  private View view2131755884;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or the view has a different type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.reportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportName'", EditText.class);
    target.reportIdNum = Utils.findRequiredViewAsType(source, R.id.report_idNum, "field 'reportIdNum'", EditText.class);
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
    target.reportRv = Utils.findRequiredViewAsType(source, R.id.report_rv, "field 'reportRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_btn, "method 'onClick'");
    view2131755884 = view;
    // The debouncing listener turns quick repeated taps into a single onClick call.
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.reportName = null;
    target.reportIdNum = null;
    target.reportContent = null;
    target.reportRv = null;

    view2131755884.setOnClickListener(null);
    view2131755884 = null;

    this.target = null;
  }
}
