/*
 * Connects UploadCouponsActivity's fields and its click handler to the inflated layout. The
 * constructor finds each view by id in the source view, casts it and assigns it to the activity.
 * It also attaches debounced click listeners to the start-date label, the end-date label and the
 * submit button, all forwarding to onViewClicked. unbind reverses this by nulling the fields,
 * detaching the listeners and dropping the target. A second unbind call throws.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class UploadCouponsActivity_ViewBinding<T extends UploadCouponsActivity> implements Unbinder {
  /**
   * Held only until unbind, which nulls it; that null is what makes a repeat unbind detectable.
   */
  protected T target;

  /**
   * These three clickable views are kept only so unbind can remove their listeners.
   */
  private View starTimeView;
  private View endTimeView;
  private View getButtonView;

  @UiThread
  public UploadCouponsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or has the
    // wrong type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_star_time, "field 'txtStarTime' and method 'onViewClicked'");
    target.txtStarTime = Utils.castView(view, R.id.txt_star_time, "field 'txtStarTime'", TextView.class);
    starTimeView = view;
    // The debounced listener keeps a burst of taps from each reaching onViewClicked, which would
    // otherwise open several dialogs or send several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onViewClicked'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.edtJiazhi = Utils.findRequiredViewAsType(source, R.id.edt_jiazhi, "field 'edtJiazhi'", EditText.class);
    target.edtXiaofei = Utils.findRequiredViewAsType(source, R.id.edt_xiaofei, "field 'edtXiaofei'", EditText.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.btnMeifei = Utils.findRequiredViewAsType(source, R.id.btn_meifei, "field 'btnMeifei'", Button.class);
    target.edtConditionsmoney = Utils.findRequiredViewAsType(source, R.id.edt_conditionsmoney, "field 'edtConditionsmoney'", EditText.class);
    // The submit button has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_get, "method 'onViewClicked'");
    getButtonView = view;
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
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.txtStarTime = null;
    target.txtEndTime = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radioGroup = null;
    target.edtJiazhi = null;
    target.edtXiaofei = null;
    target.edtNum = null;
    target.btnMeifei = null;
    target.edtConditionsmoney = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    starTimeView.setOnClickListener(null);
    starTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    getButtonView.setOnClickListener(null);
    getButtonView = null;

    this.target = null;
  }
}
