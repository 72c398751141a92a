/*
 * Connects the five view fields of a PayImmediatelyRcyAdapter.ViewHolder to views in an inflated
 * row, and clears them on unbind. It uses the same view IDs as the inner pay-chart holder, without
 * price1 and container. unbind nulls every field and then target, so a repeated call throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class PayImmediatelyRcyAdapter$ViewHolder_ViewBinding<T extends PayImmediatelyRcyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayImmediatelyRcyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing ID or a wrong view class throws here, with the field name in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_count, "field 'count'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already released; unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.price = null;
    target.count = null;
    target.tag = null;

    // Dropping target last makes the check above reject later calls.
    this.target = null;
  }
}
