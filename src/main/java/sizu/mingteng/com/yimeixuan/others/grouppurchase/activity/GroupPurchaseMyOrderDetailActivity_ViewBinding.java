/*
 * Wires the eleven views of GroupPurchaseMyOrderDetailActivity (the toolbar, two drawee images and
 * eight text views) into its fields by looking each one up by id under the source view, and nulls
 * them all on unbind. The constructor must finish before the activity's init and request callback
 * touch these fields, and unbind works only once.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseMyOrderDetailActivity_ViewBinding<T extends GroupPurchaseMyOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMyOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent from the layout or
    // the view has a different type, so a layout change must keep these ids and types.
    target.toolbarGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_group_purchase, "field 'toolbarGroupPurchase'", Toolbar.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SimpleDraweeView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target below makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so they can be freed even
    // while the activity object lives on.
    target.toolbarGroupPurchase = null;
    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvGroupNum = null;
    target.tvPrice = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderTime = null;
    target.tvOrderCode = null;

    this.target = null;
  }
}
