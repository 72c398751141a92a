/*
 * Generated ButterKnife binding for AddAddressActivity. The constructor looks up each annotated
 * view by id and assigns it to the target field, failing with the field name in the message if a
 * required view is absent. It also wires the region row to onViewClicked through a debounced
 * listener. unbind reverses this by clearing every field and the listener; calling it a second
 * time throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View llSsqView;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wandianBannerTitle = Utils.findRequiredViewAsType(source, R.id.wandian_banner_title, "field 'wandianBannerTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_addr_add_toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.wandian_addr_name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.wandian_addr_phone_edit, "field 'phoneEdit'", EditText.class);
    target.detailEdit = Utils.findRequiredViewAsType(source, R.id.wandian_addrtail_edit, "field 'detailEdit'", EditText.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.wandian_set_default_cbox, "field 'cbox'", CheckBox.class);
    target.confirmAdd = Utils.findRequiredViewAsType(source, R.id.wandian_addr_confirm_add, "field 'confirmAdd'", TextView.class);
    target.edtSsq = Utils.findRequiredViewAsType(source, R.id.edt_ssq, "field 'edtSsq'", TextView.class);
    // The row is looked up once and used both for the llSsq field and for the onViewClicked click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'llSsq' and method 'onViewClicked'");
    target.llSsq = Utils.castView(view, R.id.ll_ssq, "field 'llSsq'", LinearLayout.class);
    llSsqView = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive in quick succession, so a
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wandianBannerTitle = null;
    target.toolbar = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.detailEdit = null;
    target.cbox = null;
    target.confirmAdd = null;
    target.edtSsq = null;
    target.llSsq = null;

    llSsqView.setOnClickListener(null);
    llSsqView = null;

    this.target = null;
  }
}
