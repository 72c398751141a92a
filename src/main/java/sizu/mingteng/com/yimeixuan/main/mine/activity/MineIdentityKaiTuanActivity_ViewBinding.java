/*
 * Connects MineIdentityKaiTuanActivity's annotated fields to views in the given layout and routes
 * clicks on the three image views and the submit button to its onClick. The constructor looks up
 * each required view by id, casts it to the field's type, and keeps the four clickable views so
 * that unbind can detach their listeners. unbind clears every field, listener and the target, so a
 * second call throws IllegalStateException.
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

public class MineIdentityKaiTuanActivity_ViewBinding<T extends MineIdentityKaiTuanActivity> implements Unbinder {
  protected T target;

  /**
   * These four view references exist only so that unbind can remove the click listeners; the other
   * views are stored on the target alone.
   */
  private View view2131755554;

  private View view2131755555;

  private View view2131755556;

  private View view2131755560;

  @UiThread
  public MineIdentityKaiTuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.idNumber, "field 'idNumber'", EditText.class);
    // The licence view is both a field and a click source, so it is looked up once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.license_, "field 'license' and method 'onClick'");
    target.license = Utils.castView(view, R.id.license_, "field 'license'", ImageView.class);
    view2131755554 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until the main thread
    // handles its next message, so a fast double tap calls onClick only once.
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
    target.edtKaituanZfbName = Utils.findRequiredViewAsType(source, R.id.edt_kaituan_zfb_name, "field 'edtKaituanZfbName'", EditText.class);
    target.edtKaituanZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_kaituan_zfb_num, "field 'edtKaituanZfbNum'", EditText.class);
    // The submit button has no field on the target; it is bound only for its click.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.name = null;
    target.contact = null;
    target.address = null;
    target.skill = null;
    target.idNumber = null;
    target.license = null;
    target.idImageUrl1 = null;
    target.idImageUrl2 = null;
    target.edtKaituanZfbName = null;
    target.edtKaituanZfbNum = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity after unbinding.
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
