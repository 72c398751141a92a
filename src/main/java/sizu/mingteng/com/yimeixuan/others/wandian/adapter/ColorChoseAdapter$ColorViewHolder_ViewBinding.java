/*
 * Connects a ColorChoseAdapter.ColorViewHolder to the views of its row. The constructor looks up
 * the name text, image and container by resource id and writes them into the holder's fields.
 * unbind clears those fields and then its own target reference, so the same binder cannot be
 * cleared twice.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class ColorChoseAdapter$ColorViewHolder_ViewBinding<T extends ColorChoseAdapter.ColorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColorChoseAdapter$ColorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.img = null;
    target.container = null;

    this.target = null;
  }
}
