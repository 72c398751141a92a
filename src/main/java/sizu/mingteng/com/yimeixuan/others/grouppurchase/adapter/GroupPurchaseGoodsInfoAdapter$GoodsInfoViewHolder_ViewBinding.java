/*
 * Connects a group-purchase goods card's ViewHolder to its views. The constructor finds the image,
 * title, sales, price and join labels by id in the card view and assigns them to the holder, and
 * unbind sets all five back to null.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseGoodsInfoAdapter$GoodsInfoViewHolder_ViewBinding<T extends GroupPurchaseGoodsInfoAdapter.GoodsInfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseGoodsInfoAdapter$GoodsInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when its id is missing from the layout or the view is
    // not of the requested type, so the card layout must contain all five views.
    target.ivItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivItemGoodsImg'", SimpleDraweeView.class);
    target.tvTitleGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_info, "field 'tvTitleGoodsInfo'", TextView.class);
    target.tvxlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_xl_goods_info, "field 'tvxlGoodsInfo'", TextView.class);
    target.tvPriceGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_goods_info, "field 'tvPriceGoodsInfo'", TextView.class);
    target.tvGoGroupPurchase = Utils.findRequiredViewAsType(source, R.id.tv_go_group_purchase, "field 'tvGoGroupPurchase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemGoodsImg = null;
    target.tvTitleGoodsInfo = null;
    target.tvxlGoodsInfo = null;
    target.tvPriceGoodsInfo = null;
    target.tvGoGroupPurchase = null;

    this.target = null;
  }
}
