/*
 * Connects an order-management row holder to its views and later releases them. The constructor
 * looks up twelve views in the inflated row by resource id and assigns each to the matching holder
 * field. unbind sets the same fields back to null and drops the stored target, so an instance can
 * be unbound only once.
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

public class GroupPurchaseOrderManagementAdapter$OrderManagementViewHolder_ViewBinding<T extends GroupPurchaseOrderManagementAdapter.OrderManagementViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; kept so unbind can clear them, and set to null once unbind
   * finishes.
   */
  protected T target;

  @UiThread
  public GroupPurchaseOrderManagementAdapter$OrderManagementViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the row or the view has another type, so the layout must contain every one of these
    // ids.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SimpleDraweeView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    // The divider is used only as a plain View, so no type is checked for it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.btnConfirmShipment = Utils.findRequiredViewAsType(source, R.id.btn_confirm_shipment, "field 'btnConfirmShipment'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvGroupNum = null;
    target.tvPrice = null;
    target.tvOrderTime = null;
    target.tvOrderCode = null;
    target.vDivider = null;
    target.btnConfirmShipment = null;
    target.tvPhone = null;

    this.target = null;
  }
}
