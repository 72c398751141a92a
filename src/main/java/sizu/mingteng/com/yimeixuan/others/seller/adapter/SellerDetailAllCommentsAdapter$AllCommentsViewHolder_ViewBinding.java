/*
 * Attaches the four comment-row views of SellerDetailAllCommentsAdapter.AllCommentsViewHolder to
 * its fields and later detaches them. ButterKnife.bind in the holder's constructor creates this
 * binder, and its constructor fills the fields. unbind clears them and may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SellerDetailAllCommentsAdapter$AllCommentsViewHolder_ViewBinding<T extends SellerDetailAllCommentsAdapter.AllCommentsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SellerDetailAllCommentsAdapter$AllCommentsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or its view is not of the stated
    // type, so the layout and the field types must stay in step.
    target.commentsHeadImg = Utils.findRequiredViewAsType(source, R.id.comments_head_img, "field 'commentsHeadImg'", ImageView.class);
    target.commentsName = Utils.findRequiredViewAsType(source, R.id.comments_name, "field 'commentsName'", TextView.class);
    target.commentsTime = Utils.findRequiredViewAsType(source, R.id.comments_time, "field 'commentsTime'", TextView.class);
    target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentsHeadImg = null;
    target.commentsName = null;
    target.commentsTime = null;
    target.commentsContent = null;

    this.target = null;
  }
}
