/*
 * Connects an OrderEvaluateViewHolder to the six views of an order-evaluation item: one image view
 * and five text views. The constructor finds each view by id in the source view, checks its type
 * and assigns it to the holder. unbind sets all six fields and the stored holder to null and may
 * be called only once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class OrderEvaluateRcyAdapter$OrderEvaluateViewHolder_ViewBinding<T extends OrderEvaluateRcyAdapter.OrderEvaluateViewHolder> implements Unbinder {
  protected T target;

  /**
   * Any id that is missing from source, or that belongs to a view of another type, makes the
   * lookup throw, so the item layout must define all six.
   */
  @UiThread
  public OrderEvaluateRcyAdapter$OrderEvaluateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_item_order_evaluate_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_item_order_evaluate_name, "field 'name'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.wandian_item_order_evaluate_tag, "field 'tag'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.wandian_item_order_evaluate_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.wandian_item_order_evaluate_count, "field 'count'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.wandian_item_order_evaluate_evaluate, "field 'evaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.tag = null;
    target.price = null;
    target.count = null;
    target.evaluate = null;

    this.target = null;
  }
}
