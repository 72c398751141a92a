/*
 * Wires a PhotoViewHolder to the views of its item layout and releases them later. The constructor
 * finds each required view by id in the source view, checks its type and stores it on the holder.
 * unbind nulls those fields and the stored holder, so it may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ImageResultRcyAdapter$PhotoViewHolder_ViewBinding<T extends ImageResultRcyAdapter.PhotoViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing from source or the view has another type, so the
   * layout must contain all three views.
   */
  @UiThread
  public ImageResultRcyAdapter$PhotoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photo'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;
    target.ivDelete = null;
    target.container = null;

    this.target = null;
  }
}
