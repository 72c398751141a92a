/*
 * Fills a TwitterFragment's recyclerView, swipelayout and txtMessageCount fields from the layout
 * by id, and unbind nulls them again. Each lookup throws using its quoted field text if the view
 * is missing or has another type.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class TwitterFragment_ViewBinding<T extends TwitterFragment> implements Unbinder {
    protected T target;



    @UiThread
    public TwitterFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
        target.txtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_message_count, "field 'txtMessageCount'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so any later call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipelayout = null;
        target.txtMessageCount = null;



        this.target = null;
    }
}
