/*
 * Assigns ProjectManageActivity's toolbar, RecyclerView and SwipeRefreshLayout fields from views
 * found by id in a source view. It fails through Utils.findRequiredViewAsType when a view is
 * missing or of another type. unbind clears those fields and then the target, so it can run once,
 * and a second call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ProjectManageActivity_ViewBinding<T extends ProjectManageActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public ProjectManageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.product_manage_tb, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.recyclerView = null;
        target.swipelayout = null;

        this.target = null;
    }
}
