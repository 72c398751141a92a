/*
 * Connects WandianUpLoadActivity's fields to views in a layout by id and forwards clicks back to
 * the activity. The constructor looks up each required view in source, casts it to the field's
 * type and stores it in target. Five clickable views also get a debouncing listener. Four of them
 * pass the clicked view to target.onClick(View), and the add-parameter view calls target.onClick()
 * with no argument. unbind reverses this: it nulls every bound field, removes the five listeners
 * and clears target, so a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianUpLoadActivity_ViewBinding<T extends WandianUpLoadActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null; listeners call through it.
   */
  protected T target;

  /**
   * The five clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewNext;

  private View viewAddParam;

  private View viewOutLook;

  private View viewFreePostage;

  private View viewAddSpec;

  @UiThread
  public WandianUpLoadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_commodity_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.wandian_upload_name, "field 'nameEdit'", EditText.class);
    target.descrptionEdit = Utils.findRequiredViewAsType(source, R.id.wandian_descrption_edit, "field 'descrptionEdit'", EditText.class);
    target.bannerRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_up_banner_recyclerview, "field 'bannerRecyclerview'", RecyclerView.class);
    target.wandianBannerTitle = Utils.findRequiredViewAsType(source, R.id.wandian_banner_title, "field 'wandianBannerTitle'", TextView.class);
    target.detailRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_up_detail_recyclerview, "field 'detailRecyclerview'", RecyclerView.class);
    target.paramRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_up_param_recyclerview, "field 'paramRecyclerview'", RecyclerView.class);
    // Clickable views are first found as plain Views so the same instance can be cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.wandian_upload_next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.wandian_upload_next, "field 'next'", TextView.class);
    viewNext = view;
    // The debouncing listener merges rapid repeated taps, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_add_param, "field 'addParam' and method 'onClick'");
    target.addParam = Utils.castView(view, R.id.wandian_add_param, "field 'addParam'", TextView.class);
    viewAddParam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view maps to the activity's no-argument onClick, unlike the other four clickable
        // views.
        target.onClick();
      }
    });
    target.specRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_add_spec_recyclerview, "field 'specRecyclerview'", RecyclerView.class);
    target.postageEdit = Utils.findRequiredViewAsType(source, R.id.wandian__up_postage, "field 'postageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_outlook, "field 'ivOutLook' and method 'onClick'");
    target.ivOutLook = Utils.castView(view, R.id.iv_outlook, "field 'ivOutLook'", ImageView.class);
    viewOutLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_up_postage_free, "field 'tvFreePostage' and method 'onClick'");
    target.tvFreePostage = Utils.castView(view, R.id.wandian_up_postage_free, "field 'tvFreePostage'", TextView.class);
    viewFreePostage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_spec, "field 'addSpec' and method 'onClick'");
    target.addSpec = Utils.castView(view, R.id.add_spec, "field 'addSpec'", TextView.class);
    viewAddSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editOrignalPrice = Utils.findRequiredViewAsType(source, R.id.edit_orignal_price, "field 'editOrignalPrice'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.nameEdit = null;
    target.descrptionEdit = null;
    target.bannerRecyclerview = null;
    target.wandianBannerTitle = null;
    target.detailRecyclerview = null;
    target.paramRecyclerview = null;
    target.next = null;
    target.addParam = null;
    target.specRecyclerview = null;
    target.postageEdit = null;
    target.ivOutLook = null;
    target.tvFreePostage = null;
    target.addSpec = null;
    target.editOrignalPrice = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAddParam.setOnClickListener(null);
    viewAddParam = null;
    viewOutLook.setOnClickListener(null);
    viewOutLook = null;
    viewFreePostage.setOnClickListener(null);
    viewFreePostage = null;
    viewAddSpec.setOnClickListener(null);
    viewAddSpec = null;

    this.target = null;
  }
}
