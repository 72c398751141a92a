/*
 * Links the step-two upload activity to its layout: it assigns the toolbar, three RecyclerViews
 * for colour, specification and group price, the next-step Button and the root RelativeLayout, and
 * attaches debouncing listeners to four clickable views. The next-step button calls the activity's
 * no-argument onClick, while the three add views all call onClick(View) with the tapped view, so
 * that method receives a different view for each. unbind nulls every field, detaches each listener
 * and clears target, after which a further unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseUploadGoodsStepTwoActivity_ViewBinding<T extends GroupPurchaseUploadGoodsStepTwoActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove their listeners; the three add views have no
   * field in the activity.
   */
  private View btnNextStepView;
  private View addColorView;
  private View addSpecificationsView;
  private View addGroupPurchasePriceView;

  @UiThread
  public GroupPurchaseUploadGoodsStepTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarUploadGoodsGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_upload_goods_group_purchase, "field 'toolbarUploadGoodsGroupPurchase'", Toolbar.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
    target.rvGroupPurchasePrice = Utils.findRequiredViewAsType(source, R.id.rv_group_purchase_price, "field 'rvGroupPurchasePrice'", RecyclerView.class);
    // The view is looked up once and then cast to Button for the field, so the field and the
    // listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The root layout is only stored, with no listener attached.
    target.activityGroupPurchaseGoodsUploadStepTwo = Utils.findRequiredViewAsType(source, R.id.activity_group_purchase_goods_upload_step_two, "field 'activityGroupPurchaseGoodsUploadStepTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_color, "method 'onClick'");
    addColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick(View) see which of the three add views was tapped, since all
        // three call the same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_specifications, "method 'onClick'");
    addSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_group_purchase_price, "method 'onClick'");
    addGroupPurchasePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarUploadGoodsGroupPurchase = null;
    target.rvColor = null;
    target.rvSpecifications = null;
    target.rvGroupPurchasePrice = null;
    target.btnNextStep = null;
    target.activityGroupPurchaseGoodsUploadStepTwo = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    addColorView.setOnClickListener(null);
    addColorView = null;
    addSpecificationsView.setOnClickListener(null);
    addSpecificationsView = null;
    addGroupPurchasePriceView.setOnClickListener(null);
    addGroupPurchasePriceView = null;

    this.target = null;
  }
}
