/*
 * Connects MineProductManageSellerHandHomeSellerWaitEvaluate to its layout. The constructor looks
 * up the list and refresh views by id into the fragment's package-private fields. unbind clears
 * those fields and the target, so a second unbind throws.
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

public class MineProductManageSellerHandHomeSellerWaitEvaluate_ViewBinding<T extends MineProductManageSellerHandHomeSellerWaitEvaluate> implements Unbinder {
    protected T target;

    @UiThread
    public MineProductManageSellerHandHomeSellerWaitEvaluate_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing from the inflated layout or the view has another type.
        // The quoted string names the field in that error.
        target.sellerWaitEvaluateRv = Utils.findRequiredViewAsType(source, R.id.seller_wait_evaluate_rv, "field 'sellerWaitEvaluateRv'", RecyclerView.class);
        target.sellerWaitEvaluateRefresh = Utils.findRequiredViewAsType(source, R.id.seller_wait_evaluate_refresh, "field 'sellerWaitEvaluateRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sellerWaitEvaluateRv = null;
        target.sellerWaitEvaluateRefresh = null;

        this.target = null;
    }
}
