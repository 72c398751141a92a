/*
 * Connects the step-three activity's toolbar, RecyclerView and complete button to views found in a
 * source view, and undoes that in unbind. The constructor stores the target, assigns the two view
 * fields and attaches a debouncing click listener that calls the activity's no-argument onClick;
 * unbind clears the fields, detaches the listener and drops the target.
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

public class GroupPurchaseUploadGoodsStepThreeActivity_ViewBinding<T extends GroupPurchaseUploadGoodsStepThreeActivity> implements Unbinder {
  protected T target;

  private View btnCompleteView;

  @UiThread
  public GroupPurchaseUploadGoodsStepThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarUploadGoodsGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_upload_goods_group_purchase, "field 'toolbarUploadGoodsGroupPurchase'", Toolbar.class);
    target.rvEditGoodsStepThree = Utils.findRequiredViewAsType(source, R.id.rv_edit_goods_step_three, "field 'rvEditGoodsStepThree'", RecyclerView.class);
    // The complete button has no field in the activity; only its View is kept here so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarUploadGoodsGroupPurchase = null;
    target.rvEditGoodsStepThree = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;

    this.target = null;
  }
}
