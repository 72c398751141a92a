/*
 * Connects the review page's toolbar, picture, eight detail texts, two rating bars and review box
 * to their views by id, and sends clicks on the submit button to the page's onClick. unbind clears
 * every field and the button listener, and may run only once.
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

public class MineStorerPublishedEvaluationActivity_ViewBinding<T extends MineStorerPublishedEvaluationActivity> implements Unbinder {
  protected T target;

  private View dealEvaluateBtn;

  @UiThread
  public MineStorerPublishedEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing from the layout or names a view of
    // another type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.dealEvaluateImg = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_img, "field 'dealEvaluateImg'", SimpleDraweeView.class);
    target.dealEvaluateName = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_name, "field 'dealEvaluateName'", TextView.class);
    target.dealEvaluatePhone = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_phone, "field 'dealEvaluatePhone'", TextView.class);
    target.dealEvaluateQQ = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_QQ, "field 'dealEvaluateQQ'", TextView.class);
    target.dealEvaluateEmail = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_Email, "field 'dealEvaluateEmail'", TextView.class);
    target.dealEvaluateAddress = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_Address, "field 'dealEvaluateAddress'", TextView.class);
    target.dealEvaluateTime = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_time, "field 'dealEvaluateTime'", TextView.class);
    target.dealEvaluateOktime = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_oktime, "field 'dealEvaluateOktime'", TextView.class);
    // The two rating bars are bound separately; the page gives each its own listener after
    // binding.
    target.dealEvaluateRatingbar1 = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_ratingbar1, "field 'dealEvaluateRatingbar1'", RatingBar.class);
    target.dealEvaluateRatingbar2 = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_ratingbar2, "field 'dealEvaluateRatingbar2'", RatingBar.class);
    // The review text is read from this field when the submit button is pressed.
    target.dealEvaluateContent = Utils.findRequiredViewAsType(source, R.id.deal_evaluate_content, "field 'dealEvaluateContent'", EditText.class);
    View view;
    // The button is held in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.deal_evaluate_btn, "method 'onClick'");
    dealEvaluateBtn = view;
    // The debouncing listener ignores rapid repeat taps, so a double press does not send the
    // review twice.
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
    // A second call throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All bound fields go back to null, so the page must not touch them after unbinding.
    target.myTb = null;
    target.dealEvaluateImg = null;
    target.dealEvaluateName = null;
    target.dealEvaluatePhone = null;
    target.dealEvaluateQQ = null;
    target.dealEvaluateEmail = null;
    target.dealEvaluateAddress = null;
    target.dealEvaluateTime = null;
    target.dealEvaluateOktime = null;
    target.dealEvaluateRatingbar1 = null;
    target.dealEvaluateRatingbar2 = null;
    target.dealEvaluateContent = null;

    // Removing the listener stops the button from keeping the page reachable after unbinding.
    dealEvaluateBtn.setOnClickListener(null);
    dealEvaluateBtn = null;

    // Clearing target is what makes any later unbind call fail.
    this.target = null;
  }
}
