/*
 * Connects a SystemMsgActivity to its toolbar, message list and refresh layout found under a
 * source view, and unbind later nulls those fields and drops the target, so the binding can be
 * released only once.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SystemMsgActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw, and the quoted text
        // names the field in the message.
        target.toolbarSystemMsg = Utils.findRequiredViewAsType(source, R.id.toolbar_system_msg, "field 'toolbarSystemMsg'", Toolbar.class);
        target.rvSystemMsg = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'rvSystemMsg'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind hits this check, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarSystemMsg = null;
        target.rvSystemMsg = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
