/*
 * Assigns the four views of a comment row to a CommentViewHolder and later releases them. The
 * constructor finds each view by id in the row and stores it in the holder. unbind nulls the same
 * fields and forgets the holder, and a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterShowOrderDetailCommentAdapter$CommentViewHolder_ViewBinding<T extends TrailCenterShowOrderDetailCommentAdapter.CommentViewHolder> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public TrailCenterShowOrderDetailCommentAdapter$CommentViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Required typed lookup: a missing id or a wrong view class fails immediately, naming the
    // field in the message.
    target.ivCommentHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'ivCommentHead'", SimpleDraweeView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommentHead = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;

    this.target = null;
  }
}
