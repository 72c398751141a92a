/*
 * Assigns ElectVolumeActivity's toolbar, tab layout and pager fields from the inflated layout, and
 * clears them on unbind. No click listeners are attached.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class ElectVolumeActivity_ViewBinding<T extends ElectVolumeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ElectVolumeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing or the view has another type.
        // This makes a layout mismatch fail at bind time.
        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.electVp = Utils.findRequiredViewAsType(source, R.id.elect_vp, "field 'electVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.tl2 = null;
        target.electVp = null;

        this.target = null;
    }
}
