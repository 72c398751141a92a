/*
 * Fills a comment row holder's avatar, name, time and comment fields from views under the row's
 * root, and sets them to null again on unbind. The comment adapter depends on these four fields
 * being present in every bind. A second unbind throws.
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

public class TrailCenterGoodsDetailCommentAdapter$CommentViewHolder_ViewBinding<T extends TrailCenterGoodsDetailCommentAdapter.CommentViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TrailCenterGoodsDetailCommentAdapter$CommentViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Fails at once with the quoted field name if the id is absent or the view is not of the
        // requested class.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Reached only when unbind runs again after the target has already been released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivUserHead = null;
        target.tvName = null;
        target.tvCommentTime = null;
        target.tvComment = null;
        this.target = null;
    }
}
