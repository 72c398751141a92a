/*
 * Wires the add-reward screen's views into its activity fields and sends clicks on the confirm
 * button to the activity's no-argument onClick. Only that one view gets a listener, so only that
 * view is remembered for unbind. unbind clears every field and may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ApplyRepayActivity_ViewBinding<T extends ApplyRepayActivity> implements Unbinder {
  protected T target;

  private View viewConfirm;

  @UiThread
  public ApplyRepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the layout lacks the id or holds a different
    // view type there.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.supportMoney = Utils.findRequiredViewAsType(source, R.id.apply_repay_support_money, "field 'supportMoney'", EditText.class);
    target.inputlayout = Utils.findRequiredViewAsType(source, R.id.apply_repay_content_inputlayout, "field 'inputlayout'", TextInputLayout.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.apply_repay_inventory, "field 'inventory'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.apply_repay_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The confirm view is fetched as a plain View so it can be both stored for unbind and cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.apply_reapy_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.apply_reapy_confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here avoids a null dereference on
    // viewConfirm below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.toolbar = null;
    target.supportMoney = null;
    target.inputlayout = null;
    target.inventory = null;
    target.recyclerview = null;
    target.confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
