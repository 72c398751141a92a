/*
 * Connects MineIdentityMeiRongActivity to its layout. The constructor finds each required view by
 * id and stores it in the matching field of target. For the license view, the two ID image views
 * and the register button, it also adds a debouncing listener that forwards to target.onClick.
 * References to those four clickable views are kept so unbind can remove their listeners. unbind
 * then nulls every bound field and the target, and a second call throws.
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

public class MineIdentityMeiRongActivity_ViewBinding<T extends MineIdentityMeiRongActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These hold the clickable views only so that unbind can clear their listeners.
   */
  private View view2131755555;

  private View view2131755556;

  private View view2131755560;

  private View view2131755554;

  @UiThread
  public MineIdentityMeiRongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The string names the
    // field in that error message.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", EditText.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", EditText.class);
    target.honor = Utils.findRequiredViewAsType(source, R.id.honor, "field 'honor'", EditText.class);
    // The view is looked up once and then cast, so the same View object is used for both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.license_, "field 'license' and method 'onClick'");
    target.license = Utils.castView(view, R.id.license_, "field 'license'", ImageView.class);
    view2131755554 = view;
    // The debouncing wrapper ignores a click that arrives before the previous one has been
    // handled. This keeps a quick double tap from opening two pickers.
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
    target.edtMeirongZfbName = Utils.findRequiredViewAsType(source, R.id.edt_meirong_zfb_name, "field 'edtMeirongZfbName'", EditText.class);
    target.edtMeirongZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_meirong_zfb_num, "field 'edtMeirongZfbNum'", EditText.class);
    // The register button has no field on target, so this binding holds the only reference to it.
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
    // Guards against a second unbind call, which would otherwise dereference the cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.name = null;
    target.contact = null;
    target.address = null;
    target.skill = null;
    target.experience = null;
    target.honor = null;
    target.license = null;
    target.idImageUrl1 = null;
    target.idImageUrl2 = null;
    target.idNumber = null;
    target.edtMeirongZfbName = null;
    target.edtMeirongZfbNum = null;

    // Removing the listeners stops the views from calling into an activity that has been unbound.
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
