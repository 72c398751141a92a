/*
 * Connects RegisterFragment's annotated view fields and its click handler to the views of an
 * inflated layout. The constructor looks up each required view by id, casts it to the field's
 * declared type and assigns it on the target. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps each such view in its own
 * field. unbind reverses all of this: it nulls the target's fields, removes the listeners, clears
 * the stored views and then the target itself. A second unbind call therefore throws.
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

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * These view fields keep the clickable views alive after binding so unbind can detach their
   * listeners later.
   */
  private View view2131756610;

  private View view2131756701;

  private View view2131756703;

  private View view2131756705;

  private View view2131756704;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws, and the quoted field
    // description is used in the message.
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", EditText.class);
    target.edtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edt_register_pwd, "field 'edtRegisterPwd'", EditText.class);
    target.edtRegisterPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_register_pwd2, "field 'edtRegisterPwd2'", EditText.class);
    target.edtYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_yanzhengma, "field 'edtYanzhengma'", EditText.class);
    // The countdown is both a field and a click target, so it is looked up once as a plain View,
    // then cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.register_countdown, "field 'mCountdown' and method 'onViewClicked'");
    target.mCountdown = Utils.castView(view, R.id.register_countdown, "field 'mCountdown'", CountdownButton.class);
    view2131756703 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then forwards the clicked view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRegisterName = Utils.findRequiredViewAsType(source, R.id.edt_register_name, "field 'edtRegisterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zhengyan, "field 'ivZhengyan' and method 'onViewClicked'");
    target.ivZhengyan = Utils.castView(view, R.id.iv_zhengyan, "field 'ivZhengyan'", ImageView.class);
    view2131756610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhengyan2, "field 'ivZhengyan2' and method 'onViewClicked'");
    target.ivZhengyan2 = Utils.castView(view, R.id.iv_zhengyan2, "field 'ivZhengyan2'", ImageView.class);
    view2131756701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_xieyi and txt_register have no field on the target; they are bound only for their click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_xieyi, "method 'onViewClicked'");
    view2131756704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'onViewClicked'");
    view2131756705 = view;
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
    // Guards against a second unbind, since the target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtRegisterPhone = null;
    target.edtRegisterPwd = null;
    target.edtRegisterPwd2 = null;
    target.edtYanzhengma = null;
    target.mCountdown = null;
    target.edtRegisterName = null;
    target.ivZhengyan = null;
    target.ivZhengyan2 = null;

    // Each stored view loses its listener before the reference is dropped, so later clicks no
    // longer reach the fragment.
    view2131756703.setOnClickListener(null);
    view2131756703 = null;
    view2131756610.setOnClickListener(null);
    view2131756610 = null;
    view2131756701.setOnClickListener(null);
    view2131756701 = null;
    view2131756704.setOnClickListener(null);
    view2131756704 = null;
    view2131756705.setOnClickListener(null);
    view2131756705 = null;

    this.target = null;
  }
}
