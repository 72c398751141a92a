/*
 * ButterKnife view binding for TwitterActivity. The constructor stores the ViewPager, TabLayout,
 * view_twitter and txt_count views in the activity. It sends clicks from float_bar, iv_zhuye and
 * iv_back to the one onViewClicked(View) method, which tells them apart by view id. unbind() nulls
 * the four fields, removes the three listeners and marks the binding as spent so that a second
 * call throws.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class TwitterActivity_ViewBinding<T extends TwitterActivity> implements Unbinder {
  protected T target;

  /**
   * These three click targets have no activity fields, so the binding keeps them itself in order
   * to detach their listeners later.
   */
  private View viewFloatBar;

  private View viewIvZhuye;

  private View viewIvBack;

  @UiThread
  public TwitterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type, so a layout change shows up at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewTwitter = Utils.findRequiredViewAsType(source, R.id.view_twitter, "field 'viewTwitter'", View.class);
    // Bound only as a field with no click handler. Its text is set by the activity.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // Every listener passes p0, the clicked view, so all three clicks reach one method that
    // switches on view.getId().
    view = Utils.findRequiredView(source, R.id.float_bar, "method 'onViewClicked'");
    viewFloatBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuye, "method 'onViewClicked'");
    viewIvZhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    // A repeated unbind() stops here, because the earlier call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;
    target.viewTwitter = null;
    target.txtCount = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener and, through it, the activity.
    viewFloatBar.setOnClickListener(null);
    viewFloatBar = null;
    viewIvZhuye.setOnClickListener(null);
    viewIvZhuye = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // Nulled last, so the guard above rejects any later call.
    this.target = null;
  }
}
