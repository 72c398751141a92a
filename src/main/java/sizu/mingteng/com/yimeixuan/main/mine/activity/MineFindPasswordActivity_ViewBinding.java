/*
 * Wires MineFindPasswordActivity's layout into the activity. It looks up the three EditText fields
 * and the CountdownButton by id, stores them on the target, and routes taps on the countdown
 * button, the back icon and the submit text to one onViewClicked(View) method, which gets the
 * tapped view to tell them apart. The constructor runs once on the UI thread with the inflated
 * root as source, and unbind undoes it by clearing the target's fields and the listeners. A
 * missing id or a view of the wrong class throws during binding.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class MineFindPasswordActivity_ViewBinding<T extends MineFindPasswordActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  /**
   * Kept only so unbind can detach the listener. The same view is also stored in
   * target.findCountdown.
   */
  private View viewFindCountdown;

  private View viewTxtFindSubmit;

  @UiThread
  public MineFindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtFindPhone = Utils.findRequiredViewAsType(source, R.id.edt_find_phone, "field 'edtFindPhone'", EditText.class);
    target.edtFindCode = Utils.findRequiredViewAsType(source, R.id.edt_find_code, "field 'edtFindCode'", EditText.class);
    target.edtFindPwd = Utils.findRequiredViewAsType(source, R.id.edt_find_pwd, "field 'edtFindPwd'", EditText.class);
    // One lookup serves both the field and the listener. The description string names both, so a
    // missing-view error says what needed the view.
    view = Utils.findRequiredView(source, R.id.find_countdown, "field 'findCountdown' and method 'onViewClicked'");
    target.findCountdown = Utils.castView(view, R.id.find_countdown, "field 'findCountdown'", CountdownButton.class);
    viewFindCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_find_submit, "method 'onViewClicked'");
    viewTxtFindSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtFindPhone = null;
    target.edtFindCode = null;
    target.edtFindPwd = null;
    target.findCountdown = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFindCountdown.setOnClickListener(null);
    viewFindCountdown = null;
    viewTxtFindSubmit.setOnClickListener(null);
    viewTxtFindSubmit = null;

    this.target = null;
  }
}
