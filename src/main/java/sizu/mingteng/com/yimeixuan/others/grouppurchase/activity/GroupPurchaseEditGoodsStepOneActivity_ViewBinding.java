/*
 * The constructor looks up each required view by id and assigns it to the activity's field with
 * the declared type, then attaches a listener to the complete button. unbind reverses this in the
 * same order and may run only once.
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

import com.rengwuxian.materialedittext.MaterialEditText;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the first goods-editing step: name, type, images, description, single price, remark and
 * detail images. The complete button is routed to onClick.
 */
public class GroupPurchaseEditGoodsStepOneActivity_ViewBinding<T extends GroupPurchaseEditGoodsStepOneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the complete button so that unbind can remove its listener, because the activity keeps
   * no field for it.
   */
  private View view2131755370;

  @UiThread
  public GroupPurchaseEditGoodsStepOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarEditGoodsGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_goods_group_purchase, "field 'toolbarEditGoodsGroupPurchase'", Toolbar.class);
    // The name, description, price and remark inputs are bound as MaterialEditText, so a layout
    // using a plain EditText for these ids fails the type check at bind time.
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", MaterialEditText.class);
    target.rvEditGoodsTypeGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_edit_goods_type_group_purchase, "field 'rvEditGoodsTypeGroupPurchase'", RecyclerView.class);
    target.rvEditGoodsImgGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_edit_goods_img_group_purchase, "field 'rvEditGoodsImgGroupPurchase'", RecyclerView.class);
    target.etEditGoodsInfoGroupPurchase = Utils.findRequiredViewAsType(source, R.id.et_edit_goods_info_group_purchase, "field 'etEditGoodsInfoGroupPurchase'", MaterialEditText.class);
    target.etSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_single_price, "field 'etSinglePrice'", MaterialEditText.class);
    target.etEditGoodsRemarkPurchase = Utils.findRequiredViewAsType(source, R.id.et_edit_goods_remark_purchase, "field 'etEditGoodsRemarkPurchase'", MaterialEditText.class);
    target.rvEditGoodsImgDetailGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_edit_goods_img_detail_group_purchase, "field 'rvEditGoodsImgDetailGroupPurchase'", RecyclerView.class);
    // Only a click target is needed here, so the view is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view2131755370 = view;
    // The listener is debounced, so quick repeated taps on complete do not fire onClick twice.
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
    // A second call to unbind reaches this check with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarEditGoodsGroupPurchase = null;
    target.etGoodsName = null;
    target.rvEditGoodsTypeGroupPurchase = null;
    target.rvEditGoodsImgGroupPurchase = null;
    target.etEditGoodsInfoGroupPurchase = null;
    target.etSinglePrice = null;
    target.etEditGoodsRemarkPurchase = null;
    target.rvEditGoodsImgDetailGroupPurchase = null;

    // The listener is removed through the stored view because the activity keeps no field for the
    // complete button.
    view2131755370.setOnClickListener(null);
    view2131755370 = null;

    // Nulling target drops the reference to the activity and makes the check above reject any
    // later unbind.
    this.target = null;
  }
}
