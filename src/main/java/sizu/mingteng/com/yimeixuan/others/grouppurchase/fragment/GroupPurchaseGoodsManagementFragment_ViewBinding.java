/*
 * Butter Knife view binding for GroupPurchaseGoodsManagementFragment. The constructor finds the
 * recycler and the refresh layout in the source view and assigns them to the fragment's fields,
 * failing if either view is absent. unbind clears both fields and then the target reference.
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

public class GroupPurchaseGoodsManagementFragment_ViewBinding<T extends GroupPurchaseGoodsManagementFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GroupPurchaseGoodsManagementFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found or the view has a different type.
        // The quoted field name appears in that error message.
        target.rvGoodsManagement = Utils.findRequiredViewAsType(source, R.id.rv_goods_management, "field 'rvGoodsManagement'", RecyclerView.class);
        target.refreshLayoutGoodsManagement = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods_management, "field 'refreshLayoutGoodsManagement'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvGoodsManagement = null;
        target.refreshLayoutGoodsManagement = null;

        this.target = null;
    }
}
