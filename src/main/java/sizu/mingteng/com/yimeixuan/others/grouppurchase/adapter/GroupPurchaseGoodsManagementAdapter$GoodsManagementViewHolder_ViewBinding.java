/*
 * Connects a goods-management row's ViewHolder to its views. The constructor finds the image, the
 * title, the edit button and the delete button by id and assigns them to the holder, and unbind
 * sets those four fields to null.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseGoodsManagementAdapter$GoodsManagementViewHolder_ViewBinding<T extends GroupPurchaseGoodsManagementAdapter.GoodsManagementViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseGoodsManagementAdapter$GoodsManagementViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given type.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", SimpleDraweeView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.btnEditGoods = Utils.findRequiredViewAsType(source, R.id.btn_edit_goods, "field 'btnEditGoods'", Button.class);
    target.btnDeleteGoods = Utils.findRequiredViewAsType(source, R.id.btn_delete_goods, "field 'btnDeleteGoods'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when called again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.btnEditGoods = null;
    target.btnDeleteGoods = null;

    // Clearing target makes any further unbind call throw.
    this.target = null;
  }
}
