/*
 * Looks up RepayAdapter.SupporterViewHolder's image, summary, amount and remaining-count views by
 * id in an item view and stores them in the holder. A missing or wrongly typed view raises an
 * error naming the field. unbind clears the four fields and the target, and a repeat call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class RepayAdapter$SupporterViewHolder_ViewBinding<T extends RepayAdapter.SupporterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RepayAdapter$SupporterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.dream_repay_img, "field 'img'", SimpleDraweeView.class);
    target.summery = Utils.findRequiredViewAsType(source, R.id.dream_repay_summery, "field 'summery'", TextView.class);
    target.repay = Utils.findRequiredViewAsType(source, R.id.dream_repay_repay, "field 'repay'", TextView.class);
    // Field rest is bound to the dream_repay_left id.
    target.rest = Utils.findRequiredViewAsType(source, R.id.dream_repay_left, "field 'rest'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.img = null;
    target.summery = null;
    target.repay = null;
    target.rest = null;

    this.target = null;
  }
}
