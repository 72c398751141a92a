/*
 * Binds the fifteen views of ShopkeeperRegisterActivity's layout to its @BindView fields. Clicks
 * on the two ID images and the yes and no buttons are routed to its onViewClicked, which tells
 * them apart by id. The four clickable views are also kept in private fields. unbind can then null
 * every target field and detach their listeners, and it may run only once per binding.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ShopkeeperRegisterActivity_ViewBinding<T extends ShopkeeperRegisterActivity> implements Unbinder {
  /**
   * Set to null once unbound; unbind checks this to reject a second call.
   */
  protected T target;

  /**
   * Holds one view that received a listener, so unbind can remove that listener.
   */
  private View view2131755582;

  private View view2131755583;

  private View view2131755585;

  private View view2131755586;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when its id is missing or the
   * view is of another class. The activity's layout must therefore contain all fifteen ids.
   */
  @UiThread
  public ShopkeeperRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.txtBearTime = Utils.findRequiredViewAsType(source, R.id.txt_bear_time, "field 'txtBearTime'", TextView.class);
    target.txtBearName = Utils.findRequiredViewAsType(source, R.id.txt_bear_name, "field 'txtBearName'", TextView.class);
    target.txtBearPhone = Utils.findRequiredViewAsType(source, R.id.txt_bear_phone, "field 'txtBearPhone'", TextView.class);
    target.txtBearQq = Utils.findRequiredViewAsType(source, R.id.txt_bear_qq, "field 'txtBearQq'", TextView.class);
    target.txtBearEmail = Utils.findRequiredViewAsType(source, R.id.txt_bear_email, "field 'txtBearEmail'", TextView.class);
    target.txtBearAddress = Utils.findRequiredViewAsType(source, R.id.txt_bear_address, "field 'txtBearAddress'", TextView.class);
    target.txtBearCongyeTime = Utils.findRequiredViewAsType(source, R.id.txt_bear_congye_time, "field 'txtBearCongyeTime'", TextView.class);
    target.txtBearTechang = Utils.findRequiredViewAsType(source, R.id.txt_bear_techang, "field 'txtBearTechang'", TextView.class);
    target.txtBearZhicheng = Utils.findRequiredViewAsType(source, R.id.txt_bear_zhicheng, "field 'txtBearZhicheng'", TextView.class);
    // Found as a plain View so the one reference can be cast into the field, remembered for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_bear_sfz_1, "field 'ivBearSfz1' and method 'onViewClicked'");
    target.ivBearSfz1 = Utils.castView(view, R.id.iv_bear_sfz_1, "field 'ivBearSfz1'", ImageView.class);
    view2131755582 = view;
    // While one click is being handled, further clicks on any debounced view are ignored until the
    // main thread has finished with it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bear_sfz_2, "field 'ivBearSfz2' and method 'onViewClicked'");
    target.ivBearSfz2 = Utils.castView(view, R.id.iv_bear_sfz_2, "field 'ivBearSfz2'", ImageView.class);
    view2131755583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID number text gets no listener and is only set to null in unbind.
    target.txtBearSfzNum = Utils.findRequiredViewAsType(source, R.id.txt_bear_sfz_num, "field 'txtBearSfzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bear_yes, "field 'btnBearYes' and method 'onViewClicked'");
    target.btnBearYes = Utils.castView(view, R.id.btn_bear_yes, "field 'btnBearYes'", Button.class);
    view2131755585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bear_no, "field 'btnBearNo' and method 'onViewClicked'");
    target.btnBearNo = Utils.castView(view, R.id.btn_bear_no, "field 'btnBearNo'", Button.class);
    view2131755586 = view;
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
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the fields through the local
    // copy.
    this.target = null;

    target.myTb = null;
    target.txtBearTime = null;
    target.txtBearName = null;
    target.txtBearPhone = null;
    target.txtBearQq = null;
    target.txtBearEmail = null;
    target.txtBearAddress = null;
    target.txtBearCongyeTime = null;
    target.txtBearTechang = null;
    target.txtBearZhicheng = null;
    target.ivBearSfz1 = null;
    target.ivBearSfz2 = null;
    target.txtBearSfzNum = null;
    target.btnBearYes = null;
    target.btnBearNo = null;

    // Removing each listener releases the anonymous class that captured target, so the views stop
    // referencing the activity.
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755585.setOnClickListener(null);
    view2131755585 = null;
    view2131755586.setOnClickListener(null);
    view2131755586 = null;
  }
}
