/*
 * Copies the four views with the given ids from source into the detail activity's fields, checking
 * each one's type as it goes. unbind sets the four fields and the stored target to null, so the
 * views can be released. A second call finds target already null and throws IllegalStateException,
 * which stops a double unbind from passing unnoticed.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ProjectDreamDetailActivity_ViewBinding<T extends ProjectDreamDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectDreamDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.peojectDetailContent = Utils.findRequiredViewAsType(source, R.id.peoject_detail_content, "field 'peojectDetailContent'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTitle = null;
    target.toolbar = null;
    target.peojectDetailContent = null;
    target.imgRv = null;

    this.target = null;
  }
}
