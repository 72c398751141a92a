/*
 * Binds the color label and the nested inventory RecyclerView of a step-three row to the holder's
 * fields. unbind clears them again and throws on a second call.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseStepThreeAdapter$ViewHolder_ViewBinding<T extends GroupPurchaseStepThreeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseStepThreeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    // The nested list must be a RecyclerView; another view type under this id throws an
    // IllegalStateException.
    target.rvEditInventory = Utils.findRequiredViewAsType(source, R.id.rv_edit_inventory, "field 'rvEditInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvColor = null;
    target.rvEditInventory = null;

    this.target = null;
  }
}
