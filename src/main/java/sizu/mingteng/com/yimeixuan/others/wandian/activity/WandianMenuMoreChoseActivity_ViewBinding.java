/*
 * Looks up the toolbar and the XRecyclerView by id when constructed and writes them into
 * WandianMenuMoreChoseActivity's toolbar and mRecyclerview fields. unbind writes null into both
 * and releases the activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import sizu.mingteng.com.yimeixuan.R;

/**
 * ButterKnife binding of WandianMenuMoreChoseActivity: its view fields; unbind clears them.
 */
public class WandianMenuMoreChoseActivity_ViewBinding<T extends WandianMenuMoreChoseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WandianMenuMoreChoseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_menuchose_toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_menuchose_recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, after the fields, so the first unbind works on a live activity. Any
    // later call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mRecyclerview = null;

    this.target = null;
  }
}
