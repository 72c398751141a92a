/*
 * Connects the four view fields of a PayChartAdapter.PayChartViewHolder to views in an inflated
 * row, and later clears them. The constructor looks up each view by ID in source and assigns it to
 * target. unbind nulls the same four fields and then drops target, so a second unbind on the same
 * binding throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class PayChartAdapter$PayChartViewHolder_ViewBinding<T extends PayChartAdapter.PayChartViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayChartAdapter$PayChartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.pay_chart_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.pay_chart_edit, "field 'edit'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.pay_chart_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.pay_chart_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.edit = null;
    target.img = null;
    target.name = null;

    // Clearing target last is what lets the null check above catch any later call.
    this.target = null;
  }
}
