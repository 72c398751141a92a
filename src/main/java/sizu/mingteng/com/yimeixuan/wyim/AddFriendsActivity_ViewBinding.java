/*
 * Connects AddFriendsActivity's two @BindView fields to views found by id in a source view, and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type; its message names the field.
 */
package sizu.mingteng.com.yimeixuan.wyim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class AddFriendsActivity_ViewBinding<T extends AddFriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.addfriends_recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    target.meirongZhuanjiaToolbar = Utils.findRequiredViewAsType(source, R.id.meirong_zhuanjia_toolbar, "field 'meirongZhuanjiaToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.meirongZhuanjiaToolbar = null;

    this.target = null;
  }
}
