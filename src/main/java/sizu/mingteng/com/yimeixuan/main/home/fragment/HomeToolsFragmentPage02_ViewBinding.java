/*
 * Sends taps on the eight icons of the second tools page to the fragment's single onClick(View),
 * with the tapped icon as the argument. The constructor finds every icon, stores it and gives it a
 * debouncing listener, and unbind detaches those listeners and drops the stored views. The
 * constructor needs the inflated view, and unbind works only once.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class HomeToolsFragmentPage02_ViewBinding<T extends HomeToolsFragmentPage02> implements Unbinder {
  protected T target;

  /**
   * These fields are held only for unbind; the fragment has no fields for these icons and learns
   * of them only through onClick.
   */
  private View viewIvShare;

  private View viewIvInvitationCreator;

  private View viewIvChefHome;

  private View viewIvGameCenter;

  private View viewIvBeauty;

  private View viewIvLoveLive;

  private View viewIvPromotionCenter;

  private View viewIvLive;

  @UiThread
  public HomeToolsFragmentPage02_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any missing id throws while the binding is built, so all eight icons must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    // The debouncing wrapper lets one tap through and blocks further taps until clicks are
    // re-enabled on a later main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler gets every icon, so it must switch on the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation_creator, "method 'onClick'");
    viewIvInvitationCreator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chef_home, "method 'onClick'");
    viewIvChefHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_center, "method 'onClick'");
    viewIvGameCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beauty, "method 'onClick'");
    viewIvBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_love_live, "method 'onClick'");
    viewIvLoveLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_promotion_center, "method 'onClick'");
    viewIvPromotionCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    viewIvLive = view;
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
    // A repeat unbind fails here because the final step below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing each listener drops its reference to the fragment held through target, and nulling
    // the field drops the view.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvInvitationCreator.setOnClickListener(null);
    viewIvInvitationCreator = null;
    viewIvChefHome.setOnClickListener(null);
    viewIvChefHome = null;
    viewIvGameCenter.setOnClickListener(null);
    viewIvGameCenter = null;
    viewIvBeauty.setOnClickListener(null);
    viewIvBeauty = null;
    viewIvLoveLive.setOnClickListener(null);
    viewIvLoveLive = null;
    viewIvPromotionCenter.setOnClickListener(null);
    viewIvPromotionCenter = null;
    viewIvLive.setOnClickListener(null);
    viewIvLive = null;

    this.target = null;
  }
}
