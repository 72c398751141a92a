/*
 * Connects the views of a WandianPayActivity layout to that activity's fields and sends clicks on
 * six of them to the activity's single onClick method. The constructor looks up each view by id
 * under the source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps a private reference, so that unbind can later detach the listener.
 * unbind can succeed once per binding: it clears every target field, removes the six listeners and
 * drops the target, and a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class WandianPayActivity_ViewBinding<T extends WandianPayActivity> implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind then uses
   * that null to detect a repeated call.
   */
  protected T target;

  /**
   * These six view fields exist only so unbind can remove their click listeners; the target's own
   * fields are cleared separately.
   */
  private View viewPay;

  private View viewPayWeixin;

  private View viewPayAli;

  private View viewPayMeijiaobi;

  private View viewPayDianziquan;

  private View viewCountdown;

  /**
   * Runs on the UI thread with a source view whose hierarchy must hold every id below.
   * findRequiredView throws when an id is missing and castView throws when the view has another
   * type; the quoted strings only go into those error messages.
   */
  @UiThread
  public WandianPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_pay_toolbar, "field 'toolbar'", Toolbar.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.wandian_pay_note, "field 'note'", TextView.class);
    // One local is reused for each clickable id, so the same view is cast into the field,
    // remembered for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.wandian_pay_pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.wandian_pay_pay, "field 'pay'", TextView.class);
    viewPay = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_weixin, "field 'payWeixin' and method 'onClick'");
    target.payWeixin = Utils.castView(view, R.id.pay_weixin, "field 'payWeixin'", LinearLayout.class);
    viewPayWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'payAli' and method 'onClick'");
    target.payAli = Utils.castView(view, R.id.pay_ali, "field 'payAli'", LinearLayout.class);
    viewPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_meijiaobi, "field 'payMeijiaobi' and method 'onClick'");
    target.payMeijiaobi = Utils.castView(view, R.id.pay_meijiaobi, "field 'payMeijiaobi'", LinearLayout.class);
    viewPayMeijiaobi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio5, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_dianziquan, "field 'payDianziquan' and method 'onClick'");
    target.payDianziquan = Utils.castView(view, R.id.pay_dianziquan, "field 'payDianziquan'", LinearLayout.class);
    viewPayDianziquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_pay_countdown, "field 'activityMainBtnCountdown' and method 'onClick'");
    target.activityMainBtnCountdown = Utils.castView(view, R.id.wandian_pay_countdown, "field 'activityMainBtnCountdown'", CountdownButton.class);
    viewCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edtyzm = Utils.findRequiredViewAsType(source, R.id.edt_write_yanzhengma, "field 'edtyzm'", EditText.class);
    target.rlyzm = Utils.findRequiredViewAsType(source, R.id.rl_zhifu_yanzhengma, "field 'rlyzm'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.note = null;
    target.pay = null;
    target.img1 = null;
    target.img2 = null;
    target.payWeixin = null;
    target.payAli = null;
    target.img3 = null;
    target.payMeijiaobi = null;
    target.img4 = null;
    target.payDianziquan = null;
    target.activityMainBtnCountdown = null;
    target.edtyzm = null;
    target.rlyzm = null;

    // The listeners are removed, and not only dropped, because the views can outlive this binding;
    // a leftover listener would still call onClick on the activity.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewPayWeixin.setOnClickListener(null);
    viewPayWeixin = null;
    viewPayAli.setOnClickListener(null);
    viewPayAli = null;
    viewPayMeijiaobi.setOnClickListener(null);
    viewPayMeijiaobi = null;
    viewPayDianziquan.setOnClickListener(null);
    viewPayDianziquan = null;
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;

    this.target = null;
  }
}
