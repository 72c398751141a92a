/*
 * Binding for a comment row's holder. The constructor resolves the avatar view and three text
 * views by id from the row's root and stores them on the holder. unbind nulls them and drops the
 * holder, so a repeated unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class FriendsGroupDetailCommentAdapter$CommentViewHolder_ViewBinding<T extends FriendsGroupDetailCommentAdapter.CommentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FriendsGroupDetailCommentAdapter$CommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is a Fresco drawee view, so the adapter can pass it an image URI directly. A
    // missing id or wrong type throws, naming the field.
    target.ivCommentHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'ivCommentHead'", SimpleDraweeView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommentHead = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;

    // Clearing target last is what makes the null check above reject a second call.
    this.target = null;
  }
}
