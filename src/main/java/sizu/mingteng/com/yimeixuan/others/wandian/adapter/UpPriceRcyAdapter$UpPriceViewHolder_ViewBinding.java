/*
 * Connects a spec row holder of UpPriceRcyAdapter to its four views: spec name label, inventory
 * and price input fields, and the save control. The constructor fills the fields from the row view
 * by id. unbind clears them and the target, and a second unbind throws because the target is
 * already null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class UpPriceRcyAdapter$UpPriceViewHolder_ViewBinding<T extends UpPriceRcyAdapter.UpPriceViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UpPriceRcyAdapter$UpPriceViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.spec = Utils.findRequiredViewAsType(source, R.id.wandian_item_up_price_spec, "field 'spec'", TextView.class);
        // Inventory and price are looked up as EditText, so the layout must declare editable
        // fields at these ids or the lookup fails.
        target.inventory = Utils.findRequiredViewAsType(source, R.id.wandian_item_up_price_spec_inventory, "field 'inventory'", EditText.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.wandian_item_up_price_price, "field 'price'", EditText.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.wandian_item_up_price_save, "field 'save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.spec = null;
        target.inventory = null;
        target.price = null;
        target.save = null;

        this.target = null;
    }
}
