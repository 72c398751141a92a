/*
 * Connects the shop-details layout to a ShopDetailsActivity. The constructor looks up each id
 * under the given root view, stores typed references in the activity's fields, and attaches click
 * listeners that all forward to the activity's one onViewClicked(View) method. The binder keeps
 * its own reference to every view that got a listener, so that unbind() can detach those listeners
 * later. The constructor must run on the UI thread after the layout exists under source, and
 * unbind() may succeed only once per binder.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.hhl.library.FlowTagLayout;
import com.youth.banner.Banner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.tools.NoScrollGridView;

/**
 * T is bounded by ShopDetailsActivity, so the binder can serve any subclass, which inherits the
 * assigned fields and onViewClicked.
 */
public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker unbind checks to reject a second
   * call.
   */
  protected T target;

  /**
   * These private fields hold the views that received click listeners, including several that have
   * no field on the target, so unbind can still reach them to clear the listener.
   */
  private View ivUlineView;

  private View llUploadCommentView;

  private View rlReceiveView;

  private View btnClaimView;

  private View rlDaohangDizhiView;

  private View rlTelphoneImgView;

  private View infoBackView;

  private View rlShopAllCommentView;

  private View rlStoreUpView;

  private View infoShareView;

  private View btnJiucuoView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field text if the id
    // is absent under source or the view is not the given class, so a layout mismatch fails here
    // rather than as a later null dereference.
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_details_banner, "field 'shopBanner'", Banner.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtShopMeter = Utils.findRequiredViewAsType(source, R.id.txt_shop_meter, "field 'txtShopMeter'", TextView.class);
    target.txtShopDetailsAddress = Utils.findRequiredViewAsType(source, R.id.txt_shop_details_address, "field 'txtShopDetailsAddress'", TextView.class);
    target.txtShopJieshao = Utils.findRequiredViewAsType(source, R.id.txt_shop_jieshao, "field 'txtShopJieshao'", TextView.class);
    target.nearbyShopLevel = Utils.findRequiredViewAsType(source, R.id.nearby_shop_level, "field 'nearbyShopLevel'", RatingBar.class);
    // The view with id iv_uline lands in the field iv_goShop and also needs a listener, so it is
    // fetched once untyped, then cast, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_uline, "field 'iv_goShop' and method 'onViewClicked'");
    target.iv_goShop = Utils.castView(view, R.id.iv_uline, "field 'iv_goShop'", ImageView.class);
    ivUlineView = view;
    // DebouncingOnClickListener shares one enable flag across all its instances, so taps on
    // several of these views in the same main-thread frame yield a single onViewClicked call;
    // every listener passes the clicked View, so the activity must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.shop_comment_listview, "field 'mListView'", NoScrollListView.class);
    target.likeShopListview = Utils.findRequiredViewAsType(source, R.id.like_shop_listview, "field 'likeShopListview'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_comment, "field 'llUploadComment' and method 'onViewClicked'");
    target.llUploadComment = Utils.castView(view, R.id.ll_upload_comment, "field 'llUploadComment'", LinearLayout.class);
    llUploadCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", FlowTagLayout.class);
    target.shopKeyFlowLayout = Utils.findRequiredViewAsType(source, R.id.shop_key_flow_layout, "field 'shopKeyFlowLayout'", FlowTagLayout.class);
    target.txtTopShopName = Utils.findRequiredViewAsType(source, R.id.txt_top_shop_name, "field 'txtTopShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_receive, "field 'rlReceive' and method 'onViewClicked'");
    target.rlReceive = Utils.castView(view, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    rlReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_claim, "field 'btnClaim' and method 'onViewClicked'");
    target.btnClaim = Utils.castView(view, R.id.btn_claim, "field 'btnClaim'", Button.class);
    btnClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtDuihuan = Utils.findRequiredViewAsType(source, R.id.txt_duihuan, "field 'txtDuihuan'", TextView.class);
    target.gridviewFwxm = Utils.findRequiredViewAsType(source, R.id.gridview_fwxm, "field 'gridviewFwxm'", NoScrollGridView.class);
    // From here on the views are bound only for clicks: the target has no field for them, and the
    // binder's own field is the only handle unbind uses.
    view = Utils.findRequiredView(source, R.id.rl_daohang_dizhi, "method 'onViewClicked'");
    rlDaohangDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_telphone_img, "method 'onViewClicked'");
    rlTelphoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_back, "method 'onViewClicked'");
    infoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_all_comment, "method 'onViewClicked'");
    rlShopAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_up, "method 'onViewClicked'");
    rlStoreUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_share, "method 'onViewClicked'");
    infoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiucuo, "method 'onViewClicked'");
    btnJiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of a successful unbind, so a second call fails here
    // instead of dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these assignments the activity's view fields read null, so any activity code that runs
    // after unbind must not use them.
    target.shopBanner = null;
    target.txtShopName = null;
    target.txtShopMeter = null;
    target.txtShopDetailsAddress = null;
    target.txtShopJieshao = null;
    target.nearbyShopLevel = null;
    target.iv_goShop = null;
    target.mListView = null;
    target.likeShopListview = null;
    target.llUploadComment = null;
    target.tagFlowLayout = null;
    target.shopKeyFlowLayout = null;
    target.txtTopShopName = null;
    target.rlReceive = null;
    target.btnClaim = null;
    target.txtDuihuan = null;
    target.gridviewFwxm = null;

    // Each anonymous listener captures target; clearing it removes the view-to-activity reference,
    // so a view that outlives the binding cannot keep the activity reachable through it.
    ivUlineView.setOnClickListener(null);
    ivUlineView = null;
    llUploadCommentView.setOnClickListener(null);
    llUploadCommentView = null;
    rlReceiveView.setOnClickListener(null);
    rlReceiveView = null;
    btnClaimView.setOnClickListener(null);
    btnClaimView = null;
    rlDaohangDizhiView.setOnClickListener(null);
    rlDaohangDizhiView = null;
    rlTelphoneImgView.setOnClickListener(null);
    rlTelphoneImgView = null;
    infoBackView.setOnClickListener(null);
    infoBackView = null;
    rlShopAllCommentView.setOnClickListener(null);
    rlShopAllCommentView = null;
    rlStoreUpView.setOnClickListener(null);
    rlStoreUpView = null;
    infoShareView.setOnClickListener(null);
    infoShareView = null;
    btnJiucuoView.setOnClickListener(null);
    btnJiucuoView = null;

    // Cleared last, after every listener is removed, so the null check above sees a fully unbound
    // state.
    this.target = null;
  }
}
