/*
 * Connects the fragment's two @BindView fields to views in its inflated layout and disconnects
 * them again. The constructor looks each view up by id and requires it to exist with the expected
 * type. unbind sets both fields and the stored target to null.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseMyDeliveryOrderFragment_ViewBinding<T extends GroupPurchaseMyDeliveryOrderFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public GroupPurchaseMyDeliveryOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException because the target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMyOrder = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
