/*
 * Wires MineFreshSaleOrderManageFragment's four tab TextViews and its FrameLayout from the layout
 * by id, and routes clicks on the four tabs to the fragment's onClick through
 * DebouncingOnClickListener. Each clickable view is also kept in a field here so unbind can detach
 * its listener after the fragment's fields are nulled.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshSaleOrderManageFragment_ViewBinding<T extends MineFreshSaleOrderManageFragment> implements Unbinder {
  protected T target;
  /**
   * Kept only for unbind, since the target's own view fields are cleared before the listeners are
   * removed.
   */
  private View supportRecordView;
  private View waitGoodsView;
  private View alreadyGoodsView;
  private View finishGoodsView;

  @UiThread
  public MineFreshSaleOrderManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for both the field and the listener; a missing view
    // fails here, and a wrongly typed one fails in castView.
    view = Utils.findRequiredView(source, R.id.support_record, "field 'supportRecord' and method 'onClick'");
    target.supportRecord = Utils.castView(view, R.id.support_record, "field 'supportRecord'", TextView.class);
    supportRecordView = view;
    // The listener passes the clicked view through doClick, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_goods, "field 'waitGoods' and method 'onClick'");
    target.waitGoods = Utils.castView(view, R.id.wait_goods, "field 'waitGoods'", TextView.class);
    waitGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_goods, "field 'alreadyGoods' and method 'onClick'");
    target.alreadyGoods = Utils.castView(view, R.id.already_goods, "field 'alreadyGoods'", TextView.class);
    alreadyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // frameRongqi has no click handler, so it is bound by type alone and no reference to it is
    // kept here.
    target.frameRongqi = Utils.findRequiredViewAsType(source, R.id.frame_rongqi, "field 'frameRongqi'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_goods, "field 'finishGoods' and method 'onClick'");
    target.finishGoods = Utils.castView(view, R.id.finish_goods, "field 'finishGoods'", TextView.class);
    finishGoodsView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.supportRecord = null;
    target.waitGoods = null;
    target.alreadyGoods = null;
    target.frameRongqi = null;
    target.finishGoods = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    supportRecordView.setOnClickListener(null);
    supportRecordView = null;
    waitGoodsView.setOnClickListener(null);
    waitGoodsView = null;
    alreadyGoodsView.setOnClickListener(null);
    alreadyGoodsView = null;
    finishGoodsView.setOnClickListener(null);
    finishGoodsView = null;

    this.target = null;
  }
}
