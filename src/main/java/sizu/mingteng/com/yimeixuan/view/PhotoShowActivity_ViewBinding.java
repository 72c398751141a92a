/*
 * ButterKnife binding that fills PhotoShowActivity's ivShowPhoto from source's iv_show_photo view
 * and clears it on unbind.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class PhotoShowActivity_ViewBinding<T extends PhotoShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivShowPhoto = Utils.findRequiredViewAsType(source, R.id.iv_show_photo, "field 'ivShowPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Catches a repeated unbind, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShowPhoto = null;

    this.target = null;
  }
}
