/*
 * Fills the two view fields of a TinyLoveFragment from the inflated layout and clears them later.
 * The constructor looks up each view by id with Utils.findRequiredViewAsType, which throws if the
 * view is missing or of another type. unbind nulls both fields and the stored target.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TinyLoveFragment_ViewBinding<T extends TinyLoveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TinyLoveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.tinylove_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.tinylove_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A first unbind sets target to null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
