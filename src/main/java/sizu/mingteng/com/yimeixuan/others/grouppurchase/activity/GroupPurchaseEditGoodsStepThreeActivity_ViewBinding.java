/*
 * Binds the toolbar and the step list of GroupPurchaseEditGoodsStepThreeActivity and routes taps
 * on the complete button to its onClick. unbind undoes both.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseEditGoodsStepThreeActivity_ViewBinding<T extends GroupPurchaseEditGoodsStepThreeActivity> implements Unbinder {
  protected T target;

  /**
   * The complete button is kept here rather than in the activity, so its listener can be removed
   * on unbind.
   */
  private View view2131755367;

  @UiThread
  public GroupPurchaseEditGoodsStepThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarEditGoodsGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_goods_group_purchase, "field 'toolbarEditGoodsGroupPurchase'", Toolbar.class);
    target.rvEditGoodsStepThree = Utils.findRequiredViewAsType(source, R.id.rv_edit_goods_step_three, "field 'rvEditGoodsStepThree'", RecyclerView.class);
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs onClick once.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarEditGoodsGroupPurchase = null;
    target.rvEditGoodsStepThree = null;

    // The stored view is used here because the activity has no field for the button.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;

    this.target = null;
  }
}
