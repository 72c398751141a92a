/*
 * Wires the activity's fields and taps to the inflated layout and later tears that wiring down.
 * The constructor looks up each view by id, casts it to the field's type and assigns it. The four
 * clickable views also get a debounced listener that forwards to target.onClick, where the view id
 * picks the action. unbind reverses all of this and may run only once.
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

public class MineIdentityMeiDaoActivity_ViewBinding<T extends MineIdentityMeiDaoActivity> implements Unbinder {
  protected T target;

  private View viewIdImageUrl1;

  private View viewIdImageUrl2;

  private View viewLicense;

  /**
   * The register button has no field on the activity, so this reference exists only so that unbind
   * can remove its listener.
   */
  private View viewBtnRegister;

  @UiThread
  public MineIdentityMeiDaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change fails at bind time rather than on first use.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", EditText.class);
    target.QQ = Utils.findRequiredViewAsType(source, R.id.QQ, "field 'QQ'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", EditText.class);
    target.honor = Utils.findRequiredViewAsType(source, R.id.honor, "field 'honor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idImageUrl_1, "field 'idImageUrl1' and method 'onClick'");
    target.idImageUrl1 = Utils.castView(view, R.id.idImageUrl_1, "field 'idImageUrl1'", ImageView.class);
    viewIdImageUrl1 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idImageUrl_2, "field 'idImageUrl2' and method 'onClick'");
    target.idImageUrl2 = Utils.castView(view, R.id.idImageUrl_2, "field 'idImageUrl2'", ImageView.class);
    viewIdImageUrl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.idNumber, "field 'idNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license_, "field 'license' and method 'onClick'");
    target.license = Utils.castView(view, R.id.license_, "field 'license'", ImageView.class);
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtMeidaoZfbName = Utils.findRequiredViewAsType(source, R.id.edt_meidao_zfb_name, "field 'edtMeidaoZfbName'", EditText.class);
    target.edtMeidaoZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_meidao_zfb_num, "field 'edtMeidaoZfbNum'", EditText.class);
    // Only the listener is attached here; nothing is cast because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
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
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.name = null;
    target.contact = null;
    target.address = null;
    target.skill = null;
    target.QQ = null;
    target.email = null;
    target.experience = null;
    target.honor = null;
    target.idImageUrl1 = null;
    target.idImageUrl2 = null;
    target.idNumber = null;
    target.license = null;
    target.edtMeidaoZfbName = null;
    target.edtMeidaoZfbNum = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // listeners.
    viewIdImageUrl1.setOnClickListener(null);
    viewIdImageUrl1 = null;
    viewIdImageUrl2.setOnClickListener(null);
    viewIdImageUrl2 = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;

    // Clearing target marks this binding as used up for the check at the top.
    this.target = null;
  }
}
