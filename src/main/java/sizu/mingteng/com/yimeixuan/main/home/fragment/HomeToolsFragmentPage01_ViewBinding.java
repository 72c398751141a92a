/*
 * Connects eight tool icons on the first tools page to the fragment's onClick(View), passing the
 * tapped view so one handler serves all eight. The constructor looks up each icon once, keeps it
 * in its own field and gives it a debouncing listener; unbind later clears every listener and
 * field. The constructor runs on the UI thread after the view exists, and unbind may run only
 * once.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class HomeToolsFragmentPage01_ViewBinding<T extends HomeToolsFragmentPage01> implements Unbinder {
  protected T target;

  /**
   * Each icon view is kept only so unbind can detach its listener; the fragment gets no field for
   * these icons.
   */
  private View viewIvSign;

  private View viewIvGodLamp;

  private View viewIvGroupPurchase;

  private View viewIvTrialCenter;

  private View viewIvOneYuanBuy;

  private View viewIvSeller;

  private View viewIvNiceGoods;

  private View viewIvMilan;

  @UiThread
  public HomeToolsFragmentPage01_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all eight icons.
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onClick'");
    viewIvSign = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until it re-enables clicks on a
    // later main-thread post, so a fast double tap makes one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped icon, so onClick tells the eight icons apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_god_lamp, "method 'onClick'");
    viewIvGodLamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_purchase, "method 'onClick'");
    viewIvGroupPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trial_center, "method 'onClick'");
    viewIvTrialCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_yuan_buy, "method 'onClick'");
    viewIvOneYuanBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seller, "method 'onClick'");
    viewIvSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nice_goods, "method 'onClick'");
    viewIvNiceGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_milan, "method 'onClick'");
    viewIvMilan = view;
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
    // target is nulled at the end, so a second unbind throws here before touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each listener holds the fragment through target, so detaching it keeps the views from
    // keeping the fragment reachable.
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewIvGodLamp.setOnClickListener(null);
    viewIvGodLamp = null;
    viewIvGroupPurchase.setOnClickListener(null);
    viewIvGroupPurchase = null;
    viewIvTrialCenter.setOnClickListener(null);
    viewIvTrialCenter = null;
    viewIvOneYuanBuy.setOnClickListener(null);
    viewIvOneYuanBuy = null;
    viewIvSeller.setOnClickListener(null);
    viewIvSeller = null;
    viewIvNiceGoods.setOnClickListener(null);
    viewIvNiceGoods = null;
    viewIvMilan.setOnClickListener(null);
    viewIvMilan = null;

    this.target = null;
  }
}
