/*
 * Binds the payment screen's views to its fields and its clickable views to its two onClick
 * methods, and undoes both in unbind. The constructor looks up each view in source and fails if
 * one is missing or of the wrong type. The three radio buttons and the user-info layout call
 * onClick(View), while the pay button calls the no-argument onClick(). The clickable views are
 * kept in fields so unbind can remove their listeners.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchasePaymentActivity_ViewBinding<T extends GroupPurchasePaymentActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  private View view2131757384;

  private View view2131757385;

  private View view2131757387;

  private View view2131757635;

  private View view2131755389;

  @UiThread
  public GroupPurchasePaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // requested type; the string names the field in that error.
    target.toolbarPaymentGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_payment_group_purchase, "field 'toolbarPaymentGroupPurchase'", Toolbar.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvUserNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_and_phone, "field 'tvUserNameAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_wei_xin, "method 'onClick'");
    view2131757384 = view;
    // DebouncingOnClickListener drops clicks that come in while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ali, "method 'onClick'");
    view2131757385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mj, "method 'onClick'");
    view2131757387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info_group_purchase, "method 'onClick'");
    view2131757635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button goes to the no-argument onClick(), which starts the payment request.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'onClick'");
    view2131755389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPaymentGroupPurchase = null;
    target.ivGoods = null;
    target.tvPrice = null;
    target.tvGoodsTitle = null;
    target.tvCount = null;
    target.tvTotalPrice = null;
    target.tvUserNameAndPhone = null;
    target.tvAddress = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the target through these listeners.
    view2131757384.setOnClickListener(null);
    view2131757384 = null;
    view2131757385.setOnClickListener(null);
    view2131757385 = null;
    view2131757387.setOnClickListener(null);
    view2131757387 = null;
    view2131757635.setOnClickListener(null);
    view2131757635 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;

    this.target = null;
  }
}
