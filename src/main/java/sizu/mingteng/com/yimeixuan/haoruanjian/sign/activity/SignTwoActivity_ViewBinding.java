/*
 * Connects SignTwoActivity's view fields and click handler to a view tree. The constructor stores
 * four required views in the activity. It also stores ll_tc as llTc and gives it a click listener.
 * iv_guize and iv_colse get listeners only, and all three listeners forward to onViewClicked.
 * unbind clears the fields and listeners and drops the target, so calling it a second time throws.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SignTwoActivity_ViewBinding<T extends SignTwoActivity> implements Unbinder {
    /**
     * The activity being bound. It is set to null at the end of unbind, which marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * The clicked views are held only so that unbind can remove their listeners.
     */
    private View view2131758233;
    private View view2131755830;
    private View view2131758234;

    @UiThread
    public SignTwoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in its message.
        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
        // One lookup serves both the llTc field and the click listener. castView checks that the
        // view is a LinearLayout before it is assigned.
        View view = Utils.findRequiredView(source, R.id.ll_tc, "field 'llTc' and method 'onViewClicked'");
        target.llTc = Utils.castView(view, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
        view2131758233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rules button is bound only for clicks; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_guize, "method 'onViewClicked'");
        view2131755830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_colse, "method 'onViewClicked'");
        view2131758234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.recyclerView = null;
        target.txtTitle = null;
        target.txtInfo = null;
        target.llTc = null;

        // Listeners are removed before the references are dropped, so later clicks on these views
        // do not reach the activity.
        view2131758233.setOnClickListener(null);
        view2131758233 = null;
        view2131755830.setOnClickListener(null);
        view2131755830 = null;
        view2131758234.setOnClickListener(null);
        view2131758234 = null;

        this.target = null;
    }
}
