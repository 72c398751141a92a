/*
 * Connects ULineReceiveActivity to its layout: the constructor looks up five views by id, stores
 * them in the activity's fields and wires the receive button to onViewClicked.
 * findRequiredViewAsType and findRequiredView throw when a view is missing or of the wrong type,
 * so a layout change surfaces at bind time. unbind reverses all of it, nulling the fields and
 * removing the click listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ULineReceiveActivity_ViewBinding<T extends ULineReceiveActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the receive button.
     */
    private View view2131758367;

    @UiThread
    public ULineReceiveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
        target.txtPeans = Utils.findRequiredViewAsType(source, R.id.txt_peans, "field 'txtPeans'", TextView.class);
        target.txtFwf = Utils.findRequiredViewAsType(source, R.id.txt_fwf, "field 'txtFwf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_receive, "method 'onViewClicked'");
        view2131758367 = view;
        // The debouncing listener drops clicks that arrive before the previous one is re-enabled,
        // so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.myTb = null;
        target.recyclerView = null;
        target.swipelayout = null;
        target.txtPeans = null;
        target.txtFwf = null;

        view2131758367.setOnClickListener(null);
        view2131758367 = null;

        this.target = null;
    }
}
