/*
 * Wires HeyRushActivity's views from the inflated layout at construction. Six views go straight
 * into target fields, and the four tab layouts also get click listeners that call
 * target.onViewClicked. unbind nulls every field, detaches those listeners and drops the target;
 * calling it twice throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class HeyRushActivity_ViewBinding<T extends HeyRushActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views themselves, so unbind can still remove their
   * listeners after the target's fields are already null.
   */
  private View view2131756834;

  private View view2131756837;

  private View view2131756840;

  private View view2131756843;

  @UiThread
  public HeyRushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each of the four tab lookups in turn.
    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.itemOneTitle = Utils.findRequiredViewAsType(source, R.id.item_one_title, "field 'itemOneTitle'", TextView.class);
    target.itemTwoTitle = Utils.findRequiredViewAsType(source, R.id.item_two_title, "field 'itemTwoTitle'", TextView.class);
    target.itemThreeTitle = Utils.findRequiredViewAsType(source, R.id.item_three_title, "field 'itemThreeTitle'", TextView.class);
    target.itemFourTitle = Utils.findRequiredViewAsType(source, R.id.item_four_title, "field 'itemFourTitle'", TextView.class);
    target.vpHeyrush = Utils.findRequiredViewAsType(source, R.id.vp_heyrush, "field 'vpHeyrush'", ViewPager.class);
    // The tab view is looked up once and then cast, because the same view serves as both the
    // llItem1 field and a click source. A missing id or a view that is not a LinearLayout throws
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_item1, "field 'llItem1' and method 'onViewClicked'");
    target.llItem1 = Utils.castView(view, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    view2131756834 = view;
    // The debouncing listener filters rapid repeated clicks and forwards the rest, with the
    // clicked view, to onViewClicked, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item2, "field 'llItem2' and method 'onViewClicked'");
    target.llItem2 = Utils.castView(view, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    view2131756837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item3, "field 'llItem3' and method 'onViewClicked'");
    target.llItem3 = Utils.castView(view, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    view2131756840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item4, "field 'llItem4' and method 'onViewClicked'");
    target.llItem4 = Utils.castView(view, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    view2131756843 = view;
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
    // A second unbind finds target null and throws instead of touching the listener views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.itemOneTitle = null;
    target.itemTwoTitle = null;
    target.itemThreeTitle = null;
    target.itemFourTitle = null;
    target.vpHeyrush = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.llItem4 = null;

    // Listeners are cleared because each anonymous listener holds target; leaving them set would
    // keep the activity reachable from its views.
    view2131756834.setOnClickListener(null);
    view2131756834 = null;
    view2131756837.setOnClickListener(null);
    view2131756837 = null;
    view2131756840.setOnClickListener(null);
    view2131756840 = null;
    view2131756843.setOnClickListener(null);
    view2131756843 = null;

    this.target = null;
  }
}
