/*
 * Wires MineFreshSaleActivity's views. The constructor assigns the toolbar, tab bar and pager from
 * the inflated layout, and routes clicks on fresh_sale_apply to the activity's onClick. unbind
 * reverses each assignment, removes the listener and drops the target, so it may run only once per
 * binding.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshSaleActivity_ViewBinding<T extends MineFreshSaleActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the apply button.
     */
    private View freshSaleApplyBtn;

    @UiThread
    public MineFreshSaleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        // Each lookup throws when the view is missing or has another type, and the quoted text
        // names the field in that error.
        target.finishDreamTabLayout = Utils.findRequiredViewAsType(source, R.id.finish_dream_TabLayout, "field 'finishDreamTabLayout'", TabLayout.class);
        target.finishDreamViewPager = Utils.findRequiredViewAsType(source, R.id.finish_dream_ViewPager, "field 'finishDreamViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fresh_sale_apply, "method 'onClick'");
        freshSaleApplyBtn = view;
        // Rapid repeated taps are filtered, so one quick double tap does not open the apply screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.finishDreamTabLayout = null;
        target.finishDreamViewPager = null;

        // The listener holds the activity, so it is removed before the button reference is
        // released.
        freshSaleApplyBtn.setOnClickListener(null);
        freshSaleApplyBtn = null;

        this.target = null;
    }
}
