/*
 * Wires the step-two goods editing screen's views into the activity's fields and routes taps on
 * the next-step button to its onClick(). The constructor looks up each view in source by id and
 * fails if one is missing or has another type. It keeps the button in view2131755370 so that
 * unbind() can detach its listener later. unbind() may run only once, after construction: it nulls
 * the activity's view fields, clears the listener and drops target, and a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseEditGoodsStepTwoActivity_ViewBinding<T extends GroupPurchaseEditGoodsStepTwoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects a
   * repeated call.
   */
  protected T target;

  /**
   * Held only so unbind() can remove the click listener installed on the next-step button.
   */
  private View view2131755370;

  @UiThread
  public GroupPurchaseEditGoodsStepTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarEditGoodsGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_goods_group_purchase, "field 'toolbarEditGoodsGroupPurchase'", Toolbar.class);
    target.tvAddColor = Utils.findRequiredViewAsType(source, R.id.tv_add_color, "field 'tvAddColor'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.tvAddSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_add_specifications, "field 'tvAddSpecifications'", TextView.class);
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
    target.tvAddGroupPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_add_group_purchase_price, "field 'tvAddGroupPurchasePrice'", TextView.class);
    target.rvGroupPurchasePrice = Utils.findRequiredViewAsType(source, R.id.rv_group_purchase_price, "field 'rvGroupPurchasePrice'", RecyclerView.class);
    target.tvTipUpload = Utils.findRequiredViewAsType(source, R.id.tv_tip_upload, "field 'tvTipUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view2131755370 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick() once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarEditGoodsGroupPurchase = null;
    target.tvAddColor = null;
    target.rvColor = null;
    target.tvAddSpecifications = null;
    target.rvSpecifications = null;
    target.tvAddGroupPurchasePrice = null;
    target.rvGroupPurchasePrice = null;
    target.tvTipUpload = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    view2131755370.setOnClickListener(null);
    view2131755370 = null;

    this.target = null;
  }
}
