/*
 * Binds the four views of one shop-search commodity cell to the fields of a
 * ShopSearchCommodityViewHolder, and later clears them. The constructor looks up each id inside
 * the source view, casts it to the field's type, and keeps the holder in target. unbind nulls
 * those fields and then target, so it works once per binding object and a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * The type parameter lets the same binding fill any subclass of the holder, because only the four
 * inherited fields are written.
 */
public class ShopSearchInnerRcyAdapter$ShopSearchCommodityViewHolder_ViewBinding<T extends ShopSearchInnerRcyAdapter.ShopSearchCommodityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSearchInnerRcyAdapter$ShopSearchCommodityViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the inflated layout or has another type, and the
    // quoted field name goes into that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_commodity_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_commodity_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_commodity_price, "field 'price'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.wandian_search_shop_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.price = null;
    target.container = null;

    this.target = null;
  }
}
