/*
 * Binds SignRuleActivity's toolbar and rule web view from the inflated layout and nulls both
 * fields on unbind. It attaches no click listeners, so there are no views to release.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

public class SignRuleActivity_ViewBinding<T extends SignRuleActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SignRuleActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the message
        // names the quoted field.
        target.toolBarRuleSign = Utils.findRequiredViewAsType(source, R.id.tool_bar_rule_sign, "field 'toolBarRuleSign'", Toolbar.class);
        target.signRuleWebview = Utils.findRequiredViewAsType(source, R.id.sign_rule_webview, "field 'signRuleWebview'", CustWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBarRuleSign = null;
        target.signRuleWebview = null;

        this.target = null;
    }
}
