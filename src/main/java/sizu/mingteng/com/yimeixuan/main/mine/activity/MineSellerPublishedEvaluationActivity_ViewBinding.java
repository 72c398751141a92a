/*
 * Wires a MineSellerPublishedEvaluationActivity to its layout. The constructor finds each view by
 * id in the source view, stores it in the matching field of target, and routes clicks on the
 * deal_evaluate_btn view to target.onClick(). unbind undoes this: it nulls the fields, removes the
 * click listener and drops target. The constructor must run before any bound field is used, and
 * unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class MineSellerPublishedEvaluationActivity_ViewBinding<T extends MineSellerPublishedEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so that unbind can remove its click listener.
   */
  private View view2131757523;

  @UiThread
  public MineSellerPublishedEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.dealEvaluateImg = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_img, "field 'dealEvaluateImg'", SimpleDraweeView.class);
    target.dealEvaluateName = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_name, "field 'dealEvaluateName'", TextView.class);
    target.dealEvaluatePhone = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_phone, "field 'dealEvaluatePhone'", TextView.class);
    target.dealEvaluateQQ = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_QQ, "field 'dealEvaluateQQ'", TextView.class);
    target.dealEvaluateEmail = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_Email, "field 'dealEvaluateEmail'", TextView.class);
    target.dealEvaluateAddress = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_Address, "field 'dealEvaluateAddress'", TextView.class);
    target.dealEvaluateTime = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_time, "field 'dealEvaluateTime'", TextView.class);
    target.dealEvaluateOktime = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_oktime, "field 'dealEvaluateOktime'", TextView.class);
    target.dealEvaluateRatingbar = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_ratingbar, "field 'dealEvaluateRatingbar'", RatingBar.class);
    target.dealEvaluateContent = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_content, "field 'dealEvaluateContent'", EditText.class);
    // The label names the handler method so that an error caused by a missing button points at
    // onClick.
    view = Utils.findRequiredView(source, R.id.deal_evaluate_btn, "method 'onClick'");
    view2131757523 = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run its
    // re-enable step, so a quick double tap calls onClick once.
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
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myTb = null;
    target.dealEvaluateImg = null;
    target.dealEvaluateName = null;
    target.dealEvaluatePhone = null;
    target.dealEvaluateQQ = null;
    target.dealEvaluateEmail = null;
    target.dealEvaluateAddress = null;
    target.dealEvaluateTime = null;
    target.dealEvaluateOktime = null;
    target.dealEvaluateRatingbar = null;
    target.dealEvaluateContent = null;

    // Removing the listener means a later tap on the button can no longer reach the released
    // activity.
    view2131757523.setOnClickListener(null);
    view2131757523 = null;

    this.target = null;
  }
}
