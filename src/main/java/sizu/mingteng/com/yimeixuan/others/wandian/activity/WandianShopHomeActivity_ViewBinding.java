/*
 * Connects a WandianShopHomeActivity to its layout. The constructor finds each view by id, stores
 * it in the matching activity field and attaches debounced click listeners that send the rl_qb,
 * rl_jiage and rl_xl taps to onViewClicked. unbind reverses this: it nulls those fields, detaches
 * the listeners and clears target, so it may be called once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;

public class WandianShopHomeActivity_ViewBinding<T extends WandianShopHomeActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View qbView;

  private View jiageView;

  private View xlView;

  @UiThread
  public WandianShopHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtTopName = Utils.findRequiredViewAsType(source, R.id.txt_top_name, "field 'txtTopName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_shop_home_toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.wandianShopScore = Utils.findRequiredViewAsType(source, R.id.wandian_shop_score, "field 'wandianShopScore'", RatingBar.class);
    target.txtxSellNum = Utils.findRequiredViewAsType(source, R.id.txtx_sell_num, "field 'txtxSellNum'", TextView.class);
    target.wandianShopImg = Utils.findRequiredViewAsType(source, R.id.wandian_shop_img, "field 'wandianShopImg'", CircleImageView.class);
    target.txt_qb = Utils.findRequiredViewAsType(source, R.id.txt_qb, "field 'txt_qb'", TextView.class);
    target.txt_jiage = Utils.findRequiredViewAsType(source, R.id.txt_wandian_jiage, "field 'txt_jiage'", TextView.class);
    target.iv_shang = Utils.findRequiredViewAsType(source, R.id.iv_shang, "field 'iv_shang'", ImageView.class);
    target.iv_xia = Utils.findRequiredViewAsType(source, R.id.iv_xia, "field 'iv_xia'", ImageView.class);
    target.txt_xl = Utils.findRequiredViewAsType(source, R.id.txt_xl, "field 'txt_xl'", TextView.class);
    target.llHeadview = Utils.findRequiredViewAsType(source, R.id.ll_paixu, "field 'llHeadview'", LinearLayout.class);
    target.shopCardGridview = Utils.findRequiredViewAsType(source, R.id.shop_card_gridview, "field 'shopCardGridview'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.mStickHeadScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mStickHeadScrollView'", StickHeadScrollView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
    // All three clickable views share one handler, and onViewClicked tells them apart by view id.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_qb, "method 'onViewClicked'");
    qbView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so fast double
    // taps do not start two refetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiage, "method 'onViewClicked'");
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xl, "method 'onViewClicked'");
    xlView = view;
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
    // Reads target into a local so that a second call fails fast instead of nulling fields on an
    // object it no longer holds.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views from this layout.
    target.txtTopName = null;
    target.toolbar = null;
    target.ivTopBg = null;
    target.txtShopName = null;
    target.wandianShopScore = null;
    target.txtxSellNum = null;
    target.wandianShopImg = null;
    target.txt_qb = null;
    target.txt_jiage = null;
    target.iv_shang = null;
    target.iv_xia = null;
    target.txt_xl = null;
    target.llHeadview = null;
    target.shopCardGridview = null;
    target.recyclerView = null;
    target.mStickHeadScrollView = null;
    target.swipelayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    qbView.setOnClickListener(null);
    qbView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    xlView.setOnClickListener(null);
    xlView = null;

    this.target = null;
  }
}
