/*
 * Looks up the price row's group-size text, price text and delete icon by id and stores them in
 * the holder's fields. unbind nulls them and the stored target, and a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchasePriceAdapter$ViewHolder_ViewBinding<T extends GroupPurchasePriceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchasePriceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an IllegalStateException naming the quoted
    // field.
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGroupPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_price, "field 'tvGroupPurchasePrice'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroupNum = null;
    target.tvGroupPurchasePrice = null;
    target.ivDelete = null;

    this.target = null;
  }
}
