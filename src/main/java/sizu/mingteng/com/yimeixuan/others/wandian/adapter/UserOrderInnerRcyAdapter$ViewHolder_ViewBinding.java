/*
 * Binds a UserOrderInnerRcyAdapter row holder to its six views: product image, name, tag, price,
 * count and the clickable container. The constructor looks each one up by id in the row view.
 * unbind sets all six fields and the target back to null.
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

public class UserOrderInnerRcyAdapter$ViewHolder_ViewBinding<T extends UserOrderInnerRcyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UserOrderInnerRcyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup stops with an error naming the field when the id is missing or the view has
        // another type, so layout and holder must agree.
        target.img = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_img, "field 'img'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_name, "field 'name'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_tag, "field 'tag'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_price, "field 'price'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_count, "field 'count'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a later call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.img = null;
        target.name = null;
        target.tag = null;
        target.price = null;
        target.count = null;
        target.container = null;

        this.target = null;
    }
}
