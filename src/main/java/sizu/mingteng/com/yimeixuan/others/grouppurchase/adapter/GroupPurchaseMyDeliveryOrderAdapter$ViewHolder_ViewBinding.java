/*
 * Binds the ten view fields of a delivery-order row holder (goods image, text lines, three action
 * buttons and a divider) to views in the inflated row, and nulls them all on unbind. Every field
 * is filled in the constructor, and unbind may run only once per instance.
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

public class GroupPurchaseMyDeliveryOrderAdapter$ViewHolder_ViewBinding<T extends GroupPurchaseMyDeliveryOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMyDeliveryOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SimpleDraweeView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.btnTrack = Utils.findRequiredViewAsType(source, R.id.btn_track, "field 'btnTrack'", Button.class);
    target.btnContactBusiness = Utils.findRequiredViewAsType(source, R.id.btn_contact_business, "field 'btnContactBusiness'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The divider is fetched as a plain View with no class check, unlike the typed lookups above,
    // because the holder only toggles its visibility.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently clear an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvGroupNum = null;
    target.tvPrice = null;
    target.tvOrderTime = null;
    target.tvOrderCode = null;
    target.btnTrack = null;
    target.btnContactBusiness = null;
    target.btnConfirm = null;
    target.vDivider = null;

    // Dropping the target reference lets the holder be collected and makes any later unbind call
    // hit the guard above.
    this.target = null;
  }
}
