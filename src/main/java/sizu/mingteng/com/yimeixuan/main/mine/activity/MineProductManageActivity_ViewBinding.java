/*
 * Binds MineProductManageActivity's toolbar and routes taps on five entries (my_product_taobao,
 * my_product_store, my_product_shendeng, my_product_group, my_daodian_duihuan) to the single
 * onClick(View). The tapped view is passed along so the activity can branch on its id. Only the
 * toolbar becomes an activity field. The five views are held here so unbind can detach them.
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

public class MineProductManageActivity_ViewBinding<T extends MineProductManageActivity> implements Unbinder {
  protected T target;
  /**
   * Each of these five is assigned in the constructor and must be cleared in unbind. Adding a
   * clickable id means adding a field, a registration and a removal.
   */
  private View viewmy_product_taobao;
  private View viewmy_product_store;
  private View viewmy_product_shendeng;
  private View viewmy_product_group;
  private View viewmy_daodian_duihuan;

  @UiThread
  public MineProductManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.productManageTb = Utils.findRequiredViewAsType(source, R.id.product_manage_tb, "field 'productManageTb'", Toolbar.class);
    // Taps are debounced, so two taps in quick succession give one onClick call.
    view = Utils.findRequiredView(source, R.id.my_product_taobao, "method 'onClick'");
    viewmy_product_taobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_product_store, "method 'onClick'");
    viewmy_product_store = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_product_shendeng, "method 'onClick'");
    viewmy_product_shendeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_product_group, "method 'onClick'");
    viewmy_product_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_daodian_duihuan, "method 'onClick'");
    viewmy_daodian_duihuan = view;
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
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productManageTb = null;

    // Removing each listener drops the path from the view back to the activity that the
    // constructor set up.
    viewmy_product_taobao.setOnClickListener(null);
    viewmy_product_taobao = null;
    viewmy_product_store.setOnClickListener(null);
    viewmy_product_store = null;
    viewmy_product_shendeng.setOnClickListener(null);
    viewmy_product_shendeng = null;
    viewmy_product_group.setOnClickListener(null);
    viewmy_product_group = null;
    viewmy_daodian_duihuan.setOnClickListener(null);
    viewmy_daodian_duihuan = null;

    this.target = null;
  }
}
