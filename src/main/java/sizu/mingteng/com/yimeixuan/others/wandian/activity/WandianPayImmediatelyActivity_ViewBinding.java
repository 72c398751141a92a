/*
 * Holds the views of the pay-immediately screen in the fields of a WandianPayImmediatelyActivity,
 * and later lets them go. The constructor looks up each of eighteen views by resource id inside
 * the given source view. It casts each one to its expected type and stores it in the matching
 * field of the target. unbind clears those same fields and drops the target. The constructor must
 * run before the target reads any of these fields. unbind can succeed only once per binding, since
 * a second call finds the target already null and throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class WandianPayImmediatelyActivity_ViewBinding<T extends WandianPayImmediatelyActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. It is held from construction until unbind, and a null
   * value afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public WandianPayImmediatelyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or its view is of
    // a different class, using the quoted field description in the message. A layout that lacks
    // any of these ids therefore fails here, at bind time, rather than with a NullPointerException
    // later.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.wandian_banner_title, "field 'barTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.wandian_note, "field 'note'", TextView.class);
    target.payImg = Utils.findRequiredViewAsType(source, R.id.wandian_pay_my_img, "field 'payImg'", SimpleDraweeView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.wandian_pay_name, "field 'payName'", TextView.class);
    target.payAddr = Utils.findRequiredViewAsType(source, R.id.wandian_pay_addr, "field 'payAddr'", TextView.class);
    target.addrcontainer = Utils.findRequiredViewAsType(source, R.id.wandian_receive_addrcontainer, "field 'addrcontainer'", LinearLayout.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.wandian_myPhone, "field 'myPhone'", TextView.class);
    target.sellerImg = Utils.findRequiredViewAsType(source, R.id.wandian_pay_seller_img, "field 'sellerImg'", SimpleDraweeView.class);
    target.callSller = Utils.findRequiredViewAsType(source, R.id.wandian_call_sller, "field 'callSller'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.wandian_pay_shopname, "field 'shopName'", TextView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.wandian_message_edit, "field 'messageEdit'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_toolbar, "field 'toolbar'", Toolbar.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_next, "field 'next'", TextView.class);
    target.addAddr = Utils.findRequiredViewAsType(source, R.id.wandian_tv_add_addr, "field 'addAddr'", TextView.class);
    target.txtCouponNum = Utils.findRequiredViewAsType(source, R.id.txt_coupon_num, "field 'txtCouponNum'", TextView.class);
    target.rlAddCoupon = Utils.findRequiredViewAsType(source, R.id.rl_add_coupon, "field 'rlAddCoupon'", RelativeLayout.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTitle = null;
    target.recyclerview = null;
    target.note = null;
    target.payImg = null;
    target.payName = null;
    target.payAddr = null;
    target.addrcontainer = null;
    target.myPhone = null;
    target.sellerImg = null;
    target.callSller = null;
    target.shopName = null;
    target.messageEdit = null;
    target.toolbar = null;
    target.next = null;
    target.addAddr = null;
    target.txtCouponNum = null;
    target.rlAddCoupon = null;
    target.txtCoupon = null;

    // With the reference gone, this binding object no longer keeps the activity reachable.
    this.target = null;
  }
}
