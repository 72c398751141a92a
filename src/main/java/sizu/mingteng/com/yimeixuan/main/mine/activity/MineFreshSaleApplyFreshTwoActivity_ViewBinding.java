/*
 * Binds the toolbar, the three text views, the text input and the photo grid into the activity's
 * fields, failing if any id is missing from the root view. It also attaches a debounced listener
 * to the upload button that calls the activity's no-argument onClick. unbind clears those fields,
 * detaches the listener and drops the target, so a second call throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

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

public class MineFreshSaleApplyFreshTwoActivity_ViewBinding<T extends MineFreshSaleApplyFreshTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View upImgBtnView;

  @UiThread
  public MineFreshSaleApplyFreshTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.upImgContext = Utils.findRequiredViewAsType(source, R.id.up_img_context, "field 'upImgContext'", EditText.class);
    target.upImgRv = Utils.findRequiredViewAsType(source, R.id.up_img_rv, "field 'upImgRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.up_img_btn, "method 'onClick'");
    upImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.upImgContext = null;
    target.upImgRv = null;

    upImgBtnView.setOnClickListener(null);
    upImgBtnView = null;

    this.target = null;
  }
}
