/*
 * Connects the address row holder's seven fields to the views with the matching ids in the row
 * view: the name, phone and detail texts, the default check box, the row container, and the delete
 * and edit texts. unbind clears every one of them.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AddressChoseRcyAdapter$AddressViewHolder_ViewBinding<T extends AddressChoseRcyAdapter.AddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressChoseRcyAdapter$AddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated type, and the
    // message names the field so a layout mismatch is easy to trace.
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_address_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.wandian_address_phone, "field 'phone'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.wandian_address_detail, "field 'detail'", TextView.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.wandian_address_default_cbox, "field 'cbox'", CheckBox.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.wandian_addrchose_item_container, "field 'container'", LinearLayout.class);
    target.wandianAddressDelet = Utils.findRequiredViewAsType(source, R.id.wandian_address_delet, "field 'wandianAddressDelet'", TextView.class);
    target.wandianAddressBianji = Utils.findRequiredViewAsType(source, R.id.txt_address_bianji, "field 'wandianAddressBianji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.phone = null;
    target.detail = null;
    target.cbox = null;
    target.container = null;
    target.wandianAddressDelet = null;
    target.wandianAddressBianji = null;

    this.target = null;
  }
}
