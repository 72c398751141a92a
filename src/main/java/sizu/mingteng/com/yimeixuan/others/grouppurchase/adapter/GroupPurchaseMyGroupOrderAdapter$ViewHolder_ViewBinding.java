/*
 * Binds the seven view fields of a group-order row holder (goods image, title, group size, price,
 * remarks and two buttons) to views in the inflated row. unbind nulls them all. All fields are
 * filled in the constructor, and unbind may run only once per instance.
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

public class GroupPurchaseMyGroupOrderAdapter$ViewHolder_ViewBinding<T extends GroupPurchaseMyGroupOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMyGroupOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnOrderDetail = Utils.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'btnOrderDetail'", Button.class);
    // Each lookup needs the id to exist with the stated class; the quoted field name is used only
    // in the failure message.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvTitle = null;
    target.tvGroupNum = null;
    target.tvPrice = null;
    target.btnLeft = null;
    target.btnOrderDetail = null;
    target.tvRemarks = null;

    this.target = null;
  }
}
