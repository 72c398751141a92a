/*
 * Binds two clickable views of the fragment's layout to the fragment's single onViewClicked
 * handler, and detaches them again in unbind. The constructor needs the inflated layout as source,
 * and unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class HuihuaFragment_ViewBinding<T extends HuihuaFragment> implements Unbinder {
  protected T target;

  private View viewIvAddFriend;

  private View viewIvImSs;

  /**
   * Each click target is looked up by id and kept in a field so unbind can detach its listener. It
   * then gets a debounced listener that forwards the clicked view, so the handler tells the two
   * views apart by the view it receives.
   */
  @UiThread
  public HuihuaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "method 'onViewClicked'");
    viewIvAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im_ss, "method 'onViewClicked'");
    viewIvImSs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewIvAddFriend.setOnClickListener(null);
    viewIvAddFriend = null;
    viewIvImSs.setOnClickListener(null);
    viewIvImSs = null;

    this.target = null;
  }
}
