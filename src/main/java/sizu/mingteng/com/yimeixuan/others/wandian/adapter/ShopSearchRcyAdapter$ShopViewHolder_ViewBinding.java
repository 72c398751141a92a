/*
 * Binds the six views of one shop search-result row, including the nested commodity RecyclerView,
 * to the fields of a ShopViewHolder, and later clears them. The constructor finds and casts each
 * view by id in the source and keeps the holder as target. unbind nulls every bound field and then
 * target, and it refuses a second call.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Only the six fields declared on ShopViewHolder are written, so any subclass of it can be bound
 * by this class.
 */
public class ShopSearchRcyAdapter$ShopViewHolder_ViewBinding<T extends ShopSearchRcyAdapter.ShopViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSearchRcyAdapter$ShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopImg = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_img, "field 'shopImg'", SimpleDraweeView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_name, "field 'shopName'", TextView.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.wandian_search_sales, "field 'sales'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.wandian_search_store, "field 'store'", TextView.class);
    target.shopEnter = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_enter, "field 'shopEnter'", TextView.class);
    // The nested list is looked up like the text views, and the adapter later gives it a layout
    // manager and its own adapter.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target last is what lets this check detect a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopImg = null;
    target.shopName = null;
    target.sales = null;
    target.store = null;
    target.shopEnter = null;
    target.recyclerview = null;

    this.target = null;
  }
}
