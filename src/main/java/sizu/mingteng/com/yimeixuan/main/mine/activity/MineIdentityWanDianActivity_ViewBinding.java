/*
 * Connects MineIdentityWanDianActivity to its inflated layout. The constructor looks up each view
 * in source, stores it in the matching activity field, and attaches click listeners that forward
 * to the activity's single onClick. The four clickable views are also kept here, so unbind can
 * detach their listeners and clear every reference. Both construction and unbind are marked to run
 * on the UI thread, and unbind works only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineIdentityWanDianActivity_ViewBinding<T extends MineIdentityWanDianActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept so unbind can remove their listeners; btn_register has no field in the
   * activity, so its reference lives only here.
   */
  private View view2131755554;

  private View view2131755555;

  private View view2131755556;

  private View view2131755560;

  @UiThread
  public MineIdentityWanDianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a mismatched layout fails at bind time instead of on first use.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license_, "field 'license' and method 'onClick'");
    target.license = Utils.castView(view, R.id.license_, "field 'license'", ImageView.class);
    view2131755554 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // pickers or send two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idImageUrl_1, "field 'idImageUrl1' and method 'onClick'");
    target.idImageUrl1 = Utils.castView(view, R.id.idImageUrl_1, "field 'idImageUrl1'", ImageView.class);
    view2131755555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idImageUrl_2, "field 'idImageUrl2' and method 'onClick'");
    target.idImageUrl2 = Utils.castView(view, R.id.idImageUrl_2, "field 'idImageUrl2'", ImageView.class);
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.idNumber, "field 'idNumber'", EditText.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", EditText.class);
    target.edtWandianZfbName = Utils.findRequiredViewAsType(source, R.id.edt_wandian_zfb_name, "field 'edtWandianZfbName'", EditText.class);
    target.edtWandianZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_wandian_zfb_num, "field 'edtWandianZfbNum'", EditText.class);
    // The register button is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131755560 = view;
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
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.name = null;
    target.contact = null;
    target.address = null;
    target.license = null;
    target.idImageUrl1 = null;
    target.idImageUrl2 = null;
    target.idNumber = null;
    target.shopname = null;
    target.edtWandianZfbName = null;
    target.edtWandianZfbNum = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // activity through those callbacks.
    view2131755554.setOnClickListener(null);
    view2131755554 = null;
    view2131755555.setOnClickListener(null);
    view2131755555 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755560.setOnClickListener(null);
    view2131755560 = null;

    this.target = null;
  }
}
