/*
 * Binds the views of WandianSetCouponActivity's layout into its fields and wires its click
 * handling, then undoes both in unbind. The constructor looks each id up in the source view, casts
 * it to the field's type and assigns it to the target. The two clickable image views are also kept
 * in this object's own fields so that unbind can later detach their listeners. unbind is meant to
 * run once after the constructor; a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class WandianSetCouponActivity_ViewBinding<T extends WandianSetCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the open view; the next field does
   * the same for the close view.
   */
  private View view2131758558;

  private View view2131758559;

  @UiThread
  public WandianSetCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_set_coupon_toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_set_coupon_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_set_coupon_name, "field 'name'", TextView.class);
    // If the id is absent from the source view, findRequiredView throws rather than returning
    // null, and this text goes into its message.
    view = Utils.findRequiredView(source, R.id.wandian_set_coupon_open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.wandian_set_coupon_open, "field 'open'", ImageView.class);
    view2131758558 = view;
    // The open and close views both forward to the same target.onClick with the clicked view, so
    // that one method receives clicks from either view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wandian_set_coupon_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.wandian_set_coupon_close, "field 'close'", ImageView.class);
    view2131758559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_set_coupon_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference serves as the bound flag, so a second unbind finds it null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.img = null;
    target.name = null;
    target.open = null;
    target.close = null;
    target.recyclerview = null;

    view2131758558.setOnClickListener(null);
    view2131758558 = null;
    view2131758559.setOnClickListener(null);
    view2131758559 = null;

    this.target = null;
  }
}
