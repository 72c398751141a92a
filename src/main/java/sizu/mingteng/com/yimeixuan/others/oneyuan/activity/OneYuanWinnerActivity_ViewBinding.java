/*
 * Connects the winner activity's toolbar, list and refresh layout fields to views found by id
 * under the root view, and nulls them on unbind. The constructor fills the fields, unbind clears
 * them and forgets the activity, and a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanWinnerActivity_ViewBinding<T extends sizu.mingteng.com.yimeixuan.others.oneyuan.activity.OneYuanWinnerActivity> implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    protected T target;

    @UiThread
    public OneYuanWinnerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes this fail with an exception that names
        // the field.
        target.myTb = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.winnerRv = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.winner_rv, "field 'winnerRv'", RecyclerView.class);
        target.winnerRefresh = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.winner_refresh, "field 'winnerRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a repeated unbind before it writes through a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.winnerRv = null;
        target.winnerRefresh = null;

        // Clearing the target makes any later unbind hit the guard above.
        this.target = null;
    }
}
