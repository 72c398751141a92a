/*
 * ButterKnife view binder for RuleActivity: the constructor finds the toolbar and web view by id
 * and assigns them to the activity's fields, and unbind clears them.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

public class RuleActivity_ViewBinding<T extends RuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from the layout or has a different
    // type.
    target.ruleToolbar = Utils.findRequiredViewAsType(source, R.id.rule_toolbar, "field 'ruleToolbar'", Toolbar.class);
    target.ruleWebview = Utils.findRequiredViewAsType(source, R.id.rule_webview, "field 'ruleWebview'", CustWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ruleToolbar = null;
    target.ruleWebview = null;

    this.target = null;
  }
}
