/*
 * Connects the detail activity's nine view fields to the views found by id under the given root
 * view, and clears them again on unbind. The constructor fills every field at once, and unbind
 * sets each one back to null and then forgets the activity. After unbind the object cannot be used
 * again: a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanSnatchRecordDetailActivity_ViewBinding<T extends sizu.mingteng.com.yimeixuan.others.oneyuan.activity.OneYuanSnatchRecordDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null here marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public OneYuanSnatchRecordDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the layout has no
        // view with this id or it is the wrong type.
        target.myTb = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.fengRv = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.feng_rv, "field 'fengRv'", RecyclerView.class);
        target.fengRefresh = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.feng_refresh, "field 'fengRefresh'", TwinklingRefreshLayout.class);
        target.topImg = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.top_img, "field 'topImg'", SimpleDraweeView.class);
        target.topName = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.top_name, "field 'topName'", TextView.class);
        target.topCount = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.top_count, "field 'topCount'", TextView.class);
        target.topIndCode = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.top_indCode, "field 'topIndCode'", TextView.class);
        target.topTime = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.top_time, "field 'topTime'", TextView.class);
        target.topEndtime = Utils.findRequiredViewAsType(source, sizu.mingteng.com.yimeixuan.R.id.top_endtime, "field 'topEndtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise write nulls through a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field releases the activity's references to the views, so no view is used
        // after unbind.
        target.myTb = null;
        target.fengRv = null;
        target.fengRefresh = null;
        target.topImg = null;
        target.topName = null;
        target.topCount = null;
        target.topIndCode = null;
        target.topTime = null;
        target.topEndtime = null;

        // Clearing the target is what makes the guard above trip on a repeated call.
        this.target = null;
    }
}
