/*
 * Binds the three views of ChoseAddressActivity by id into its fields, and clears them again on
 * unbind. The constructor fails if a view is missing or has the wrong type. unbind can run only
 * once, because a second call finds target null and throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ChoseAddressActivity_ViewBinding<T extends ChoseAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChoseAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_address_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.addNewaddress = Utils.findRequiredViewAsType(source, R.id.wandian_add_newaddress, "field 'addNewaddress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_addr_chose_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.recyclerview = null;
    target.addNewaddress = null;
    target.toolbar = null;

    this.target = null;
  }
}
