/*
 * Binds MineLoginActivity's toolbar and its phone and password inputs. Taps on five clickable
 * views go to the single onClick(View) method, which gets the tapped view and can branch on its
 * id. The clickable views are not stored on the activity, so this binding keeps them in order for
 * unbind to remove their listeners. A missing id or a wrong class throws during binding, and
 * unbind throws if it runs twice.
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

public class MineLoginActivity_ViewBinding<T extends MineLoginActivity> implements Unbinder {
  protected T target;
  /**
   * One field per clickable view. Each is set in the constructor and nulled in unbind after its
   * listener is removed.
   */
  private View viewlogin_register;
  private View viewlogin_login;
  private View viewlogin_find_password;
  private View viewtxt_yinsi;
  private View viewlogin_judge_register;

  @UiThread
  public MineLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'loginToolbar'", Toolbar.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    // The message names only the method, since the activity has no field for this view. A missing
    // login_register id throws IllegalStateException quoting it.
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onClick'");
    viewlogin_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "method 'onClick'");
    viewlogin_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_find_password, "method 'onClick'");
    viewlogin_find_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yinsi, "method 'onClick'");
    viewtxt_yinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_judge_register, "method 'onClick'");
    viewlogin_judge_register = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginToolbar = null;
    target.loginPhone = null;
    target.loginPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewlogin_register.setOnClickListener(null);
    viewlogin_register = null;
    viewlogin_login.setOnClickListener(null);
    viewlogin_login = null;
    viewlogin_find_password.setOnClickListener(null);
    viewlogin_find_password = null;
    viewtxt_yinsi.setOnClickListener(null);
    viewtxt_yinsi = null;
    viewlogin_judge_register.setOnClickListener(null);
    viewlogin_judge_register = null;

    this.target = null;
  }
}
