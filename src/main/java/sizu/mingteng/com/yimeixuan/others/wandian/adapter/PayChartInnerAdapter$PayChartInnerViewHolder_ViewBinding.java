/*
 * Connects the seven view fields of a PayChartInnerAdapter.PayChartInnerViewHolder to views in an
 * inflated item row, and clears them on unbind. The constructor assigns each field from source by
 * ID. unbind nulls all seven fields and then target, so it works once per binding and throws after
 * that.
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

public class PayChartInnerAdapter$PayChartInnerViewHolder_ViewBinding<T extends PayChartInnerAdapter.PayChartInnerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayChartInnerAdapter$PayChartInnerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_name, "field 'name'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_tag, "field 'tag'", TextView.class);
    // price and price1 are separate views; the adapter shows one and hides the other depending on
    // its type flag, so both must exist in the layout.
    target.price = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_price, "field 'price'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_price1, "field 'price1'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_count, "field 'count'", TextView.class);
    // container is looked up like the others, so the row layout must have this ID or binding
    // throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means this binding was already released; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.tag = null;
    target.price = null;
    target.price1 = null;
    target.count = null;
    target.container = null;

    // target is cleared after the fields, so the null check above rejects any further call.
    this.target = null;
  }
}
