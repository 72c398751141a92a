/*
 * Connects the four views of a winner row to a WinnerViewHolder and disconnects them. The
 * constructor resolves each view by id and assigns it to the holder. unbind reverses this field by
 * field and clears the stored holder, so calling it twice throws.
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

public class TrailCenterWinnerAdapter$WinnerViewHolder_ViewBinding<T extends TrailCenterWinnerAdapter.WinnerViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings are gone.
   */
  protected T target;

  @UiThread
  public TrailCenterWinnerAdapter$WinnerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required and must match the field's type, otherwise the lookup fails with the
    // field name in the error.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise have no holder to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvEndTime = null;

    this.target = null;
  }
}
