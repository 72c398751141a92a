/*
 * Wires the views of the commodity detail layout into the activity's fields and connects the back
 * and cart icons to onViewClicked. The two clickable views are kept so unbind can remove their
 * listeners. Unbind then nulls every bound field and the target, and calling it twice throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.DragLayout;

public class CommodityInfoActivity_ViewBinding<T extends CommodityInfoActivity>
    implements Unbinder {
  protected T target;
  private View ivGwcView;
  private View infoBackView;

  @UiThread public CommodityInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", FrameLayout.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", FrameLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.wandian_pay, "field 'pay'", Button.class);
    target.chopLayout =
        Utils.findRequiredViewAsType(source, R.id.chopLayout, "field 'chopLayout'", LinearLayout.class);
    target.draglayout =
        Utils.findRequiredViewAsType(source, R.id.draglayout, "field 'draglayout'", DragLayout.class);
    target.addCart = Utils.findRequiredViewAsType(source, R.id.wandian_add_cart, "field 'addCart'", Button.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.wandian_collect, "field 'collect'", ImageView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.wandian_chat, "field 'chat'", ImageView.class);
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.wandian_commodity_info_toolbar, "field 'toolbar'", Toolbar.class);
    View view2;
    // The cart icon is both a field and a click target, so it is found once and then cast, and the
    // error text names both uses.
    view2 = Utils.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc' and method 'onViewClicked'");
    target.ivGwc = Utils.castView(view2, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
    ivGwcView = view2;
    // The debouncing listener ignores a second tap that lands before the first has been handled,
    // so one quick double tap does not run onViewClicked twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view;
    // The back view has no field on the activity, so this reference is the only handle unbind has
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.info_back, "method 'onViewClicked'");
    infoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.first = null;
    target.second = null;
    target.pay = null;
    target.chopLayout = null;
    target.draglayout = null;
    target.addCart = null;
    target.collect = null;
    target.chat = null;
    target.toolbar = null;
    target.ivGwc = null;
    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes after unbind.
    ivGwcView.setOnClickListener(null);
    ivGwcView = null;
    infoBackView.setOnClickListener(null);
    infoBackView = null;

    this.target = null;
  }
}
