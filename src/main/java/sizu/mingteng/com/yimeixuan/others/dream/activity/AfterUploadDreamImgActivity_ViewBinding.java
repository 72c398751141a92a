/*
 * Connects the activity's annotated fields to the views in its layout, looked up by id. It also
 * sends clicks on the two action views to the activity's onClick, using Butter Knife's debouncing
 * listener. unbind undoes all of this: it clears the fields, removes the listeners and drops the
 * target.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AfterUploadDreamImgActivity_ViewBinding<T extends AfterUploadDreamImgActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners after the target's fields
   * have been nulled.
   */
  private View view2131756359;

  private View view2131756360;

  @UiThread
  public AfterUploadDreamImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click listener, and castView checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.after_up_dream_add_repay, "field 'addRepay' and method 'onClick'");
    target.addRepay = Utils.castView(view, R.id.after_up_dream_add_repay, "field 'addRepay'", TextView.class);
    view2131756359 = view;
    // DebouncingOnClickListener passes a click on only when no other debounced click is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_up_dream_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.after_up_dream_complete, "field 'complete'", TextView.class);
    view2131756360 = view;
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
    // A second unbind finds target null and throws, because target is cleared only at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTitle = null;
    target.toolbar = null;
    target.addRepay = null;
    target.complete = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131756359.setOnClickListener(null);
    view2131756359 = null;
    view2131756360.setOnClickListener(null);
    view2131756360 = null;

    this.target = null;
  }
}
