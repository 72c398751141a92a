/*
 * Binds LoginActivity's tab layout and pager fields and routes clicks on iv_back to onViewClicked.
 * unbind reverses all of it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // These lookups throw, with the quoted description, when the id is missing or the view has
        // another type. Layout mismatches therefore fail at bind time.
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.loginVp = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'loginVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debounced listener ignores repeat taps until the main thread has run once, so a fast
        // double tap triggers a single finish call.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tl2 = null;
        target.loginVp = null;

        // Detaching the listener removes the view's reference to the anonymous class, which holds
        // the activity as target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
