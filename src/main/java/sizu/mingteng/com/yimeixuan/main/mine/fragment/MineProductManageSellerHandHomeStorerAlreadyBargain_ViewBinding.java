/*
 * Binds the two views of the already-bargain fragment: the constructor looks up the RecyclerView
 * and the TwinklingRefreshLayout by id under the given root view and stores them in the target's
 * fields. unbind() nulls those fields and drops the target, so this binding no longer holds the
 * views.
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

public class MineProductManageSellerHandHomeStorerAlreadyBargain_ViewBinding<T extends MineProductManageSellerHandHomeStorerAlreadyBargain>
        implements Unbinder {
    protected T target;

    @UiThread
    public MineProductManageSellerHandHomeStorerAlreadyBargain_ViewBinding(T target, View source) {
        this.target = target;

        target.sellerWaitBargainRv = Utils.findRequiredViewAsType(source, R.id.seller_wait_bargain_rv, "field 'sellerWaitBargainRv'", RecyclerView.class);
        target.sellerWaitBargainRefresh = Utils.findRequiredViewAsType(source, R.id.seller_wait_bargain_refresh, "field 'sellerWaitBargainRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sellerWaitBargainRv = null;
        target.sellerWaitBargainRefresh = null;

        this.target = null;
    }
}
