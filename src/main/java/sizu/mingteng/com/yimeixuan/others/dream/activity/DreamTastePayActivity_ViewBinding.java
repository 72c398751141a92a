/*
 * Connects DreamTastePayActivity's fields to views found under a given root and wires their click
 * handlers, then undoes both in unbind(). The constructor looks up each view by id and assigns the
 * typed ones to the target's fields. It also keeps its own references to the five clickable views
 * so their listeners can be removed later. unbind() must run at most once, after the views are no
 * longer needed.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the payment choices, the code field and its countdown button; the three choice rows and the
 * pay button go to target.onViewClicked(View), the countdown button to target.onViewClicked().
 */
public class DreamTastePayActivity_ViewBinding<T extends DreamTastePayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach the listener; the target's own field is cleared separately.
   */
  private View viewWandianPayCountdown;

  private View viewPayDtZhifubao;

  private View viewPayDtWeixin;

  private View viewPayDtMjb;

  private View viewPayDtButton;

  @UiThread
  public DreamTastePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view has another
    // type. The quoted text names the field in that error.
    target.payToolbar = Utils.findRequiredViewAsType(source, R.id.pay_toolbar, "field 'payToolbar'", Toolbar.class);
    target.btnPayDtZhifubao = Utils.findRequiredViewAsType(source, R.id.btn_pay_dt_zhifubao, "field 'btnPayDtZhifubao'", RadioButton.class);
    target.btnPayDtMjb = Utils.findRequiredViewAsType(source, R.id.btn_pay_dt_mjb, "field 'btnPayDtMjb'", RadioButton.class);
    target.btnPayDtWeixin = Utils.findRequiredViewAsType(source, R.id.btn_pay_dt_weixin, "field 'btnPayDtWeixin'", RadioButton.class);
    target.edtWriteYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_write_yanzhengma, "field 'edtWriteYanzhengma'", EditText.class);
    // The view is fetched once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.wandian_pay_countdown, "field 'wandianPayCountdown' and method 'onViewClicked'");
    target.wandianPayCountdown = Utils.castView(view, R.id.wandian_pay_countdown, "field 'wandianPayCountdown'", CountdownButton.class);
    viewWandianPayCountdown = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted reset
    // runs on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlZhifuYanzhengma = Utils.findRequiredViewAsType(source, R.id.rl_zhifu_yanzhengma, "field 'rlZhifuYanzhengma'", RelativeLayout.class);
    // These four rows only get a click handler and pass the clicked view, so the target tells them
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.pay_dt_zhifubao, "method 'onViewClicked'");
    viewPayDtZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_dt_weixin, "method 'onViewClicked'");
    viewPayDtWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_dt_mjb, "method 'onViewClicked'");
    viewPayDtMjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_dt_button, "method 'onViewClicked'");
    viewPayDtButton = view;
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
    // A second unbind() hits this check and throws, rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payToolbar = null;
    target.btnPayDtZhifubao = null;
    target.btnPayDtMjb = null;
    target.btnPayDtWeixin = null;
    target.edtWriteYanzhengma = null;
    target.wandianPayCountdown = null;
    target.rlZhifuYanzhengma = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // target reachable through the anonymous listeners.
    viewWandianPayCountdown.setOnClickListener(null);
    viewWandianPayCountdown = null;
    viewPayDtZhifubao.setOnClickListener(null);
    viewPayDtZhifubao = null;
    viewPayDtWeixin.setOnClickListener(null);
    viewPayDtWeixin = null;
    viewPayDtMjb.setOnClickListener(null);
    viewPayDtMjb = null;
    viewPayDtButton.setOnClickListener(null);
    viewPayDtButton = null;

    this.target = null;
  }
}
