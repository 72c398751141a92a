/*
 * Finds the toolbar, the list view and the refresh layout of ClassificationDetailActivity by id in
 * a source view and assigns them to the activity's fields, and unbind() sets them back to null.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class ClassificationDetailActivity_ViewBinding<T extends ClassificationDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassificationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, and the quoted field text
    // names the field in the error.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.classificationDetailRv = Utils.findRequiredViewAsType(source, R.id.classification_detail_rv, "field 'classificationDetailRv'", RecyclerView.class);
    target.classificationDetailRefresh = Utils.findRequiredViewAsType(source, R.id.classification_detail_refresh, "field 'classificationDetailRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.classificationDetailRv = null;
    target.classificationDetailRefresh = null;

    // Releasing the target marks the binding as cleared.
    this.target = null;
  }
}
