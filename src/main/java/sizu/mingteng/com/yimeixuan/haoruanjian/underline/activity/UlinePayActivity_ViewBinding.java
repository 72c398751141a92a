/*
 * Connects UlinePayActivity to its layout. The constructor stores five views in the activity's
 * fields. It routes clicks on four views, the two payment choices, the pay button and the note, to
 * the activity's single onClick, which tells them apart by the view it receives. The clickable
 * views are kept in private fields so that unbind can detach their listeners before it nulls the
 * activity's fields and the target.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class UlinePayActivity_ViewBinding<T extends UlinePayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity never sees these references.
   */
  private View viewpay_ali;

  private View viewpay_weixin;

  private View viewwandian_pay_pay;

  private View viewwandian_pay_note;

  @UiThread
  public UlinePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio1, "field 'radio1'", ImageView.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio2, "field 'radio2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // wandian_pay_note is both bound as payNote and given a click listener below. It is looked up
    // twice and held in two places, and unbind clears both.
    target.payNote = Utils.findRequiredViewAsType(source, R.id.wandian_pay_note, "field 'payNote'", TextView.class);
    target.beanCount = Utils.findRequiredViewAsType(source, R.id.bean_count, "field 'beanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_ali, "method 'onClick'");
    viewpay_ali = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles the re-enable
    // it posts after the first one. A fast double tap on a payment choice or the pay button
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_weixin, "method 'onClick'");
    viewpay_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_pay_pay, "method 'onClick'");
    viewwandian_pay_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_pay_note, "method 'onClick'");
    viewwandian_pay_note = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radio1 = null;
    target.radio2 = null;
    target.toolbar = null;
    target.payNote = null;
    target.beanCount = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, and would otherwise keep the activity reachable from the views.
    viewpay_ali.setOnClickListener(null);
    viewpay_ali = null;
    viewpay_weixin.setOnClickListener(null);
    viewpay_weixin = null;
    viewwandian_pay_pay.setOnClickListener(null);
    viewwandian_pay_pay = null;
    viewwandian_pay_note.setOnClickListener(null);
    viewwandian_pay_note = null;

    this.target = null;
  }
}
