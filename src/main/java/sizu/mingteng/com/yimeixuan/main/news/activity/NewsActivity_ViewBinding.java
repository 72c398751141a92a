/*
 * Binds NewsActivity's views for ButterKnife: the constructor finds the tab strip and pager in the
 * inflated layout, stores them in the activity's fields, and routes taps on the back and search
 * areas to the activity's single onViewClicked. The binding keeps the two clickable views itself
 * so unbind can detach their listeners, and unbind may run once; a second call throws.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  private View viewRlBack;

  private View viewRlSousuo;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not that type; the quoted text names the field in
    // that error.
    target.newsTablayout = Utils.findRequiredViewAsType(source, R.id.news_tablayout, "field 'newsTablayout'", SlidingTabLayout.class);
    target.newsViewpager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'newsViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // Both listeners call the same method with the tapped view, so onViewClicked must tell them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sousuo, "method 'onViewClicked'");
    viewRlSousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsTablayout = null;
    target.newsViewpager = null;

    // Removing the listener drops the anonymous class's hold on target; it must come before the
    // field is nulled.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlSousuo.setOnClickListener(null);
    viewRlSousuo = null;

    this.target = null;
  }
}
