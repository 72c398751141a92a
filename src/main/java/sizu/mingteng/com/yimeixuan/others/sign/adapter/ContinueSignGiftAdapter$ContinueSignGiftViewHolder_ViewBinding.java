/*
 * Looks up the two text views of a ContinueSignGiftViewHolder in its item view and stores them in
 * the holder's fields; unbind later nulls those fields and drops the holder.
 */
package sizu.mingteng.com.yimeixuan.others.sign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ContinueSignGiftAdapter$ContinueSignGiftViewHolder_ViewBinding<T extends ContinueSignGiftAdapter.ContinueSignGiftViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContinueSignGiftAdapter$ContinueSignGiftViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item view or the view is not a
    // TextView, so a layout missing either id fails as soon as the holder is built.
    target.tvImageItemRvGiftSign = Utils.findRequiredViewAsType(source, R.id.tv_image_item_rv_gift_sign, "field 'tvImageItemRvGiftSign'", TextView.class);
    target.tvDayItemRvGiftSign = Utils.findRequiredViewAsType(source, R.id.tv_day_item_rv_gift_sign, "field 'tvDayItemRvGiftSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvImageItemRvGiftSign = null;
    target.tvDayItemRvGiftSign = null;

    this.target = null;
  }
}
