/*
 * Wires MineFreshManageUpdataActivity's views. The constructor assigns the toolbar, text field and
 * photo grid from the inflated layout, and routes updata_btn clicks to the activity's onClick.
 * unbind clears each field and the listener and then drops the target, so it works once per
 * binding.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshManageUpdataActivity_ViewBinding<T extends MineFreshManageUpdataActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the button's listener.
     */
    private View updataBtn;

    @UiThread
    public MineFreshManageUpdataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.updataEt = Utils.findRequiredViewAsType(source, R.id.updata_et, "field 'updataEt'", EditText.class);
        // All three views are required; if any is missing or of another type, binding throws and
        // names the field in the message.
        target.updataRv = Utils.findRequiredViewAsType(source, R.id.updata_rv, "field 'updataRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.updata_btn, "method 'onClick'");
        updataBtn = view;
        // Rapid repeated taps are filtered out, which keeps one double tap from starting two
        // uploads.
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
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.updataEt = null;
        target.updataRv = null;

        // The listener captures the activity, so it is removed before the button reference is
        // dropped.
        updataBtn.setOnClickListener(null);
        updataBtn = null;

        this.target = null;
    }
}
