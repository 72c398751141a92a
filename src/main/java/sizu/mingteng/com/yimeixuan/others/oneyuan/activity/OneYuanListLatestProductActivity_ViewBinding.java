/*
 * Binds OneYuanListLatestProductActivity's toolbar, RecyclerView and refresh-layout fields to
 * views under a source view. On unbind it clears them, after which those fields are null.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanListLatestProductActivity_ViewBinding<T extends OneYuanListLatestProductActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses the null value to detect a second call
   * and throw.
   */
  protected T target;

  @UiThread
  public OneYuanListLatestProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing under source or the view found
    // has another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.listLatestProductRv = Utils.findRequiredViewAsType(source, R.id.list_latest_product_rv, "field 'listLatestProductRv'", RecyclerView.class);
    target.listLatestProductRefresh = Utils.findRequiredViewAsType(source, R.id.list_latest_product_refresh, "field 'listLatestProductRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.listLatestProductRv = null;
    target.listLatestProductRefresh = null;

    this.target = null;
  }
}
