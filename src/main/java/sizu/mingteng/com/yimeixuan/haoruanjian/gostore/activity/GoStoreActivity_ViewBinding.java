/*
 * Connects GoStoreActivity's toolbar, tab layout and pager fields to views looked up by id in a
 * source view, and sends clicks on the upload view to onViewClicked. The constructor does every
 * lookup at once and fails through the Utils.findRequired* calls if a required view is absent or
 * of another type. unbind reverses each step and nulls target, so a second call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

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

public class GoStoreActivity_ViewBinding<T extends GoStoreActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener installed on the upload view.
     */
    private View view2131756777;

    @UiThread
    public GoStoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wandian_evaluate_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_manage_tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_manage_viewpager, "field 'mViewpager'", ViewPager.class);
        view2131756777 = Utils.findRequiredView(source, R.id.wandian_upload, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap starts
        // the upload screen only once.
        view2131756777.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mTablayout = null;
        target.mViewpager = null;

        view2131756777.setOnClickListener(null);
        view2131756777 = null;

        this.target = null;
    }
}
