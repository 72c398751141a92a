/*
 * Wires the detail screen's layout into a TwitterDetailsActivity using ButterKnife helpers, and
 * later undoes that wiring. The constructor looks up each required view in the given root, casts
 * it to the field's declared type and stores it straight into the activity's fields. Twelve views
 * also get a debounced click listener that forwards the clicked view to the activity's single
 * onViewClicked method. unbind must run once, after construction: it nulls the activity's view
 * fields, detaches every listener, and then drops the activity reference.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;

/**
 * The bound T is what lets the constructor and unbind write the activity's view fields directly;
 * one instance serves one activity from construction until unbind.
 */
public class TwitterDetailsActivity_ViewBinding<T extends TwitterDetailsActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind finishes; unbind treats null as meaning it has
   * already run.
   */
  protected T target;

  /**
   * Each of these twelve private references keeps one view that has a click listener, so unbind
   * can detach that listener even for views the activity holds no field for.
   */
  private View viewIvHeadimg;

  private View viewTxtShare;

  private View viewTxtPl;

  private View viewTxtZan;

  private View viewTxtGift;

  private View viewIvVideoView;

  private View viewTxtGuanzhu;

  private View viewIvDiandian;

  private View viewLlZf;

  private View viewLlPl;

  private View viewLlZan;

  private View viewTvSend;

  @UiThread
  public TwitterDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local is reused for each clickable view, so the same view is cast, stored in its private
    // field and given a listener before the next lookup overwrites it.
    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_headimg, "field 'ivHeadimg' and method 'onViewClicked'");
    target.ivHeadimg = Utils.castView(view, R.id.iv_headimg, "field 'ivHeadimg'", CircleImageView.class);
    viewIvHeadimg = view;
    // The debouncing wrapper suppresses rapid repeat clicks and only then calls doClick, which
    // passes the clicked view along so the shared handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLv = Utils.findRequiredViewAsType(source, R.id.txt_lv, "field 'txtLv'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.mivPicture = Utils.findRequiredViewAsType(source, R.id.miv_picture, "field 'mivPicture'", MultiImageView.class);
    // The id sv is bound to a field of a different name; the field name only appears in the error
    // message.
    target.mStickHeadScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mStickHeadScrollView'", StickHeadScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = Utils.castView(view, R.id.txt_share, "field 'txtShare'", TextView.class);
    viewTxtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pl, "field 'txtPl' and method 'onViewClicked'");
    target.txtPl = Utils.castView(view, R.id.txt_pl, "field 'txtPl'", TextView.class);
    viewTxtPl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zan, "field 'txtZan' and method 'onViewClicked'");
    target.txtZan = Utils.castView(view, R.id.txt_zan, "field 'txtZan'", TextView.class);
    viewTxtZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift, "field 'txtGift' and method 'onViewClicked'");
    target.txtGift = Utils.castView(view, R.id.txt_gift, "field 'txtGift'", TextView.class);
    viewTxtGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayoutVideo = Utils.findRequiredViewAsType(source, R.id.frame_layout_video, "field 'frameLayoutVideo'", FrameLayout.class);
    // The layout element with id iv_video_view must be a SurfaceView, or the cast below throws.
    view = Utils.findRequiredView(source, R.id.iv_video_view, "field 'mSurfaceViewOne' and method 'onViewClicked'");
    target.mSurfaceViewOne = Utils.castView(view, R.id.iv_video_view, "field 'mSurfaceViewOne'", SurfaceView.class);
    viewIvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVideoPlayCount = Utils.findRequiredViewAsType(source, R.id.txt_video_play_count, "field 'txtVideoPlayCount'", TextView.class);
    target.txtVideoLength = Utils.findRequiredViewAsType(source, R.id.txt_video_length, "field 'txtVideoLength'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.llUtil = Utils.findRequiredViewAsType(source, R.id.ll_util, "field 'llUtil'", LinearLayout.class);
    target.txtTitlePl = Utils.findRequiredViewAsType(source, R.id.txt_title_pl, "field 'txtTitlePl'", TextView.class);
    // viewPl, viewZan and viewZf are bound as plain View, so no type check is made on them.
    target.viewPl = Utils.findRequiredView(source, R.id.view_pl, "field 'viewPl'");
    target.txtTitleZan = Utils.findRequiredViewAsType(source, R.id.txt_title_zan, "field 'txtTitleZan'", TextView.class);
    target.viewZan = Utils.findRequiredView(source, R.id.view_zan, "field 'viewZan'");
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.txtTitleZf = Utils.findRequiredViewAsType(source, R.id.txt_title_zf, "field 'txtTitleZf'", TextView.class);
    target.viewZf = Utils.findRequiredView(source, R.id.view_zf, "field 'viewZf'");
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_guanzhu, "field 'txtGuanzhu' and method 'onViewClicked'");
    target.txtGuanzhu = Utils.castView(view, R.id.txt_guanzhu, "field 'txtGuanzhu'", TextView.class);
    viewTxtGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // From here on the views have no activity field; the private reference is the only handle,
    // which is why it is stored before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_diandian, "method 'onViewClicked'");
    viewIvDiandian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zf, "method 'onViewClicked'");
    viewLlZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pl, "method 'onViewClicked'");
    viewLlPl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_send is the last of the twelve clickable views; all twelve route to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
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
    // Guards against double unbinding, since every stored view reference below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields keeps the activity from holding views after unbinding; code
    // that reads them afterwards sees null.
    target.myTb = null;
    target.ivHeadimg = null;
    target.txtName = null;
    target.txtLv = null;
    target.txtTime = null;
    target.txtContent = null;
    target.mivPicture = null;
    target.mStickHeadScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.txtShare = null;
    target.txtPl = null;
    target.txtZan = null;
    target.txtGift = null;
    target.frameLayoutVideo = null;
    target.mSurfaceViewOne = null;
    target.txtVideoPlayCount = null;
    target.txtVideoLength = null;
    target.etInput = null;
    target.layoutInput = null;
    target.llUtil = null;
    target.txtTitlePl = null;
    target.viewPl = null;
    target.txtTitleZan = null;
    target.viewZan = null;
    target.topTab = null;
    target.contentLayout = null;
    target.txtTitleZf = null;
    target.viewZf = null;
    target.ivV = null;
    target.txtGuanzhu = null;
    target.txtAddress = null;

    // Each listener captures target, so detaching them stops later clicks from reaching an
    // activity that has been unbound.
    viewIvHeadimg.setOnClickListener(null);
    viewIvHeadimg = null;
    viewTxtShare.setOnClickListener(null);
    viewTxtShare = null;
    viewTxtPl.setOnClickListener(null);
    viewTxtPl = null;
    viewTxtZan.setOnClickListener(null);
    viewTxtZan = null;
    viewTxtGift.setOnClickListener(null);
    viewTxtGift = null;
    viewIvVideoView.setOnClickListener(null);
    viewIvVideoView = null;
    viewTxtGuanzhu.setOnClickListener(null);
    viewTxtGuanzhu = null;
    viewIvDiandian.setOnClickListener(null);
    viewIvDiandian = null;
    viewLlZf.setOnClickListener(null);
    viewLlZf = null;
    viewLlPl.setOnClickListener(null);
    viewLlPl = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    // Cleared last, so the guard above fires on any repeat call; if an earlier step throws, target
    // stays set.
    this.target = null;
  }
}
