/*
 * Binds the seller fragment's three status tabs. The constructor finds the wait_bargain,
 * wait_evaluate and already_bargain views in the inflated layout and stores each as a TextView
 * field on the fragment. It sends all three clicks to the fragment's one onClick, which has to
 * tell them apart by the view it receives. The views are also kept here so unbind can take their
 * listeners off. Construct once per inflated view, then call unbind once; a second unbind throws.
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

public class MineProductManageSellerHandHomeSellerFragment_ViewBinding<T extends MineProductManageSellerHandHomeSellerFragment> implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is caught.
   */
  protected T target;
  private View viewwait_bargain;
  private View viewwait_evaluate;
  private View viewalready_bargain;

  @UiThread
  public MineProductManageSellerHandHomeSellerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.wait_bargain, "field 'waitBargain' and method 'onClick'");
    target.waitBargain = Utils.castView(view, R.id.wait_bargain, "field 'waitBargain'", TextView.class);
    viewwait_bargain = view;
    // The debouncing listener drops a click that comes before the previous click's re-enable step
    // has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_evaluate, "field 'waitEvaluate' and method 'onClick'");
    target.waitEvaluate = Utils.castView(view, R.id.wait_evaluate, "field 'waitEvaluate'", TextView.class);
    viewwait_evaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_bargain, "field 'alreadyBargain' and method 'onClick'");
    target.alreadyBargain = Utils.castView(view, R.id.already_bargain, "field 'alreadyBargain'", TextView.class);
    viewalready_bargain = view;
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

    // Fields are nulled before listeners are removed; after this the fragment holds no bound views
    // and the views hold no listener pointing back at it.
    target.waitBargain = null;
    target.waitEvaluate = null;
    target.alreadyBargain = null;

    viewwait_bargain.setOnClickListener(null);
    viewwait_bargain = null;
    viewwait_evaluate.setOnClickListener(null);
    viewwait_evaluate = null;
    viewalready_bargain.setOnClickListener(null);
    viewalready_bargain = null;

    this.target = null;
  }
}
