/*
 * Connects a MineInfoReleaseReleaseActivity to its layout. The constructor finds the toolbar, the
 * six EditTexts and the submit button by id and assigns them to the activity's fields. Button
 * clicks are routed to the activity's onClick, which chooses between creating and editing. unbind
 * clears each of those fields, detaches the listener, and throws if it is called again.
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

public class MineInfoReleaseReleaseActivity_ViewBinding<T extends MineInfoReleaseReleaseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button apart from target.releaseReleaseBtn, so unbind can still remove the listener
   * after clearing the activity's field.
   */
  private View view2131757505;

  @UiThread
  public MineInfoReleaseReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.releaseReleaseTb = Utils.findRequiredViewAsType(source, R.id.release_release_tb, "field 'releaseReleaseTb'", Toolbar.class);
    target.releaseReleaseName = Utils.findRequiredViewAsType(source, R.id.release_release_name, "field 'releaseReleaseName'", EditText.class);
    target.releaseReleaseRecruitInfo = Utils.findRequiredViewAsType(source, R.id.release_release_recruitInfo, "field 'releaseReleaseRecruitInfo'", EditText.class);
    target.releaseReleasePhone = Utils.findRequiredViewAsType(source, R.id.release_release_phone, "field 'releaseReleasePhone'", EditText.class);
    target.releaseReleaseQQ = Utils.findRequiredViewAsType(source, R.id.release_release_QQ, "field 'releaseReleaseQQ'", EditText.class);
    target.releaseReleaseEmail = Utils.findRequiredViewAsType(source, R.id.release_release_email, "field 'releaseReleaseEmail'", EditText.class);
    target.releaseReleaseAddress = Utils.findRequiredViewAsType(source, R.id.release_release_address, "field 'releaseReleaseAddress'", EditText.class);
    // The button is found once as a plain View, then cast for the field and reused for the
    // listener. The description string names both uses, so an error for a missing id points at the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.release_release_btn, "field 'releaseReleaseBtn' and method 'onClick'");
    target.releaseReleaseBtn = Utils.castView(view, R.id.release_release_btn, "field 'releaseReleaseBtn'", Button.class);
    view2131757505 = view;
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
    // A null target means the bindings were already released by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.releaseReleaseTb = null;
    target.releaseReleaseName = null;
    target.releaseReleaseRecruitInfo = null;
    target.releaseReleasePhone = null;
    target.releaseReleaseQQ = null;
    target.releaseReleaseEmail = null;
    target.releaseReleaseAddress = null;
    target.releaseReleaseBtn = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    view2131757505.setOnClickListener(null);
    view2131757505 = null;

    this.target = null;
  }
}
