/*
 * Finds the four views of a NewsFragment inside its root view by resource id, stores them in the
 * fragment's fields, and clears those fields again on unbind. The constructor must run before
 * unbind, and unbind works only once: a second call finds target null and throws.
 */
package sizu.mingteng.com.yimeixuan.main.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up here at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'listview'", MyPullUpListView.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.newsSwipe = Utils.findRequiredViewAsType(source, R.id.news_swipe, "field 'newsSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.llPro = null;
    target.llLoad = null;
    target.newsSwipe = null;

    // Nulling target lets go of the fragment and also makes a later unbind fail the check above.
    this.target = null;
  }
}
