/*
 * Fills MoreDynamicActivity's five view fields from the inflated layout by id, each required to
 * exist with the stated type. No click listeners are attached. unbind nulls every field and drops
 * the target, so a second call throws IllegalStateException.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MoreDynamicActivity_ViewBinding<T extends MoreDynamicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.barMenu = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_menu, "field 'barMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dream_more_dynamic_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.dream_more_dynamic_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTitle = null;
    target.barMenu = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
