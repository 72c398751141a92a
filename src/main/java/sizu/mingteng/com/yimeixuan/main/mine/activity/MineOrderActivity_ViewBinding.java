/*
 * Binds MineOrderActivity's toolbar and routes taps on four views (my_order_taobao,
 * my_order_shendeng, my_order_express, my_order_group) to onClick(View), which can branch on the
 * tapped view's id. Only the toolbar is stored on the activity. The four views stay in this
 * binding so unbind can detach their listeners. It runs once on the UI thread with the inflated
 * root as source.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineOrderActivity_ViewBinding<T extends MineOrderActivity> implements Unbinder {
  protected T target;
  private View viewmy_order_taobao;
  private View viewmy_order_shendeng;
  private View viewmy_order_express;
  private View viewmy_order_group;

  @UiThread
  public MineOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar is a field only, so it has no listener to clear.
    target.myOrderTb = Utils.findRequiredViewAsType(source, R.id.my_order_tb, "field 'myOrderTb'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.my_order_taobao, "method 'onClick'");
    viewmy_order_taobao = view;
    // Each listener captures the final target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_shendeng, "method 'onClick'");
    viewmy_order_shendeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_express, "method 'onClick'");
    viewmy_order_express = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_group, "method 'onClick'");
    viewmy_order_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myOrderTb = null;

    // Detaching the listeners drops the views' references to the captured activity.
    viewmy_order_taobao.setOnClickListener(null);
    viewmy_order_taobao = null;
    viewmy_order_shendeng.setOnClickListener(null);
    viewmy_order_shendeng = null;
    viewmy_order_express.setOnClickListener(null);
    viewmy_order_express = null;
    viewmy_order_group.setOnClickListener(null);
    viewmy_order_group = null;

    this.target = null;
  }
}
