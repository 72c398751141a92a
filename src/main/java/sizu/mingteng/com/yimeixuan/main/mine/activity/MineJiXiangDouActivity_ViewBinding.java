/*
 * Connects a MineJiXiangDouActivity to its layout. The constructor assigns the right button,
 * toolbar, tab layout and pager fields by id, and routes right-button clicks through a debouncing
 * listener to onClick. unbind nulls those fields, removes the listener, and throws on a second
 * call.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineJiXiangDouActivity_ViewBinding<T extends MineJiXiangDouActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the right button.
   */
  private View view2131755627;

  @UiThread
  public MineJiXiangDouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a View, cast to TextView for the field, and reused for the
    // click listener. If the id is missing, the lookup throws with a message naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.my_right_btn, "field 'myRightBtn' and method 'onClick'");
    target.myRightBtn = Utils.castView(view, R.id.my_right_btn, "field 'myRightBtn'", TextView.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.myTablayout = Utils.findRequiredViewAsType(source, R.id.my_tablayout, "field 'myTablayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Setting this.target to null at the end of unbind is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myRightBtn = null;
    target.myTb = null;
    target.myTablayout = null;
    target.myViewpager = null;

    view2131755627.setOnClickListener(null);
    view2131755627 = null;

    this.target = null;
  }
}
