/*
 * Looks up the toolbar, TabLayout and ViewPager by id and assigns them to
 * MineFinishDreamActivity's fields, throwing at bind time if any is missing or of another class.
 * No listeners are set, so unbind only nulls the three fields and the target. A second unbind
 * throws because target is already null.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFinishDreamActivity_ViewBinding<T extends MineFinishDreamActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineFinishDreamActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.finishDreamTabLayout = Utils.findRequiredViewAsType(source, R.id.finish_dream_TabLayout, "field 'finishDreamTabLayout'", TabLayout.class);
        target.finishDreamViewPager = Utils.findRequiredViewAsType(source, R.id.finish_dream_ViewPager, "field 'finishDreamViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.finishDreamTabLayout = null;
        target.finishDreamViewPager = null;

        this.target = null;
    }
}
