/*
 * Finds the tab strip and pager of a ShoppingCartFragment in its root view by resource id and
 * stores them in its fields, then clears them again on unbind. A second unbind throws, because
 * target is already null.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    // Both lookups throw if the layout lacks the id or holds another view type there, so the
    // problem shows at bind time.
    target.vp = Utils.findRequiredViewAsType(source, R.id.details_foot_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl2 = null;
    target.vp = null;

    this.target = null;
  }
}
