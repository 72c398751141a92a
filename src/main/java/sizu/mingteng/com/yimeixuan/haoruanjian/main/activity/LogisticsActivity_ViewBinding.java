/*
 * Wires LogisticsActivity's eight views from the inflated layout into the target's fields at
 * construction and sets them back to null on unbind, so the activity must not touch them after
 * unbinding.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.NoScrollGridView;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails here at bind time
    // rather than later.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.tvLogisticsWlzt = Utils.findRequiredViewAsType(source, R.id.tv_logistics_wlzt, "field 'tvLogisticsWlzt'", TextView.class);
    target.tvLogisticsFrome = Utils.findRequiredViewAsType(source, R.id.tv_logistics_frome, "field 'tvLogisticsFrome'", TextView.class);
    target.tvLogisticsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order_code, "field 'tvLogisticsOrderCode'", TextView.class);
    // The listview_wuliu view must be a NoScrollGridView in the layout; any other type makes this
    // lookup throw with the quoted field name.
    target.listviewWuliu = Utils.findRequiredViewAsType(source, R.id.listview_wuliu, "field 'listviewWuliu'", NoScrollGridView.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: the target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.tvLogisticsWlzt = null;
    target.tvLogisticsFrome = null;
    target.tvLogisticsOrderCode = null;
    target.listviewWuliu = null;
    target.llLoad = null;
    target.llPro = null;
    target.tvView = null;

    this.target = null;
  }
}
