/*
 * Binds five BeautySpecialistActivity view fields to views found by id in a source view. Clicks on
 * the menu icon go to target.onViewClicked through a debouncing listener that filters rapid repeat
 * clicks. Each lookup throws an exception naming the field when the id is absent or the view has
 * the wrong type.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import sizu.mingteng.com.yimeixuan.R;

public class BeautySpecialistActivity_ViewBinding<T extends BeautySpecialistActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still detach the click listener after those
   * fields are nulled.
   */
  private View ivMaishouZhuyeView;

  @UiThread
  public BeautySpecialistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.Toolbar = Utils.findRequiredViewAsType(source, R.id.meirong_zhuanjia_toolbar, "field 'Toolbar'", Toolbar.class);
    target.Tablayout = Utils.findRequiredViewAsType(source, R.id.meirong_zhuanjia_tablayout, "field 'Tablayout'", SlidingTabLayout.class);
    target.Viewpager = Utils.findRequiredViewAsType(source, R.id.meirong_zhuanjia_viewpager, "field 'Viewpager'", ViewPager.class);
    View view;
    // The icon is found once as a plain View and then cast to ImageView for the field, so the same
    // view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_maishou_zhuye, "field 'ivMaishouZhuye' and method 'onViewClicked'");
    target.ivMaishouZhuye = Utils.castView(view, R.id.iv_maishou_zhuye, "field 'ivMaishouZhuye'", ImageView.class);
    ivMaishouZhuyeView = view;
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
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.Toolbar = null;
    target.Tablayout = null;
    target.Viewpager = null;
    target.ivMaishouZhuye = null;

    // Removing the listener stops the view from calling back into an unbound activity.
    ivMaishouZhuyeView.setOnClickListener(null);
    ivMaishouZhuyeView = null;
  }
}
