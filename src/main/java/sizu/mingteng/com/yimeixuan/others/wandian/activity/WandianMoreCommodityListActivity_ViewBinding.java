/*
 * Assigns the three view fields of WandianMoreCommodityListActivity from the source tree, and
 * throws if an id is missing or the view has the wrong type. It sets no listeners. unbind nulls
 * those fields and drops the target.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianMoreCommodityListActivity_ViewBinding<T extends WandianMoreCommodityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WandianMoreCommodityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.wandian_framelayout, "field 'framelayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.wandian_menu_title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_more_result_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framelayout = null;
    target.title = null;
    target.toolbar = null;

    this.target = null;
  }
}
