/*
 * Binds the wait-bargain fragment's RecyclerView and TwinklingRefreshLayout: the constructor finds
 * each view by id under source, checks it against the field's type and assigns it to the target.
 * unbind() clears both fields and the target reference.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineProductManageSellerHandHomeStorerWaitBargain_ViewBinding<T extends MineProductManageSellerHandHomeStorerWaitBargain>
        implements Unbinder {
    protected T target;

    @UiThread
    public MineProductManageSellerHandHomeStorerWaitBargain_ViewBinding(T target, View source) {
        this.target = target;

        target.sellerWaitBargainRv = Utils.findRequiredViewAsType(source, R.id.seller_wait_bargain_rv, "field 'sellerWaitBargainRv'", RecyclerView.class);
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without either view fails at bind time.
        target.sellerWaitBargainRefresh = Utils.findRequiredViewAsType(source, R.id.seller_wait_bargain_refresh, "field 'sellerWaitBargainRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind() twice fails here, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sellerWaitBargainRv = null;
        target.sellerWaitBargainRefresh = null;

        this.target = null;
    }
}
