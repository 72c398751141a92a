/*
 * Connects CommissionActivity's annotated fields and its withdraw click handler to views in an
 * inflated layout, and undoes that on unbind. The constructor looks up each id in source, casts
 * the view and assigns the target field. It also attaches a click listener to txt_tixian that
 * calls onViewClicked. unbind nulls those fields, detaches the listener and marks the binding as
 * cleared.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class CommissionActivity_ViewBinding<T extends CommissionActivity> implements Unbinder {
    protected T target;

    private View txtTixianView;

    @UiThread
    public CommissionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
        // view has another type. A layout without my_tb therefore fails here rather than later.
        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.electVp = Utils.findRequiredViewAsType(source, R.id.elect_vp, "field 'electVp'", ViewPager.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_tixian, "method 'onViewClicked'");
        txtTixianView = view;
        // The debouncing listener ignores further clicks until the main thread has run once after
        // the first one. A fast double tap therefore opens only one withdrawal screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails fast, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.tl2 = null;
        target.electVp = null;
        target.txtMoney = null;

        txtTixianView.setOnClickListener(null);
        txtTixianView = null;

        this.target = null;
    }
}
