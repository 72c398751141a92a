/*
 * Binds the help-center menu screen's toolbar and list to its activity and releases them again.
 * The constructor looks up each view in the given root and stores it in the target's field. unbind
 * clears those fields and the held target, and it may run only once per binding.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MineHelpCenterMenuActivity_ViewBinding<T extends MineHelpCenterMenuActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineHelpCenterMenuActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.helpCenterMenuTb = Utils.findRequiredViewAsType(source, R.id.help_center_menu_tb, "field 'helpCenterMenuTb'", Toolbar.class);
        target.helpCenterMenuRv = Utils.findRequiredViewAsType(source, R.id.help_center_menu_rv, "field 'helpCenterMenuRv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, rather than silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.helpCenterMenuTb = null;
        target.helpCenterMenuRv = null;

        this.target = null;
    }
}
