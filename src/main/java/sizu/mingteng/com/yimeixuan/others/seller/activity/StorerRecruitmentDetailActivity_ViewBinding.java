/*
 * Binds the five views of the recruitment-detail screen into a StorerRecruitmentDetailActivity's
 * fields and clears them again on unbind. No listeners are attached, so unbind only nulls the
 * fields and the target reference.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class StorerRecruitmentDetailActivity_ViewBinding<T extends StorerRecruitmentDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public StorerRecruitmentDetailActivity_ViewBinding(T target, View source) {
    // Each lookup below throws if its id is missing from the source layout or the view there has
    // another type.
    this.target = target;

    target.recruitmentToolbar = Utils.findRequiredViewAsType(source, R.id.recruitment_toolbar, "field 'recruitmentToolbar'", Toolbar.class);
    target.recruitmentHeadImage = Utils.findRequiredViewAsType(source, R.id.recruitment_head_image, "field 'recruitmentHeadImage'", SimpleDraweeView.class);
    target.recruitmentName = Utils.findRequiredViewAsType(source, R.id.recruitment_name, "field 'recruitmentName'", TextView.class);
    target.recruitmentContent = Utils.findRequiredViewAsType(source, R.id.recruitment_content, "field 'recruitmentContent'", TextView.class);
    target.recruitmentTime = Utils.findRequiredViewAsType(source, R.id.recruitment_time, "field 'recruitmentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recruitmentToolbar = null;
    target.recruitmentHeadImage = null;
    target.recruitmentName = null;
    target.recruitmentContent = null;
    target.recruitmentTime = null;

    // Cleared after the fields so a later unbind call hits the guard above.
    this.target = null;
  }
}
