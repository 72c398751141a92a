/*
 * Connects each view field of the holder for the sight list with a delete button to its view in an
 * inflated row, and clears those fields again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may be called only once per binding.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class FriendsGroupMySightsAdapter$PersonalSightsViewHolder_ViewBinding<T extends FriendsGroupMySightsAdapter.PersonalSightsViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs when the holder calls ButterKnife.bind, so every field is set before the adapter's
   * onBindViewHolder touches it.
   */
  @UiThread
  public FriendsGroupMySightsAdapter$PersonalSightsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout has no view with this id, or the view has another type, the call throws, and
    // the quoted field name appears in the error message.
    target.ivMySight = Utils.findRequiredViewAsType(source, R.id.iv_my_sight, "field 'ivMySight'", SimpleDraweeView.class);
    target.tvTitleMySight = Utils.findRequiredViewAsType(source, R.id.tv_title_my_sight, "field 'tvTitleMySight'", TextView.class);
    target.tvTimeMySight = Utils.findRequiredViewAsType(source, R.id.tv_time_my_sight, "field 'tvTimeMySight'", TextView.class);
    target.tvDeleteMySight = Utils.findRequiredViewAsType(source, R.id.tv_delete_my_sight, "field 'tvDeleteMySight'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, so all seven fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the last step of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMySight = null;
    target.tvTitleMySight = null;
    target.tvTimeMySight = null;
    target.tvDeleteMySight = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.ivShare = null;

    // Dropping the holder reference lets it be collected and marks this binding as used up.
    this.target = null;
  }
}
