/*
 * Binds newsRecyclerview and toolbarNews from source into the activity and routes taps on tv_clear
 * through a DebouncingOnClickListener to onViewClicked(). unbind() reverses this: it fails fast if
 * already called, nulls both fields, removes the listener from viewClear and drops target.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the list and the toolbar; tv_clear calls onViewClicked.
 */
public class LatestNewsActivity_ViewBinding<T extends LatestNewsActivity> implements Unbinder {
  protected T target;

  private View viewClear;

  @UiThread
  public LatestNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.newsRecyclerview = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'newsRecyclerview'", EasyRecyclerView.class);
    target.toolbarNews = Utils.findRequiredViewAsType(source, R.id.toolbar_news, "field 'toolbarNews'", Toolbar.class);
    // findRequiredView throws when tv_clear is absent from source; the string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewClear = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsRecyclerview = null;
    target.toolbarNews = null;

    // The listener is removed before viewClear is nulled, so the view no longer holds a listener
    // that reaches the activity.
    viewClear.setOnClickListener(null);
    viewClear = null;

    this.target = null;
  }
}
