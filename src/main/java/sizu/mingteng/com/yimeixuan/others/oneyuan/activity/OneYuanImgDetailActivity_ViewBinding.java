/*
 * Binds OneYuanImgDetailActivity's toolbar and CustWebView fields to views under a source view,
 * and nulls them on unbind.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

public class OneYuanImgDetailActivity_ViewBinding<T extends OneYuanImgDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OneYuanImgDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing under source or the view has another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", CustWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.imgDetail = null;

    this.target = null;
  }
}
