/*
 * Wires SupportTasteActivity's toolbar, title, menu, list, message field and address label to
 * their views by id. Clicks on the support button go to onClick1, and clicks on the address row go
 * to onClick. unbind clears every binding and may be called only once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SupportTasteActivity_ViewBinding<T extends SupportTasteActivity> implements Unbinder {
  protected T target;

  /**
   * The support button view, held so that unbind can detach its listener.
   */
  private View view2131756402;

  /**
   * The address row view, held for the same reason.
   */
  private View view2131756399;

  @UiThread
  public SupportTasteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.barMenu = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_menu, "field 'barMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dream_support_taste_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // This view is both stored in the support field and given a click listener, so it is looked up
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.dream_support_taste_support, "field 'support' and method 'onClick1'");
    target.support = Utils.castView(view, R.id.dream_support_taste_support, "field 'support'", TextView.class);
    view2131756402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.repay_message_edit, "field 'messageEdit'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The address row has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.address_click, "method 'onClick'");
    view2131756399 = view;
    // The debouncing listener turns quick repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTitle = null;
    target.barMenu = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.support = null;
    target.messageEdit = null;
    target.addressTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131756402.setOnClickListener(null);
    view2131756402 = null;
    view2131756399.setOnClickListener(null);
    view2131756399 = null;

    this.target = null;
  }
}
