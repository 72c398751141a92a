/*
 * Finds the RecyclerView and refresh layout by id in the inflated root and assigns them to the
 * target fragment's fields. unbind sets both fields to null and then releases the target, so the
 * binding serves one bind and one unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianCollectionFragment_ViewBinding<T extends WandianCollectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianCollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is absent or has another view type, naming the field in the message.
    target.collectionRv = Utils.findRequiredViewAsType(source, R.id.collection_rv, "field 'collectionRv'", RecyclerView.class);
    target.collectionRefresh = Utils.findRequiredViewAsType(source, R.id.collection_refresh, "field 'collectionRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectionRv = null;
    target.collectionRefresh = null;

    this.target = null;
  }
}
