/*
 * Connects OneYuanAllRecordActivity's toolbar, record list and refresh layout to the views with
 * those ids. The constructor finds each view in source and writes it into the activity's field,
 * stopping with a message naming the field if a view is missing or of another type.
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

public class OneYuanAllRecordActivity_ViewBinding<T extends OneYuanAllRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OneYuanAllRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.fengRv = Utils.findRequiredViewAsType(source, R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
        target.fengRefresh = Utils.findRequiredViewAsType(source, R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls the three fields and the stored target, so a second call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.fengRv = null;
        target.fengRefresh = null;

        this.target = null;
    }
}
