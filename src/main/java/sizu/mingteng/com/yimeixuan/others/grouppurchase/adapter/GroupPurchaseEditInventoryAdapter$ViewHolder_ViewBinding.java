/*
 * Connects an edit-inventory row's ViewHolder to its views. The constructor looks up the
 * specification label, the inventory input and the save button by id in the row view and stores
 * them in the holder's fields, and unbind clears those fields again.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseEditInventoryAdapter$ViewHolder_ViewBinding<T extends GroupPurchaseEditInventoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseEditInventoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row or the view has a
    // different type.
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.etEditInventory = Utils.findRequiredViewAsType(source, R.id.et_edit_inventory, "field 'etEditInventory'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpecifications = null;
    target.etEditInventory = null;
    target.btnSave = null;

    this.target = null;
  }
}
