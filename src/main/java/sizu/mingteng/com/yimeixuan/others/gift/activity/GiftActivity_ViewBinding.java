/*
 * Connects a GiftActivity to its layout. It fills the activity's four annotated view fields from
 * the source view by ID and routes taps on the give button to target.onClick. unbind reverses this
 * and may be called only once.
 */
package sizu.mingteng.com.yimeixuan.others.gift.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class GiftActivity_ViewBinding<T extends GiftActivity> implements Unbinder {
  protected T target;

  private View btnGiveView;

  @UiThread
  public GiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type. The quoted
    // text names the field in that error.
    target.toolbarGift = Utils.findRequiredViewAsType(source, R.id.toolbar_gift, "field 'toolbarGift'", Toolbar.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.refreshLayoutGift = Utils.findRequiredViewAsType(source, R.id.refresh_layout_gift, "field 'refreshLayoutGift'", TwinklingRefreshLayout.class);
    target.txtJxdYe = Utils.findRequiredViewAsType(source, R.id.txt_jxd_ye, "field 'txtJxdYe'", TextView.class);
    View view;
    // The button is kept only in this binding, not on the activity, so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_give, "method 'onClick'");
    btnGiveView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps sends at most
    // one give.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGift = null;
    target.rvGift = null;
    target.refreshLayoutGift = null;
    target.txtJxdYe = null;

    // Removing the listener drops the button's reference back to the activity through the click
    // callback.
    btnGiveView.setOnClickListener(null);
    btnGiveView = null;

  }
}
