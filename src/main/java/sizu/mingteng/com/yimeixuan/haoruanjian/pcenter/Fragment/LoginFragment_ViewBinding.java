/*
 * Wires the login layout to its fragment. Both EditText inputs and the iv_zhengyan image become
 * fragment fields. That image, together with the txt_yinsi, txt_forget_pwd and txt_login views,
 * forwards each click to onViewClicked. The fragment reads the inputs through its fields, so they
 * are valid only between this constructor and unbind.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View viewTxtYinsi;

  private View viewIvZhengyan;

  private View viewTxtForgetPwd;

  private View viewTxtLogin;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    target.edtLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'edtLoginPwd'", EditText.class);
    // iv_zhengyan is looked up once as a View to attach the listener, then cast to ImageView for
    // the field. A view of the wrong type in the layout fails binding here.
    view = Utils.findRequiredView(source, R.id.iv_zhengyan, "field 'ivZhengyan' and method 'onViewClicked'");
    target.ivZhengyan = Utils.castView(view, R.id.iv_zhengyan, "field 'ivZhengyan'", ImageView.class);
    viewIvZhengyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text views are click targets only. They live in private fields so unbind can
    // detach their listeners, and onViewClicked has to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.txt_yinsi, "method 'onViewClicked'");
    viewTxtYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "method 'onViewClicked'");
    viewTxtForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "method 'onViewClicked'");
    viewTxtLogin = view;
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

    target.edtLoginPhone = null;
    target.edtLoginPwd = null;
    target.ivZhengyan = null;

    // Listeners are detached in field declaration order rather than binding order; each view is
    // cleared independently, so the order has no effect.
    viewTxtYinsi.setOnClickListener(null);
    viewTxtYinsi = null;
    viewIvZhengyan.setOnClickListener(null);
    viewIvZhengyan = null;
    viewTxtForgetPwd.setOnClickListener(null);
    viewTxtForgetPwd = null;
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;

    this.target = null;
  }
}
