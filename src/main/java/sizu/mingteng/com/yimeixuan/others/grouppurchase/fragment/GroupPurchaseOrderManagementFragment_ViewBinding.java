/*
 * Connects GroupPurchaseOrderManagementFragment to its layout. It fills the refresh layout and
 * list fields and sends clicks on the two delivery-state buttons to the fragment's onClick. The
 * button views are kept here so that unbind can remove their listeners. unbind clears the fragment
 * fields and then those listeners, and it may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseOrderManagementFragment_ViewBinding<T extends GroupPurchaseOrderManagementFragment> implements Unbinder {
  protected T target;

  private View rbWaitingForDeliveryView;

  private View rbAlreadyDeliveryView;

  @UiThread
  public GroupPurchaseOrderManagementFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayoutOrderManagement = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order_management, "field 'refreshLayoutOrderManagement'", TwinklingRefreshLayout.class);
    target.rvOrderManagement = Utils.findRequiredViewAsType(source, R.id.rv_order_management, "field 'rvOrderManagement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_waiting_for_delivery, "method 'onClick'");
    rbWaitingForDeliveryView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has reset
    // it after the first, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared handler can tell the two buttons apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_already_delivery, "method 'onClick'");
    rbAlreadyDeliveryView = view;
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
    this.target = null;

    target.refreshLayoutOrderManagement = null;
    target.rvOrderManagement = null;

    // The listeners capture target, so clearing them stops these views from keeping the fragment
    // alive.
    rbWaitingForDeliveryView.setOnClickListener(null);
    rbWaitingForDeliveryView = null;
    rbAlreadyDeliveryView.setOnClickListener(null);
    rbAlreadyDeliveryView = null;
  }
}
