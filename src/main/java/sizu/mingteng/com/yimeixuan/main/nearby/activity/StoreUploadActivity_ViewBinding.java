/*
 * Connects the store-upload form layout to a StoreUploadActivity. The constructor resolves each id
 * under source into typed fields on the activity, such as the toolbar, text inputs, tag layouts,
 * spinners and grid. It attaches click listeners that all call the activity's onViewClicked(View).
 * It also keeps its own references to the clickable views so that unbind() can remove those
 * listeners and null every field it set.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.NoScrollGridView;

/**
 * The bound on T lets any StoreUploadActivity subclass reuse this binder, because it inherits the
 * assigned fields and the click handler.
 */
public class StoreUploadActivity_ViewBinding<T extends StoreUploadActivity> implements Unbinder {
  /**
   * Serves both as the object being populated and as the bound/unbound flag that unbind tests.
   */
  protected T target;

  /**
   * Each of these fields holds one view that got a click listener here; two of them, for
   * btn_apply_now and iv_clear_address, exist only in the binder.
   */
  private View ivNearbyCoverImageView;

  private View nearbyShopFenleiView;

  private View txtNearbyUpDinweiView;

  private View btnApplyNowView;

  private View ivClearAddressView;

  @UiThread
  public StoreUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException at this point, with
    // the quoted field text in the message.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // This view is both stored on the activity and given a listener, so it is looked up once, then
    // cast, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_nearby_cover_image, "field 'ivNearbyCoverImage' and method 'onViewClicked'");
    target.ivNearbyCoverImage = Utils.castView(view, R.id.iv_nearby_cover_image, "field 'ivNearbyCoverImage'", ImageView.class);
    ivNearbyCoverImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editNearbyUploadAddress = Utils.findRequiredViewAsType(source, R.id.edit_nearby_upload_address, "field 'editNearbyUploadAddress'", EditText.class);
    target.youhuiFlowLayout = Utils.findRequiredViewAsType(source, R.id.youhui_flow_layout, "field 'youhuiFlowLayout'", FlowTagLayout.class);
    target.fuwuFlowLayout = Utils.findRequiredViewAsType(source, R.id.fuwu_flow_layout, "field 'fuwuFlowLayout'", FlowTagLayout.class);
    target.MoreFlowLayout = Utils.findRequiredViewAsType(source, R.id.more_flow_layout, "field 'MoreFlowLayout'", FlowTagLayout.class);
    target.gridviewXct = Utils.findRequiredViewAsType(source, R.id.gridview_xct, "field 'gridviewXct'", NoScrollGridView.class);
    // The three spinner ids carry a different prefix from their field names; the error message
    // quotes the field name, so a failure reports provinceSpinner and not the id.
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.wandian_province_spinner, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.wandian_city_spinner, "field 'citySpinner'", Spinner.class);
    target.downSpinner = Utils.findRequiredViewAsType(source, R.id.wandian_down_spinner, "field 'downSpinner'", Spinner.class);
    // An EditText that also gets a click listener, so taps on it are routed to onViewClicked like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.nearby_shop_fenlei, "field 'nearbyShopFenlei' and method 'onViewClicked'");
    target.nearbyShopFenlei = Utils.castView(view, R.id.nearby_shop_fenlei, "field 'nearbyShopFenlei'", EditText.class);
    nearbyShopFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtUpShopName = Utils.findRequiredViewAsType(source, R.id.edt_up_shop_name, "field 'edtUpShopName'", EditText.class);
    target.edtUpTelphone = Utils.findRequiredViewAsType(source, R.id.edt_up_telphone, "field 'edtUpTelphone'", EditText.class);
    target.edtUpBannerWords = Utils.findRequiredViewAsType(source, R.id.edt_up_banner_words, "field 'edtUpBannerWords'", EditText.class);
    target.edtUpMinimum = Utils.findRequiredViewAsType(source, R.id.edt_up_minimum, "field 'edtUpMinimum'", EditText.class);
    target.edtUpHighest = Utils.findRequiredViewAsType(source, R.id.edt_up_highest, "field 'edtUpHighest'", EditText.class);
    target.edtUpShopProfile = Utils.findRequiredViewAsType(source, R.id.edt_up_shop_profile, "field 'edtUpShopProfile'", EditText.class);
    target.edtUpCommodityProfile = Utils.findRequiredViewAsType(source, R.id.edt_up_commodity_profile, "field 'edtUpCommodityProfile'", EditText.class);
    target.keyFlowLayout = Utils.findRequiredViewAsType(source, R.id.key_flow_layout, "field 'keyFlowLayout'", FlowTagLayout.class);
    // The id txt_nearby_up_dinwei is stored in the field txt_dingwei; renaming either one means
    // updating both the lookup and the quoted field text.
    view = Utils.findRequiredView(source, R.id.txt_nearby_up_dinwei, "field 'txt_dingwei' and method 'onViewClicked'");
    target.txt_dingwei = Utils.castView(view, R.id.txt_nearby_up_dinwei, "field 'txt_dingwei'", TextView.class);
    txtNearbyUpDinweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtUpTelphonTwo = Utils.findRequiredViewAsType(source, R.id.edt_up_telphon_two, "field 'edtUpTelphonTwo'", EditText.class);
    // No target field is assigned for this view, so btnApplyNowView is the only reference used to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "method 'onViewClicked'");
    btnApplyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_address, "method 'onViewClicked'");
    ivClearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws, because target is nulled only after the first unbind has cleared
    // everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every view field set in the constructor is nulled here, 21 in all; a field added to the
    // constructor needs a matching line here.
    target.myTb = null;
    target.ivNearbyCoverImage = null;
    target.editNearbyUploadAddress = null;
    target.youhuiFlowLayout = null;
    target.fuwuFlowLayout = null;
    target.MoreFlowLayout = null;
    target.gridviewXct = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.downSpinner = null;
    target.nearbyShopFenlei = null;
    target.edtUpShopName = null;
    target.edtUpTelphone = null;
    target.edtUpBannerWords = null;
    target.edtUpMinimum = null;
    target.edtUpHighest = null;
    target.edtUpShopProfile = null;
    target.edtUpCommodityProfile = null;
    target.keyFlowLayout = null;
    target.txt_dingwei = null;
    target.edtUpTelphonTwo = null;

    // Removing each listener drops its captured reference to target, so none of these views keeps
    // the activity reachable after unbinding.
    ivNearbyCoverImageView.setOnClickListener(null);
    ivNearbyCoverImageView = null;
    nearbyShopFenleiView.setOnClickListener(null);
    nearbyShopFenleiView = null;
    txtNearbyUpDinweiView.setOnClickListener(null);
    txtNearbyUpDinweiView = null;
    btnApplyNowView.setOnClickListener(null);
    btnApplyNowView = null;
    ivClearAddressView.setOnClickListener(null);
    ivClearAddressView = null;

    // Cleared last, so the guard above rejects any further unbind call.
    this.target = null;
  }
}
