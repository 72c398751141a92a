/*
 * Fills a gift cell holder's image, price and name fields from its item view by ID. unbind nulls
 * those fields again and throws if called a second time.
 */
package sizu.mingteng.com.yimeixuan.others.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GiftListAdapter$GiftListViewHolder_ViewBinding<T extends GiftListAdapter.GiftListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftListAdapter$GiftListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the item layout or points at a view of another
    // type.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", SimpleDraweeView.class);
    target.tvPeas = Utils.findRequiredViewAsType(source, R.id.tv_peas, "field 'tvPeas'", TextView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvPeas = null;
    target.giftName = null;

  }
}
