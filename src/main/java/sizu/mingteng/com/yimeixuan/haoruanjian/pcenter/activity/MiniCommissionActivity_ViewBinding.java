/*
 * Binds the commission activity's toolbar, tab strip, pager and balance label from a root view,
 * and sends clicks on the txt_tixian view to onViewClicked. The clicked view is kept in
 * txtTixianView so that unbind can remove its listener. unbind nulls the four activity fields and
 * the kept view, and may run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MiniCommissionActivity_ViewBinding<T extends MiniCommissionActivity> implements Unbinder {
  protected T target;

  private View txtTixianView;

  @UiThread
  public MiniCommissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field in the message, so the
    // activity never runs with these fields left null.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.electVp = Utils.findRequiredViewAsType(source, R.id.elect_vp, "field 'electVp'", ViewPager.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tixian, "method 'onViewClicked'");
    txtTixianView = view;
    // Debouncing drops a too-quick repeat click. The listener holds target, hence its removal in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.tl2 = null;
    target.electVp = null;
    target.txtMoney = null;

    txtTixianView.setOnClickListener(null);
    txtTixianView = null;

    this.target = null;
  }
}
