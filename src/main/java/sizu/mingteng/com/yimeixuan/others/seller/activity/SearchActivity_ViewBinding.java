/*
 * Binds SearchActivity's seven views from the given view tree, with any missing required view
 * making the lookup fail. The tv_search text is wired to onClick through a debouncing listener.
 * Every field is set before the constructor returns, so initView can use them all right after
 * ButterKnife.bind in onCreate. unbind nulls each field, removes the search listener and clears
 * target last, so calling it twice throws.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditSerch = Utils.findRequiredViewAsType(source, R.id.edit_serch, "field 'mEditSerch'", AutoCompleteTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mActivitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'mActivitySearch'", LinearLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // The view is kept so that unbind can still remove its listener after target.mTvSearch has
    // been nulled.
    tvSearchView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of failing later on btnGet
    // or tvSearchView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditSerch = null;
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mActivitySearch = null;
    target.mSpinner = null;
    target.mTvSearch = null;
    target.mRefreshlayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
