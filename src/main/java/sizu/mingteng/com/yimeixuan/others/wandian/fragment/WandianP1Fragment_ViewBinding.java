/*
 * Connects WandianP1Fragment's three annotated view fields to views found by id in an inflated
 * layout, and sets them back to null on unbind.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import sizu.mingteng.com.yimeixuan.R;

public class WandianP1Fragment_ViewBinding<T extends WandianP1Fragment> implements Unbinder {
    protected T target;

    @UiThread
    public WandianP1Fragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing or the view has another
        // type, naming the field in its message.
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.wandian_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.wdHomeXrecyclerview = Utils.findRequiredViewAsType(source, R.id.wd_home_xrecyclerview, "field 'wdHomeXrecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshlayout = null;
        target.loading = null;
        target.wdHomeXrecyclerview = null;

        this.target = null;
    }
}
