/*
 * Binds BannerImgeActivity's web view and toolbar fields to views found by id in a source view,
 * and clears them again in unbind. Each lookup throws an exception naming the field when the id is
 * absent or the view has another type.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

public class BannerImgeActivity_ViewBinding<T extends BannerImgeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BannerImgeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.Webview = Utils.findRequiredViewAsType(source, R.id.banne_webview, "field 'Webview'", CustWebView.class);
    target.combinationToolbar = Utils.findRequiredViewAsType(source, R.id.combination_toolbar, "field 'combinationToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: it is nulled here, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Webview = null;
    target.combinationToolbar = null;
  }
}
