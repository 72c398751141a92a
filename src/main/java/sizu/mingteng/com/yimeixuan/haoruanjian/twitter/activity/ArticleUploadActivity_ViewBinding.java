/*
 * ButterKnife view binding for ArticleUploadActivity. The constructor finds the my_tb toolbar and
 * the trial_report_recyclerview list in source, stores them in the activity's fields, and routes
 * clicks on btn_fabu to onViewClicked(). unbind() undoes all of this and can succeed only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ArticleUploadActivity_ViewBinding<T extends ArticleUploadActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps btn_fabu so that unbind() can remove its click listener.
   */
  private View viewBtnFabu;

  @UiThread
  public ArticleUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.trial_report_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // findRequiredView throws if the layout has no btn_fabu, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'onViewClicked'");
    viewBtnFabu = view;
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
    // The first unbind() sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.mRecyclerview = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewBtnFabu.setOnClickListener(null);
    viewBtnFabu = null;

    this.target = null;
  }
}
