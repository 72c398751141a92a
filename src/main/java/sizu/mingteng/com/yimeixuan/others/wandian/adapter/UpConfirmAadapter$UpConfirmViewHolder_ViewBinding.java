/*
 * Binds the image, title and nested RecyclerView of one row of the upload confirmation list to an
 * UpConfirmViewHolder. The constructor finds and casts each view by id in the row view and keeps
 * the holder; unbind nulls those three fields and the holder, and it throws if called again.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Only the three fields declared on UpConfirmViewHolder are written, so subclasses bind the same
 * way.
 */
public class UpConfirmAadapter$UpConfirmViewHolder_ViewBinding<T extends UpConfirmAadapter.UpConfirmViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UpConfirmAadapter$UpConfirmViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // These ids are the generic img, title and recyclerview, so they are found only inside this
    // row's source view.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.title = null;
    target.recyclerview = null;

    this.target = null;
  }
}
