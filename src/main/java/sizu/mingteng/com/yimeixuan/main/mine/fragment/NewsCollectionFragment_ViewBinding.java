/*
 * Looks up the list view and refresh layout by id in the inflated root and stores them on the
 * news-collection fragment's fields. unbind nulls those fields and drops the target, so each
 * binding can be unbound only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class NewsCollectionFragment_ViewBinding<T extends NewsCollectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsCollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_collection_news, "field 'listview'", ListView.class);
    target.collectionRefresh = Utils.findRequiredViewAsType(source, R.id.collection_refresh, "field 'collectionRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.collectionRefresh = null;

    this.target = null;
  }
}
