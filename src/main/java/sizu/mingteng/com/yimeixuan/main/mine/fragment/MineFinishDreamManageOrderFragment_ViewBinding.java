/*
 * Binds four text views of an order page to fields on the target and sends clicks on all four to
 * the target's single onClick, which tells them apart by the view it receives. The views are also
 * kept in private fields so unbind can remove their listeners. The constructor must run before
 * unbind, and unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFinishDreamManageOrderFragment_ViewBinding<T extends MineFinishDreamManageOrderFragment> implements Unbinder {
  protected T target;
  /**
   * Kept for unbind, which clears the target's fields first and so needs its own reference to
   * detach the listener.
   */
  private View viewsupport_record;
  private View viewwait_goods;
  private View viewalready_goods;
  private View viewfinish_goods;

  @UiThread
  public MineFinishDreamManageOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.support_record, "field 'supportRecord' and method 'onClick'");
    target.supportRecord = Utils.castView(view, R.id.support_record, "field 'supportRecord'", TextView.class);
    viewsupport_record = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run. A rapid double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_goods, "field 'waitGoods' and method 'onClick'");
    target.waitGoods = Utils.castView(view, R.id.wait_goods, "field 'waitGoods'", TextView.class);
    viewwait_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_goods, "field 'alreadyGoods' and method 'onClick'");
    target.alreadyGoods = Utils.castView(view, R.id.already_goods, "field 'alreadyGoods'", TextView.class);
    viewalready_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_goods, "field 'finishGoods' and method 'onClick'");
    target.finishGoods = Utils.castView(view, R.id.finish_goods, "field 'finishGoods'", TextView.class);
    viewfinish_goods = view;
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
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.supportRecord = null;
    target.waitGoods = null;
    target.alreadyGoods = null;
    target.finishGoods = null;

    // Removing the listeners means the views stop holding the anonymous listeners, and with them
    // the target.
    viewsupport_record.setOnClickListener(null);
    viewsupport_record = null;
    viewwait_goods.setOnClickListener(null);
    viewwait_goods = null;
    viewalready_goods.setOnClickListener(null);
    viewalready_goods = null;
    viewfinish_goods.setOnClickListener(null);
    viewfinish_goods = null;

    this.target = null;
  }
}
