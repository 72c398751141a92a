/*
 * Binds SousuoNewsActivity's layout for ButterKnife: the search box, the result list and its
 * refresh wrapper go into the activity's fields. Taps on the back and search areas reach the one
 * onViewClicked with the tapped view. unbind clears fields and listeners once and throws if called
 * again.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class SousuoNewsActivity_ViewBinding<T extends SousuoNewsActivity> implements Unbinder {
  protected T target;

  private View viewRlBack;

  private View viewRlSousuo;

  @UiThread
  public SousuoNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtSousuo = Utils.findRequiredViewAsType(source, R.id.edt_sousuo, "field 'edtSousuo'", AutoCompleteTextView.class);
    // The layout must hold the project's MyPullUpListView, or a subclass, at this id, or the type
    // check throws.
    target.lvSousuoNews = Utils.findRequiredViewAsType(source, R.id.lv_sousuo_news, "field 'lvSousuoNews'", MyPullUpListView.class);
    target.sousuoNewsSwipe = Utils.findRequiredViewAsType(source, R.id.sousuo_news_swipe, "field 'sousuoNewsSwipe'", WaveSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the back button; the method tells them apart by the view passed
    // in.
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
    // Set to null at the end of the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSousuo = null;
    target.lvSousuoNews = null;
    target.sousuoNewsSwipe = null;

    // Removing the listener drops its captured target; it must precede nulling the field.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlSousuo.setOnClickListener(null);
    viewRlSousuo = null;

    this.target = null;
  }
}
