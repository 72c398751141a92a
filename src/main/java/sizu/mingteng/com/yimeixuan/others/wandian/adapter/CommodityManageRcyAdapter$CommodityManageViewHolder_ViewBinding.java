/*
 * Connects a CommodityManageRcyAdapter.CommodityManageViewHolder to its row views. The constructor
 * looks up thirteen views by resource id, casts each to its field's type and stores it in the
 * holder. unbind nulls each of those fields and then its own target.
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

public class CommodityManageRcyAdapter$CommodityManageViewHolder_ViewBinding<T extends CommodityManageRcyAdapter.CommodityManageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityManageRcyAdapter$CommodityManageViewHolder_ViewBinding(T target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same holder.
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent from the row or the view has another type, so a layout missing any of these ids
    // cannot be bound.
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_name, "field 'name'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_no, "field 'no'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_tag, "field 'tag'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_price, "field 'price'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_manage_container, "field 'container'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_delete, "field 'delete'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_coupon, "field 'coupon'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_edit, "field 'edit'", TextView.class);
    target.letterHui = Utils.findRequiredViewAsType(source, R.id.letter_hui, "field 'letterHui'", TextView.class);
    target.setFenxiao = Utils.findRequiredViewAsType(source, R.id.wandian_item_commodity_manage_fenxiao, "field 'setFenxiao'", TextView.class);
    target.fenxiaoStatus = Utils.findRequiredViewAsType(source, R.id.manage_fenxiao_status, "field 'fenxiaoStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and a repeated call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.no = null;
    target.tag = null;
    target.price = null;
    target.container = null;
    target.delete = null;
    target.coupon = null;
    target.edit = null;
    target.letterHui = null;
    target.setFenxiao = null;
    target.fenxiaoStatus = null;
    target.tvStatus = null;

    // Dropping the target last is what lets the null check above detect a second unbind.
    this.target = null;
  }
}
