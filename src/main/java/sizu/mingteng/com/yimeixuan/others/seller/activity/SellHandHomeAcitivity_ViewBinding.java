/*
 * Finds the activity's image, toolbar, tab layout and view pager inside the source view, stores
 * them in the target's fields, and sends debounced clicks on the image to the target's onClick().
 * unbind() later nulls those fields and detaches the listener, so it only makes sense after the
 * constructor.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SellHandHomeAcitivity_ViewBinding<T extends SellHandHomeAcitivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View sellHandHomeAdressView;

  @UiThread
  public SellHandHomeAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source view; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.Sell_hand_home_adress, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = Utils.castView(view, R.id.Sell_hand_home_adress, "field 'mSearchImg'", ImageView.class);
    sellHandHomeAdressView = view;
    // The debouncing listener filters rapid repeat clicks before they reach target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.SellHandHomeToolbar = Utils.findRequiredViewAsType(source, R.id.Sell_hand_home_Toolbar, "field 'SellHandHomeToolbar'", Toolbar.class);
    target.SellHandHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.Sell_hand_home_TabLayout, "field 'SellHandHomeTabLayout'", TabLayout.class);
    target.SellHandHomeViewPager = Utils.findRequiredViewAsType(source, R.id.Sell_hand_home_ViewPager, "field 'SellHandHomeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchImg = null;
    target.SellHandHomeToolbar = null;
    target.SellHandHomeTabLayout = null;
    target.SellHandHomeViewPager = null;

    // Detaching the listener drops its reference to the target.
    sellHandHomeAdressView.setOnClickListener(null);
    sellHandHomeAdressView = null;

    this.target = null;
  }
}
