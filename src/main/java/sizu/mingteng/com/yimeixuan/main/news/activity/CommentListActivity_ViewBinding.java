/*
 * Binds CommentListActivity's five view fields and forwards clicks on tv_send to the activity's
 * no-argument onViewClicked(). The send view is kept in viewTvSend so unbind can detach its
 * listener. unbind nulls the fields, removes that listener and clears target, and a second call
 * throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  private View viewTvSend;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commentToolbar = Utils.findRequiredViewAsType(source, R.id.comment_toolbar, "field 'commentToolbar'", Toolbar.class);
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", MyPullUpListView.class);
    target.newsCommentsSwipe = Utils.findRequiredViewAsType(source, R.id.news_comments_swipe, "field 'newsCommentsSwipe'", WaveSwipeRefreshLayout.class);
    target.txtXiePingLun = Utils.findRequiredViewAsType(source, R.id.txt_xie_ping_lun, "field 'txtXiePingLun'", EditText.class);
    // tv_send needs both a field and a listener, so it is found once as a plain View and then
    // cast. That lets the same reference be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // The clicked view is ignored because the bound method takes no arguments. Debouncing keeps a
    // quick double tap from calling onViewClicked, and so Send, twice in a row.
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
    target.commentToolbar = null;
    target.lvComments = null;
    target.newsCommentsSwipe = null;
    target.txtXiePingLun = null;
    target.tvSend = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    this.target = null;
  }
}
