/*
 * The label field is bound first, then three click views, each with a debounced listener calling
 * the same target.onClick. The target tells the three apart by the view it is passed. unbind nulls
 * the target's label field and detaches each listener before dropping the target. A second unbind
 * throws.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the count label of the buy popup and routes its minus, plus and buy views to target.onClick.
 */
public class OneYuanBuyPicWindow_ViewBinding<T extends OneYuanBuyPicWindow> implements Unbinder {
  protected T target;

  private View viewOneYuanJian;

  private View viewOneYuanJia;

  private View viewOneYuanBuy;

  @UiThread
  public OneYuanBuyPicWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView, failing with the field name
    // if the id is absent or the type differs.
    target.oneYuanNumber = Utils.findRequiredViewAsType(source, R.id.one_yuan_number, "field 'oneYuanNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_yuan_jian, "method 'onClick'");
    viewOneYuanJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_jia, "method 'onClick'");
    viewOneYuanJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_yuan_buy, "method 'onClick'");
    viewOneYuanBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled so the target no longer holds the popup's label after unbinding.
    target.oneYuanNumber = null;

    viewOneYuanJian.setOnClickListener(null);
    viewOneYuanJian = null;
    viewOneYuanJia.setOnClickListener(null);
    viewOneYuanJia = null;
    viewOneYuanBuy.setOnClickListener(null);
    viewOneYuanBuy = null;

    this.target = null;
  }
}
