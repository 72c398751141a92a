/*
 * Binds an OnTrialActivity to its view tree in two passes. First, eleven required lookups fill the
 * activity's fields. Then seven views get debounced click listeners that all forward the tapped
 * view to onViewClicked. Those seven views are kept in private fields so unbind can detach their
 * listeners. Unbind undoes the work in the same two groups, clearing the activity's fields first
 * and the listeners second. It then clears target, so a second call throws. Any id missing from
 * the layout, or present with another type, makes the constructor throw.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunsky.marqueeview.MarqueeView;
import com.zhouwei.mzbanner.MZBannerView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;

public class OnTrialActivity_ViewBinding<T extends OnTrialActivity> implements Unbinder {
  protected T target;

  private View viewIvWode;

  private View viewIvGuize;

  private View viewRlSd;

  private View viewRlZj;

  private View viewRlYure;

  private View viewRlJxz;

  private View viewRlYjs;

  @UiThread
  public OnTrialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-only view, since the activity keeps no field for these.
    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // A custom scroll view from the app's tools package; the layout must use that exact class at
    // R.id.sv or the typed lookup fails.
    target.mStickHeadScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mStickHeadScrollView'", StickHeadScrollView.class);
    target.llHeadview = Utils.findRequiredViewAsType(source, R.id.ll_headview, "field 'llHeadview'", LinearLayout.class);
    // The main list uses R.id.rv, with its refresh wrapper at R.id.swipelayout; the second
    // RecyclerView is bound separately under its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
    target.txtYure = Utils.findRequiredViewAsType(source, R.id.txt_yure, "field 'txtYure'", TextView.class);
    target.txtJxz = Utils.findRequiredViewAsType(source, R.id.txt_jxz, "field 'txtJxz'", TextView.class);
    target.txtYjs = Utils.findRequiredViewAsType(source, R.id.txt_yjs, "field 'txtYjs'", TextView.class);
    target.recyclerviewSd = Utils.findRequiredViewAsType(source, R.id.recyclerview_sd, "field 'recyclerviewSd'", RecyclerView.class);
    // The view type comes from com.sunsky.marqueeview, so the layout must declare MarqueeView at
    // this id.
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", MarqueeView.class);
    // The view type comes from com.zhouwei.mzbanner, so the layout must declare MZBannerView at
    // R.id.banner.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    // From here on, seven views share one handler, which receives the tapped view and tells them
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_wode, "method 'onViewClicked'");
    viewIvWode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guize, "method 'onViewClicked'");
    viewIvGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sd, "method 'onViewClicked'");
    viewRlSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zj, "method 'onViewClicked'");
    viewRlZj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yure, "method 'onViewClicked'");
    viewRlYure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jxz, "method 'onViewClicked'");
    viewRlJxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjs, "method 'onViewClicked'");
    viewRlYjs = view;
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
    // Throws on a second unbind instead of dereferencing listener fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all eleven fields lets the activity drop its references to the views.
    target.myTb = null;
    target.mStickHeadScrollView = null;
    target.llHeadview = null;
    target.recyclerView = null;
    target.swipelayout = null;
    target.txtYure = null;
    target.txtJxz = null;
    target.txtYjs = null;
    target.recyclerviewSd = null;
    target.upview1 = null;
    target.mMZBanner = null;

    // Each listener is an anonymous class that holds the activity, so detaching it keeps a
    // surviving view from holding the activity.
    viewIvWode.setOnClickListener(null);
    viewIvWode = null;
    viewIvGuize.setOnClickListener(null);
    viewIvGuize = null;
    viewRlSd.setOnClickListener(null);
    viewRlSd = null;
    viewRlZj.setOnClickListener(null);
    viewRlZj = null;
    viewRlYure.setOnClickListener(null);
    viewRlYure = null;
    viewRlJxz.setOnClickListener(null);
    viewRlJxz = null;
    viewRlYjs.setOnClickListener(null);
    viewRlYjs = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
