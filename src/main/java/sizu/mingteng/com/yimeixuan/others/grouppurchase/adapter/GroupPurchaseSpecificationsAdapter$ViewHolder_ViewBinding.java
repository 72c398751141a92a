/*
 * Looks up the specification row's text and delete icon by id and assigns them to the holder.
 * unbind nulls both fields and the stored target, and throws if called again.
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

public class GroupPurchaseSpecificationsAdapter$ViewHolder_ViewBinding<T extends GroupPurchaseSpecificationsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseSpecificationsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type.
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpecifications = null;
    target.ivDelete = null;

    this.target = null;
  }
}
