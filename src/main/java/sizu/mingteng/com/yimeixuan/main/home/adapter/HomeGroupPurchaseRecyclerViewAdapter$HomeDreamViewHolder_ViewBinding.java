/*
 * Binds the four views of a group-purchase row holder (goods image, price, title and sold count)
 * from its item view, and nulls them on unbind. The holder's constructor reaches this class
 * through ButterKnife.bind, which finds it by the holder's class name plus _ViewBinding.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class HomeGroupPurchaseRecyclerViewAdapter$HomeDreamViewHolder_ViewBinding<T extends HomeGroupPurchaseRecyclerViewAdapter.HomeDreamViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeGroupPurchaseRecyclerViewAdapter$HomeDreamViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The image field is looked up as a SimpleDraweeView, so the layout must use that view type at
    // this id or the lookup throws.
    target.ivGroupPurchaseGoodsHome = Utils.findRequiredViewAsType(source, R.id.iv_group_purchase_goods_home, "field 'ivGroupPurchaseGoodsHome'", SimpleDraweeView.class);
    target.tvGroupPurchaseMoneyHome = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_money_home, "field 'tvGroupPurchaseMoneyHome'", TextView.class);
    target.tvGroupPurchaseTitleHome = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_title_home, "field 'tvGroupPurchaseTitleHome'", TextView.class);
    target.tvTgNum = Utils.findRequiredViewAsType(source, R.id.txt_tg_num, "field 'tvTgNum'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGroupPurchaseGoodsHome = null;
    target.tvGroupPurchaseMoneyHome = null;
    target.tvGroupPurchaseTitleHome = null;
    target.tvTgNum = null;

    // Releases the holder so this binding object no longer keeps it reachable.
    this.target = null;
  }
}
