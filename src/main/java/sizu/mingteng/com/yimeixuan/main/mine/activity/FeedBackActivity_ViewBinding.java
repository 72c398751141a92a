/*
 * Connects FeedBackActivity's toolbar, two text fields and post button to the views in its layout
 * by id. Each lookup fails with a message naming the field if the view is missing or has the wrong
 * type. Clicks on the post button are routed to onViewClicked. The button view is kept so that
 * unbind can remove its listener. unbind nulls every bound field and may run only once: a second
 * call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View btnPostView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.edtFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.edt_feedback_phone, "field 'edtFeedbackPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onViewClicked'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    btnPostView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on the post
    // button normally triggers one onViewClicked and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.feedbackContent = null;
    target.edtFeedbackPhone = null;
    target.btnPost = null;

    // The listener is detached before the reference is dropped, so the button no longer reaches
    // the activity after unbind.
    btnPostView.setOnClickListener(null);
    btnPostView = null;

    this.target = null;
  }
}
