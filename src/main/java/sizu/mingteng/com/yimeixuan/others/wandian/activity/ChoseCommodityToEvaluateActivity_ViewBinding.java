/*
 * Finds the RecyclerView and Toolbar in the activity's layout by id and assigns them to its
 * recyclerview and toolbar fields. unbind puts both back to null and forgets the activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import sizu.mingteng.com.yimeixuan.R;

/**
 * ButterKnife binding of ChoseCommodityToEvaluateActivity: its view fields; unbind clears them.
 */
public class ChoseCommodityToEvaluateActivity_ViewBinding<T extends ChoseCommodityToEvaluateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChoseCommodityToEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_evaluate_chose_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_evaluate_chose_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: with target already null it throws IllegalStateException
    // instead of writing into an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.toolbar = null;

    this.target = null;
  }
}
