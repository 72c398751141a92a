/*
 * Connects DreamDetailActivity's annotated fields and its onClick handler to the views of the
 * inflated layout. The constructor looks up each required view in source by id, casts it to its
 * field's type and assigns it to the target. For the seven clickable ids it attaches a
 * DebouncingOnClickListener that forwards to target.onClick. The clickable views are also stored
 * here so that unbind can detach their listeners after nulling every bound field on the target.
 * Calling unbind a second time throws.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class DreamDetailActivity_ViewBinding<T extends DreamDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view only so that unbind can remove its
   * listener later.
   */
  private View view2131756391;

  private View view2131756388;

  private View view2131756469;

  private View view2131756392;

  private View view2131756393;

  private View view2131756381;

  private View view2131756389;

  @UiThread
  public DreamDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is missing from
    // source or the view has a different type.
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
    // The join view is both a field and a click target, so a single lookup is cast for the field
    // and reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.dream_detail_join, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.dream_detail_join, "field 'join'", TextView.class);
    view2131756391 = view;
    // The debouncing listener ignores rapid repeat taps, so one press cannot reach target.onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.supportRecyclerview = Utils.findRequiredViewAsType(source, R.id.dream_detail_supporter_recyclerview, "field 'supportRecyclerview'", RecyclerView.class);
    target.dynamicRecyclerview = Utils.findRequiredViewAsType(source, R.id.dream_detail_dynamic_recyclerview, "field 'dynamicRecyclerview'", RecyclerView.class);
    target.repayRecyclerview = Utils.findRequiredViewAsType(source, R.id.dream_detail_repay_recyclerview, "field 'repayRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dream_more_dynamic, "field 'moreDynamic' and method 'onClick'");
    target.moreDynamic = Utils.castView(view, R.id.dream_more_dynamic, "field 'moreDynamic'", TextView.class);
    view2131756388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.dream_detail_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dream_toolbar_menu, "field 'dreamToolbarMenu' and method 'onClick'");
    target.dreamToolbarMenu = Utils.castView(view, R.id.dream_toolbar_menu, "field 'dreamToolbarMenu'", TextView.class);
    view2131756469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dreamDetailTitle = Utils.findRequiredViewAsType(source, R.id.dream_detail_title, "field 'dreamDetailTitle'", TextView.class);
    // The consultation, share, project-detail and more-supporter views have no field on the
    // target, so only the private fields here keep hold of them.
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
    view = Utils.findRequiredView(source, R.id.dream_detail_toDetail, "method 'onClick'");
    view2131756381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dream_detail_more_supporter, "method 'onClick'");
    view2131756389 = view;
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
    // Rejects a second unbind, since by then the target and the stored views have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first; the local copy is enough to clear its fields below.
    this.target = null;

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
    target.join = null;
    target.supportRecyclerview = null;
    target.dynamicRecyclerview = null;
    target.repayRecyclerview = null;
    target.moreDynamic = null;
    target.refreshlayout = null;
    target.dreamToolbarMenu = null;
    target.dreamDetailTitle = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds, then the stored view itself is released.
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756388.setOnClickListener(null);
    view2131756388 = null;
    view2131756469.setOnClickListener(null);
    view2131756469 = null;
    view2131756392.setOnClickListener(null);
    view2131756392 = null;
    view2131756393.setOnClickListener(null);
    view2131756393 = null;
    view2131756381.setOnClickListener(null);
    view2131756381 = null;
    view2131756389.setOnClickListener(null);
    view2131756389 = null;
  }
}
