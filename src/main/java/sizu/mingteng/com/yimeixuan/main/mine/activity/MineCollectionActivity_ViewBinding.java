/*
 * Wires MineCollectionActivity's toolbar, tab layout and pager when ButterKnife.bind runs, and
 * nulls those fields again in unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineCollectionActivity_ViewBinding<T extends  MineCollectionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineCollectionActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view has another type.
        target.collectionTb = Utils.findRequiredViewAsType(source, R.id.collection_tb, "field 'collectionTb'", Toolbar.class);
        target.collectionTablayout = Utils.findRequiredViewAsType(source, R.id.collection_tablayout, "field 'collectionTablayout'", SlidingTabLayout.class);
        target.collectionViewpager = Utils.findRequiredViewAsType(source, R.id.collection_viewpager, "field 'collectionViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.collectionTb = null;
        target.collectionTablayout = null;
        target.collectionViewpager = null;

        this.target = null;
    }
}
