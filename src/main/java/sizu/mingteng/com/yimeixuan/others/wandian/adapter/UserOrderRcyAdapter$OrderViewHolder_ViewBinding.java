/*
 * Attaches views from one order-card layout to the fields of a
 * UserOrderRcyAdapter.OrderViewHolder, and later detaches them. The constructor fills every field
 * from the source view by resource id. unbind clears the same fields and forgets the holder. The
 * target field links the two calls: binding sets it, and unbinding checks it and then sets it to
 * null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class UserOrderRcyAdapter$OrderViewHolder_ViewBinding<T extends UserOrderRcyAdapter.OrderViewHolder> implements Unbinder {
  /**
   * Each lookup finds the view by id under source and casts it to the field's declared type. It
   * fails with an error naming the field if the view is absent. A layout missing any one of these
   * ids therefore cannot produce a holder.
   */
  @UiThread
  public UserOrderRcyAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopImg = Utils.findRequiredViewAsType(source, R.id.wandian_shop_img, "field 'shopImg'", SimpleDraweeView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.wandian_shop_name, "field 'shopName'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.wandian_order_number, "field 'orderNumber'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_orderlist_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_phone, "field 'phone'", TextView.class);
    target.waddress = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_address, "field 'waddress'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_time, "field 'time'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_note, "field 'note'", TextView.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_name, "field 'txtname'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.wandian_item_orderlist_text3, "field 'text3'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.wandian_linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.wandian_view, "field 'view'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.wandian_edit_text, "field 'editText'", EditText.class);
  }

  /**
   * This can run only once per binding: the first call ends by nulling target, so a second call
   * reaches the check below and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopImg = null;
    target.shopName = null;
    target.orderNumber = null;
    target.recyclerview = null;
    target.phone = null;
    target.waddress = null;
    target.content = null;
    target.time = null;
    target.note = null;
    target.txtname = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.linearLayout = null;
    target.view = null;
    target.editText = null;

    this.target = null;
  }

  /**
   * This is the holder whose fields were filled. It is non-null from construction until unbind,
   * and that null check is what rejects a repeated unbind.
   */
  protected T target;
}
