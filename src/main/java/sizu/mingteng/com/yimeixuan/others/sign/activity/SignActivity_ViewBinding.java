/*
 * Wires SignActivity's layout: the toolbar goes into toolBarSign, and three buttons (hot list,
 * rule, sign) each get a debouncing listener. Each listener forwards the clicked view to the
 * activity's single onClick(View), which must tell the buttons apart by id. The three button views
 * are kept in fields so unbind can detach their listeners, clear the toolbar field and drop the
 * activity.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners; the activity has no fields for these buttons.
     */
    private View viewBtnGoldenBeansHotList;
    private View viewBtnSignRule;
    private View viewBtnSign;

    @UiThread
    public SignActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolBarSign = Utils.findRequiredViewAsType(source, R.id.tool_bar_sign, "field 'toolBarSign'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_golden_beans_hot_list, "method 'onClick'");
        viewBtnGoldenBeansHotList = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread has run its posted re-enable, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_rule, "method 'onClick'");
        viewBtnSignRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Listeners are removed before the view fields are nulled, because afterwards the views
        // could no longer be reached. Each anonymous listener captures target, so a button left
        // with its listener would keep the activity referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBarSign = null;

        viewBtnGoldenBeansHotList.setOnClickListener(null);
        viewBtnGoldenBeansHotList = null;
        viewBtnSignRule.setOnClickListener(null);
        viewBtnSignRule = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;

        this.target = null;
    }
}
