/*
 * Binds the eight views of a shopping cart item holder from an inflated row view and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * at once if a view is missing rather than leaving a null field. The target reference doubles as
 * the bound or cleared state, so unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class MineShoppingCartDetailAdapter$ShoppingCartDetailViewHolder_ViewBinding<T extends MineShoppingCartDetailAdapter.ShoppingCartDetailViewHolder>
        implements Unbinder {
    /**
     * Set while the bindings are live and nulled by unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public MineShoppingCartDetailAdapter$ShoppingCartDetailViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field description only feeds the error message when the id is absent from the
        // row layout.
        target.shoppingCartDetailCb = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_cb, "field 'shoppingCartDetailCb'", CheckBox.class);
        target.shoppingCartDetailImg = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_img, "field 'shoppingCartDetailImg'", SimpleDraweeView.class);
        target.shoppingCartDetailCName = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_cName, "field 'shoppingCartDetailCName'", TextView.class);
        target.shoppingCartDetailPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_price, "field 'shoppingCartDetailPrice'", TextView.class);
        target.shoppingCartDetailDelete = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_delete, "field 'shoppingCartDetailDelete'", ImageView.class);
        target.shoppingCartDetailJian = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_jian, "field 'shoppingCartDetailJian'", TextView.class);
        target.shoppingCartDetailNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_number, "field 'shoppingCartDetailNumber'", TextView.class);
        target.shoppingCartDetailJia = Utils.findRequiredViewAsType(source, R.id.shopping_cart_detail_jia, "field 'shoppingCartDetailJia'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shoppingCartDetailCb = null;
        target.shoppingCartDetailImg = null;
        target.shoppingCartDetailCName = null;
        target.shoppingCartDetailPrice = null;
        target.shoppingCartDetailDelete = null;
        target.shoppingCartDetailJian = null;
        target.shoppingCartDetailNumber = null;
        target.shoppingCartDetailJia = null;

        // Cleared last, after all view fields are nulled, so a repeated unbind reaches the
        // IllegalStateException above.
        this.target = null;
    }
}
