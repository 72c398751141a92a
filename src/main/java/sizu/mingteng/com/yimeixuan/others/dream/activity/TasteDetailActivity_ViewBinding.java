/*
 * Connects TasteDetailActivity's annotated view fields and its single click handler to the views
 * under a layout root. The constructor looks up each required view and stores it in the activity's
 * field. For the seven clickable views it also installs a listener that forwards to target.onClick
 * and keeps the view in a private field. unbind reverses this: it nulls the activity's view
 * fields, removes those seven listeners and drops the target, and any later call throws.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TasteDetailActivity_ViewBinding<T extends TasteDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value here is how unbind
     * tells that it already ran.
     */
    protected T target;

    /**
     * Each of these private fields holds one clickable view so that unbind can remove its listener
     * later; they are not used for anything else.
     */
    private View view2131756469;

    private View view2131756391;

    private View view2131756381;

    private View view2131756388;

    private View view2131756389;

    private View view2131756392;

    private View view2131756393;

  @UiThread
  public TasteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.dream_detail_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dream_detail_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dream_detail_time, "field 'time'", TextView.class);
    target.lefttime = Utils.findRequiredViewAsType(source, R.id.dream_detail_lefttime, "field 'lefttime'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.dream_detail_target, "field 'target'", TextView.class);
    target.now = Utils.findRequiredViewAsType(source, R.id.dream_detail_now, "field 'now'", TextView.class);
    target.supportCount = Utils.findRequiredViewAsType(source, R.id.dream_detail_support_count, "field 'supportCount'", TextView.class);
    target.target2 = Utils.findRequiredViewAsType(source, R.id.dream_detail_target2, "field 'target2'", TextView.class);
    target.supporterCount = Utils.findRequiredViewAsType(source, R.id.dream_detail_supporter_count, "field 'supporterCount'", TextView.class);
    target.useness = Utils.findRequiredViewAsType(source, R.id.dream_detail_useness, "field 'useness'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.dream_detail_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.dream_detail_join, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.dream_detail_join, "field 'join'", TextView.class);
    view2131756391 = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which then branches on the view's id.
        target.onClick(p0);
      }
    });
    target.repayRecyclerview = Utils.findRequiredViewAsType(source, R.id.dream_detail_repay_recyclerview, "field 'repayRecyclerview'", RecyclerView.class);
    target.nodongtai = Utils.findRequiredViewAsType(source, R.id.txt_no_dongtai, "field 'nodongtai'", TextView.class);
    target.dynamicRecyclerview = Utils.findRequiredViewAsType(source, R.id.dream_detail_dynamic_recyclerview, "field 'dynamicRecyclerview'", RecyclerView.class);
    target.supporterRecyclerview = Utils.findRequiredViewAsType(source, R.id.dream_detail_supporter_recyclerview, "field 'supporterRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dream_toolbar_menu, "field 'toolbarMenu' and method 'onClick'");
    target.toolbarMenu = Utils.castView(view, R.id.dream_toolbar_menu, "field 'toolbarMenu'", TextView.class);
    view2131756469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dream_detail_toDetail, "field 'toDetail' and method 'onClick'");
    target.toDetail = Utils.castView(view, R.id.dream_detail_toDetail, "field 'toDetail'", LinearLayout.class);
    view2131756381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.dream_detail_title, "field 'detailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dream_more_dynamic, "field 'dreamMoreDynamic' and method 'onClick'");
    target.dreamMoreDynamic = Utils.castView(view, R.id.dream_more_dynamic, "field 'dreamMoreDynamic'", TextView.class);
    view2131756388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more-supporter, consultation and share views have no field in the activity; they are
    // kept here only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.dream_detail_more_supporter, "method 'onClick'");
    view2131756389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_consultation, "method 'onClick'");
    view2131756392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dream_detail_share, "method 'onClick'");
    view2131756393 = view;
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
    // Calling unbind a second time fails here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.barTitle = null;
    target.toolbar = null;
    target.img = null;
    target.name = null;
    target.time = null;
    target.lefttime = null;
    target.target = null;
    target.now = null;
    target.supportCount = null;
    target.target2 = null;
    target.supporterCount = null;
    target.useness = null;
    target.refreshlayout = null;
    target.join = null;
    target.repayRecyclerview = null;
    target.nodongtai = null;
    target.dynamicRecyclerview = null;
    target.supporterRecyclerview = null;
    target.toolbarMenu = null;
    target.toDetail = null;
    target.detailTitle = null;
    target.dreamMoreDynamic = null;

    // Removing the listeners stops these views from keeping a reference to the target activity
    // through the forwarding listeners.
    view2131756469.setOnClickListener(null);
    view2131756469 = null;
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756381.setOnClickListener(null);
    view2131756381 = null;
    view2131756388.setOnClickListener(null);
    view2131756388 = null;
    view2131756389.setOnClickListener(null);
    view2131756389 = null;
    view2131756392.setOnClickListener(null);
    view2131756392 = null;
    view2131756393.setOnClickListener(null);
    view2131756393 = null;

    // Cleared last, after all views are released, so that a repeat call hits the check above.
    this.target = null;
  }
}
