/*
 * Butter Knife binding for MonopolyActivity: the constructor fills tvTitle, toolbar and
 * framelayout from the source view, and unbind sets them back to null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MonopolyActivity_ViewBinding<T extends MonopolyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MonopolyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the bound
        // layout must contain all three ids with these view types.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.monopoly_toolbar, "field 'toolbar'", Toolbar.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.monopoly_framelayout, "field 'framelayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.toolbar = null;
        target.framelayout = null;

        this.target = null;
    }
}
