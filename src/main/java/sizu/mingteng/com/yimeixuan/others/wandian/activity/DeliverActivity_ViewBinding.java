/*
 * Connects DeliverActivity's two text fields, toolbar and confirm button to its fields, and sends
 * confirm taps to onClick through a debouncing listener. Each lookup fails if the id is missing or
 * the view has the wrong type. unbind nulls the fields, removes the listener and throws if called
 * a second time.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class DeliverActivity_ViewBinding<T extends DeliverActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  @UiThread
  public DeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditFirm = Utils.findRequiredViewAsType(source, R.id.edit_firm, "field 'mEditFirm'", EditText.class);
    target.mEditPostid = Utils.findRequiredViewAsType(source, R.id.edit_postid, "field 'mEditPostid'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    // Kept so that unbind can remove the click listener from the confirm button.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.myTb = Utils.findRequiredViewAsType(source, R.id.product_manage_tb, "field 'myTb'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditFirm = null;
    target.mEditPostid = null;
    target.mTvConfirm = null;
    target.myTb = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
