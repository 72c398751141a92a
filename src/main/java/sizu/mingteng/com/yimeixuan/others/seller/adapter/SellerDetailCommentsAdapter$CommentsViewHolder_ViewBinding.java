/*
 * Connects the avatar, name, time and content views of
 * SellerDetailCommentsAdapter.CommentsViewHolder to its fields when the holder calls
 * ButterKnife.bind, and disconnects them in unbind. It looks up the same four ids as the
 * all-comments binder, because both holders use the seller_detail_comments_item layout.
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

public class SellerDetailCommentsAdapter$CommentsViewHolder_ViewBinding<T extends SellerDetailCommentsAdapter.CommentsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SellerDetailCommentsAdapter$CommentsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is absent or its view has another class.
    target.commentsHeadImg = Utils.findRequiredViewAsType(source, R.id.comments_head_img, "field 'commentsHeadImg'", ImageView.class);
    target.commentsName = Utils.findRequiredViewAsType(source, R.id.comments_name, "field 'commentsName'", TextView.class);
    target.commentsTime = Utils.findRequiredViewAsType(source, R.id.comments_time, "field 'commentsTime'", TextView.class);
    target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentsHeadImg = null;
    target.commentsName = null;
    target.commentsTime = null;
    target.commentsContent = null;

    this.target = null;
  }
}
