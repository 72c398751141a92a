/*
 * Butter Knife view binding for MineModifyPasswordActivity. The constructor fills the toolbar and
 * both text fields, and attaches a debounced click listener on the button that calls the
 * activity's no-argument onClick. unbind nulls the fields, detaches that listener and drops the
 * target; a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineModifyPasswordActivity_ViewBinding<T extends MineModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener it attached.
   */
  private View modifyBtnView;

  @UiThread
  public MineModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.modifyToolbar = Utils.findRequiredViewAsType(source, R.id.modify_toolbar, "field 'modifyToolbar'", Toolbar.class);
    target.modifyOld = Utils.findRequiredViewAsType(source, R.id.modify_old, "field 'modifyOld'", EditText.class);
    target.modifyNew = Utils.findRequiredViewAsType(source, R.id.modify_new, "field 'modifyNew'", EditText.class);
    // The description string names the bound method, so a missing button id fails at bind time
    // with that text.
    view = Utils.findRequiredView(source, R.id.modify_btn, "method 'onClick'");
    modifyBtnView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, which limits duplicate password requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modifyToolbar = null;
    target.modifyOld = null;
    target.modifyNew = null;

    // The listener is removed before the reference is dropped so the view no longer calls into the
    // released activity.
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;

    this.target = null;
  }
}
