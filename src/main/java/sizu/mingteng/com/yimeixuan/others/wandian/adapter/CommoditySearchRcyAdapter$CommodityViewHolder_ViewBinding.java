/*
 * Connects a CommoditySearchRcyAdapter.CommodityViewHolder to its row views. The constructor looks
 * up six views by resource id and stores them in the holder. unbind nulls the same fields and then
 * its own target, so a second unbind fails.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class CommoditySearchRcyAdapter$CommodityViewHolder_ViewBinding<T extends CommoditySearchRcyAdapter.CommodityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommoditySearchRcyAdapter$CommodityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container field is a plain View, so it is looked up without a type cast, unlike the
    // other five lookups.
    target.container = Utils.findRequiredView(source, R.id.wandian_item_seacher_container, "field 'container'");
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_item_search_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_item_search_name, "field 'name'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.wandian_item_search_coupon, "field 'coupon'", TextView.class);
    target.prince = Utils.findRequiredViewAsType(source, R.id.wandian_item_search_prince, "field 'prince'", TextView.class);
    target.soldcount = Utils.findRequiredViewAsType(source, R.id.wandian_item_search_soldcount, "field 'soldcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means an earlier unbind already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.img = null;
    target.name = null;
    target.coupon = null;
    target.prince = null;
    target.soldcount = null;

    // Clearing the target after the fields is what lets the check above reject a repeated unbind.
    this.target = null;
  }
}
