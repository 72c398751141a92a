/*
 * Binds and releases the three views of MeijiaoNoticeActivity. The constructor finds each id under
 * the root view and stores the typed view in the matching activity field. unbind nulls the fields
 * and the target, so a second unbind call throws.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class MeijiaoNoticeActivity_ViewBinding<T extends MeijiaoNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MeijiaoNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing from the layout or the view
    // has another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", MyPullUpListView.class);
    target.noticeSwipe = Utils.findRequiredViewAsType(source, R.id.notice_swipe, "field 'noticeSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released; calling unbind again is rejected
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.lvNotice = null;
    target.noticeSwipe = null;

    this.target = null;
  }
}
