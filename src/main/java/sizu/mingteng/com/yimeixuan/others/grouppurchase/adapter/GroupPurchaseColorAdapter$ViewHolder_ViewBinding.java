/*
 * ButterKnife view binding for the color row holder: the constructor looks up the color image and
 * the delete icon by id and assigns them to the holder, and unbind nulls both fields and the
 * target.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseColorAdapter$ViewHolder_ViewBinding<T extends GroupPurchaseColorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseColorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivColor = null;
    target.ivDelete = null;

    this.target = null;
  }
}
