/*
 * Butter Knife binding for MenuSonListActivity: the constructor finds a toolbar, a recycler view
 * and a text view inside source and writes them into the activity's fields, and unbind sets those
 * fields back to null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MenuSonListActivity_ViewBinding<T extends MenuSonListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MenuSonListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view found has another type, so the
        // bound layout must contain all three views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_menuchose_toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_menuson_recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.wandian_menuson_name, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerview = null;
        target.name = null;

        this.target = null;
    }
}
