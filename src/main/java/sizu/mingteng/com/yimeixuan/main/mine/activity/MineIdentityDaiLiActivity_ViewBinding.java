/*
 * Connects MineIdentityDaiLiActivity to its layout: the constructor looks up each view in source,
 * casts it and stores it in the matching target field, and gives the license, both ID image views
 * and the register button a click listener that forwards to target.onClick. The four clickable
 * views are kept in fields so unbind can detach their listeners later. unbind clears every view
 * field and the target, and a second call fails, so it must run exactly once, after the activity
 * is done with its views.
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

public class MineIdentityDaiLiActivity_ViewBinding<T extends MineIdentityDaiLiActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target marks the bindings as cleared.
   */
  protected T target;

  private View view2131755554;

  private View view2131755555;

  private View view2131755556;

  private View view2131755560;

  @UiThread
  public MineIdentityDaiLiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", EditText.class);
    // The license view needs both a field and a click handler, so it is found once as a plain View
    // and then cast, and the same View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.license_, "field 'license' and method 'onClick'");
    target.license = Utils.castView(view, R.id.license_, "field 'license'", ImageView.class);
    view2131755554 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after
    // this one, which stops a quick double tap from opening two pickers.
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
    target.edtDailiZfbName = Utils.findRequiredViewAsType(source, R.id.edt_daili_zfb_name, "field 'edtDailiZfbName'", EditText.class);
    target.edtDailiZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_daili_zfb_num, "field 'edtDailiZfbNum'", EditText.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", EditText.class);
    // The register button is bound only for its click, so no target field is set and only the
    // local View is stored.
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
    // A second unbind, or one after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields stops the activity from holding its views once bindings are cleared.
    target.myTb = null;
    target.name = null;
    target.contact = null;
    target.address = null;
    target.skill = null;
    target.license = null;
    target.idImageUrl1 = null;
    target.idImageUrl2 = null;
    target.idNumber = null;
    target.edtDailiZfbName = null;
    target.edtDailiZfbNum = null;
    target.experience = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, and the stored View is then dropped.
    view2131755554.setOnClickListener(null);
    view2131755554 = null;
    view2131755555.setOnClickListener(null);
    view2131755555 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755560.setOnClickListener(null);
    view2131755560 = null;

    // Clearing target last arms the check above, so any later unbind call throws.
    this.target = null;
  }
}
