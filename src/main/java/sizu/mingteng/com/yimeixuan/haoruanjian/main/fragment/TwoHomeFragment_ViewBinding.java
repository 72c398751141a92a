/*
 * Connects the home fragment to its layout. The address text, unread count text, recycler view and
 * refresh view are stored in the fragment's fields. The address, nearby search and system message
 * views all send their clicks to one onViewClicked method. unbind clears the fields, then removes
 * the listeners, and finally drops the target, so it can run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.BetterRecyclerView;

public class TwoHomeFragment_ViewBinding<T extends TwoHomeFragment> implements Unbinder {
  protected T target;

  private View viewRlNearbySousuo;

  private View viewTvAddress;

  private View viewRlSystemMsg;

  @UiThread
  public TwoHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_address is both a stored field and a click target. It is fetched once as a plain View for
    // the listener and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'Address' and method 'onViewClicked'");
    target.Address = Utils.castView(view, R.id.tv_address, "field 'Address'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.MsgNum = Utils.findRequiredViewAsType(source, R.id.tv_not_read_system_msg_num, "field 'MsgNum'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", BetterRecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    // rl_nearby_sousuo and rl_system_msg are bound only for clicks, so they are held in private
    // fields here and not in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_nearby_sousuo, "method 'onViewClicked'");
    viewRlNearbySousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_msg, "method 'onViewClicked'");
    viewRlSystemMsg = view;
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

    target.Address = null;
    target.MsgNum = null;
    target.rvHome = null;
    target.xrefreshview = null;

    // Each listener is set to null before its reference is dropped, so the view no longer points
    // back at the fragment.
    viewRlNearbySousuo.setOnClickListener(null);
    viewRlNearbySousuo = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewRlSystemMsg.setOnClickListener(null);
    viewRlSystemMsg = null;

    this.target = null;
  }
}
