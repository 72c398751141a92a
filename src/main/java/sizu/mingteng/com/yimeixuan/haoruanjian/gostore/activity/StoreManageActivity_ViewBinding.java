/*
 * Connects a StoreManageActivity to its layout. The constructor looks up the toolbar into the
 * activity's field and attaches a debounced click listener to four row views. Each listener
 * forwards to the same onViewClicked, which receives the clicked view to tell the rows apart. The
 * four views are kept in private fields so that unbind can detach their listeners; unbind then
 * clears the activity's field and its own target, and may run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class StoreManageActivity_ViewBinding<T extends StoreManageActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the binding has already been
   * released.
   */
  protected T target;

  private View viewLlYgManage;

  private View viewLlYjManage;

  private View viewLlSpManage;

  private View viewLlZpManage;

  @UiThread
  public StoreManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a Toolbar, so a layout change
    // fails at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.product_manage_tb, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_yg_manage, "method 'onViewClicked'");
    viewLlYgManage = view;
    // The debounced listener filters rapid repeat taps before passing the tapped view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yj_manage, "method 'onViewClicked'");
    viewLlYjManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sp_manage, "method 'onViewClicked'");
    viewLlSpManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zp_manage, "method 'onViewClicked'");
    viewLlZpManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so a view
    // that outlives the activity does not keep the activity reachable.
    viewLlYgManage.setOnClickListener(null);
    viewLlYgManage = null;
    viewLlYjManage.setOnClickListener(null);
    viewLlYjManage = null;
    viewLlSpManage.setOnClickListener(null);
    viewLlSpManage = null;
    viewLlZpManage.setOnClickListener(null);
    viewLlZpManage = null;

    // Cleared last so that the guard above rejects any later unbind.
    this.target = null;
  }
}
