/*
 * Binds the views of RebateActivity's layout to its fields and routes taps on five of them to
 * onViewClicked. The constructor looks up each id in source with the required-view helpers, which
 * throw if an id is missing or has the wrong type. It then casts each view into the matching
 * activity field. The clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind then nulls every activity field and the target, and a second call
 * throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.BetterRecyclerView;

public class RebateActivity_ViewBinding<T extends RebateActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These five fields hold the clickable views so that unbind can remove their listeners. The
   * constructor fills them in this order: the price tab, the more icon, then the other three tabs.
   */
  private View view2131758122;

  private View view2131758124;

  private View view2131758116;

  private View view2131758118;

  private View view2131758120;

  @UiThread
  public RebateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast into the activity field, saved
    // and given a listener.
    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.rvFlq = Utils.findRequiredViewAsType(source, R.id.rv_flq, "field 'rvFlq'", BetterRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.llEmpt = Utils.findRequiredViewAsType(source, R.id.ll_empt, "field 'llEmpt'", LinearLayout.class);
    target.txtJrtj = Utils.findRequiredViewAsType(source, R.id.txt_jrtj, "field 'txtJrtj'", TextView.class);
    target.txtFlzd = Utils.findRequiredViewAsType(source, R.id.txt_flzd, "field 'txtFlzd'", TextView.class);
    target.txtXlzg = Utils.findRequiredViewAsType(source, R.id.txt_xlzg, "field 'txtXlzg'", TextView.class);
    target.txtJg = Utils.findRequiredViewAsType(source, R.id.txt_jg, "field 'txtJg'", TextView.class);
    target.ivShang = Utils.findRequiredViewAsType(source, R.id.iv_shang, "field 'ivShang'", ImageView.class);
    target.ivXia = Utils.findRequiredViewAsType(source, R.id.iv_xia, "field 'ivXia'", ImageView.class);
    // The message names both the field and the method, so a missing view reports both of its uses.
    view = Utils.findRequiredView(source, R.id.rl_jiage, "field 'rlJg' and method 'onViewClicked'");
    target.rlJg = Utils.castView(view, R.id.rl_jiage, "field 'rlJg'", RelativeLayout.class);
    view2131758122 = view;
    // The debouncing listener drops repeat clicks that arrive too quickly and passes the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gengduo, "field 'ivGengduo' and method 'onViewClicked'");
    target.ivGengduo = Utils.castView(view, R.id.iv_gengduo, "field 'ivGengduo'", ImageView.class);
    view2131758124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jrtj, "field 'rlJrtj' and method 'onViewClicked'");
    target.rlJrtj = Utils.castView(view, R.id.rl_jrtj, "field 'rlJrtj'", RelativeLayout.class);
    view2131758116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flzd, "field 'rlFlzd' and method 'onViewClicked'");
    target.rlFlzd = Utils.castView(view, R.id.rl_flzd, "field 'rlFlzd'", RelativeLayout.class);
    view2131758118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xlzg, "field 'rlXlzg' and method 'onViewClicked'");
    target.rlXlzg = Utils.castView(view, R.id.rl_xlzg, "field 'rlXlzg'", RelativeLayout.class);
    view2131758120 = view;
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
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.rvFlq = null;
    target.refresh = null;
    target.llLoad = null;
    target.llPro = null;
    target.llEmpt = null;
    target.txtJrtj = null;
    target.txtFlzd = null;
    target.txtXlzg = null;
    target.txtJg = null;
    target.ivShang = null;
    target.ivXia = null;
    target.rlJg = null;
    target.ivGengduo = null;
    target.rlJrtj = null;
    target.rlFlzd = null;
    target.rlXlzg = null;

    // Listeners are removed through the saved views because the activity fields were already
    // nulled above.
    view2131758122.setOnClickListener(null);
    view2131758122 = null;
    view2131758124.setOnClickListener(null);
    view2131758124 = null;
    view2131758116.setOnClickListener(null);
    view2131758116 = null;
    view2131758118.setOnClickListener(null);
    view2131758118 = null;
    view2131758120.setOnClickListener(null);
    view2131758120 = null;

    this.target = null;
  }
}
