/*
 * Binds the personal center layout to MyFragment in two groups. Fourteen views that the fragment
 * reads or updates are written into its fields: ten TextViews, a LinearLayout, the CircleImageView
 * avatar and two ImageViews. Twenty-four clickable views all forward to the single onViewClicked
 * handler. Two views, the avatar and iv_qiandao, belong to both groups. The constructor needs the
 * inflated layout; unbind then clears every field, detaches every listener and drops the target,
 * after which neither this object nor the fragment's view fields may be used.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Each private view field below holds one click target found in the constructor. The fields
   * exist only so unbind can remove that view's listener, and they are null after unbind.
   */
  private View viewLlMiniCommission;

  /**
   * viewIvHeadimg and viewIvQiandao hold the same view objects as the fragment's Headimg and
   * mQiandao fields, so those two views are reachable from both objects until unbind.
   */
  private View viewIvHeadimg;

  private View viewRlMyXinyuan;

  private View viewRlMyGuanzhu;

  private View viewLlDianzijuan;

  private View viewLlJixiangdou;

  private View viewLlMeijiaobi;

  private View viewLlYongjin;

  private View viewRlShoucang;

  private View viewRlChanpin;

  private View viewRlChengyuan;

  private View viewRlBangzhu;

  private View viewRlYijian;

  private View viewRlKefu;

  private View viewRlSystemMsg;

  private View viewIvQiandao;

  private View viewIvErweima;

  private View viewIvShezhiCenter;

  private View viewTxtAccountList;

  private View viewTxtMyCoupon;

  private View viewWandianDingdan;

  private View viewXinyuanDingdan;

  private View viewChangxianDingdan;

  private View viewKaituanDingdan;

  /**
   * target is final because every anonymous listener below captures it. Each listener forwards the
   * clicked view, so onViewClicked must tell its twenty-four sources apart by id.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each click target. Every findRequiredView call reassigns it, and its
    // current value is copied into the matching private field before the listener is set.
    View view;
    // These nine TextViews get no listener from this binding; the fragment only reads or writes
    // them through its fields.
    target.txtOrderCount = Utils.findRequiredViewAsType(source, R.id.txt_order_count, "field 'txtOrderCount'", TextView.class);
    target.MsgNum = Utils.findRequiredViewAsType(source, R.id.tv_not_read_system_msg_num, "field 'MsgNum'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.txt_lv, "field 'mLv'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.txt_sf_type, "field 'mType'", TextView.class);
    target.mJixiangdouNum = Utils.findRequiredViewAsType(source, R.id.txt_jixiangdou_num, "field 'mJixiangdouNum'", TextView.class);
    target.mMeijiaobiNum = Utils.findRequiredViewAsType(source, R.id.txt_meijiaobi_num, "field 'mMeijiaobiNum'", TextView.class);
    target.mYongjinNum = Utils.findRequiredViewAsType(source, R.id.txt_yongjin_num, "field 'mYongjinNum'", TextView.class);
    target.mMiniYongjinNum = Utils.findRequiredViewAsType(source, R.id.txt_mini_commision_num, "field 'mMiniYongjinNum'", TextView.class);
    // Field names and ids do not always match, for example mDianzijuan for txt_dianzijuan_num, mLv
    // for txt_lv and mType for txt_sf_type. Search by id when editing the layout.
    target.mDianzijuan = Utils.findRequiredViewAsType(source, R.id.txt_dianzijuan_num, "field 'mDianzijuan'", TextView.class);
    target.llLv = Utils.findRequiredViewAsType(source, R.id.ll_lv, "field 'llLv'", LinearLayout.class);
    // iv_headimg is both a field and a click target. It is found once as a View, cast to
    // CircleImageView for Headimg, then stored and given its listener. A layout where this id is
    // not a CircleImageView fails binding here.
    view = Utils.findRequiredView(source, R.id.iv_headimg, "field 'Headimg' and method 'onViewClicked'");
    target.Headimg = Utils.castView(view, R.id.iv_headimg, "field 'Headimg'", CircleImageView.class);
    viewIvHeadimg = view;
    // DebouncingOnClickListener suppresses a click that follows too closely on the previous one,
    // so a quick double tap is not passed to onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_nike_ame is the id this lookup expects. Renaming either the id or NikeName requires
    // changing this line and the matching null assignment in unbind.
    target.NikeName = Utils.findRequiredViewAsType(source, R.id.txt_nike_ame, "field 'NikeName'", TextView.class);
    target.ivMyBg = Utils.findRequiredViewAsType(source, R.id.iv_my_bg, "field 'ivMyBg'", ImageView.class);
    // iv_qiandao follows the same pattern as the avatar: it is found once, cast to ImageView for
    // mQiandao, kept in viewIvQiandao and given the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_qiandao, "field 'mQiandao' and method 'onViewClicked'");
    target.mQiandao = Utils.castView(view, R.id.iv_qiandao, "field 'mQiandao'", ImageView.class);
    viewIvQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each target is click-only: the fragment gets nothing, and only the private
    // field and the listener are set. Exposing one of these views to the fragment means switching
    // to the cast pattern used above.
    view = Utils.findRequiredView(source, R.id.ll_mini_commission, "method 'onViewClicked'");
    viewLlMiniCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_xinyuan, "method 'onViewClicked'");
    viewRlMyXinyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_guanzhu, "method 'onViewClicked'");
    viewRlMyGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianzijuan, "method 'onViewClicked'");
    viewLlDianzijuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jixiangdou, "method 'onViewClicked'");
    viewLlJixiangdou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meijiaobi, "method 'onViewClicked'");
    viewLlMeijiaobi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yongjin, "method 'onViewClicked'");
    viewLlYongjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "method 'onViewClicked'");
    viewRlShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chanpin, "method 'onViewClicked'");
    viewRlChanpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chengyuan, "method 'onViewClicked'");
    viewRlChengyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bangzhu, "method 'onViewClicked'");
    viewRlBangzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijian, "method 'onViewClicked'");
    viewRlYijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onViewClicked'");
    viewRlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_system_msg also appears in the home fragment's binding. Ids are resolved within the
    // source view passed in, so each layout's copy is bound separately.
    view = Utils.findRequiredView(source, R.id.rl_system_msg, "method 'onViewClicked'");
    viewRlSystemMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_erweima, "method 'onViewClicked'");
    viewIvErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shezhi_center, "method 'onViewClicked'");
    viewIvShezhiCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account_list, "method 'onViewClicked'");
    viewTxtAccountList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_coupon, "method 'onViewClicked'");
    viewTxtMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order entries wandian_dingdan, xinyuan_dingdan, changxian_dingdan and
    // kaituan_dingdan go to the same handler as the rest, so the fragment must branch on their ids
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.wandian_dingdan, "method 'onViewClicked'");
    viewWandianDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinyuan_dingdan, "method 'onViewClicked'");
    viewXinyuanDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changxian_dingdan, "method 'onViewClicked'");
    viewChangxianDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaituan_dingdan, "method 'onViewClicked'");
    viewKaituanDingdan = view;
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
    // Reading this.target into a local and checking it makes a repeated unbind throw
    // IllegalStateException instead of clearing already cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the fragment outlive its views without keeping the old layout in
    // memory. Fragment code that runs after this point must check these fields for null.
    target.txtOrderCount = null;
    target.MsgNum = null;
    target.mLv = null;
    target.mType = null;
    target.mJixiangdouNum = null;
    target.mMeijiaobiNum = null;
    target.mYongjinNum = null;
    target.mMiniYongjinNum = null;
    target.mDianzijuan = null;
    target.llLv = null;
    target.Headimg = null;
    target.NikeName = null;
    target.ivMyBg = null;
    target.mQiandao = null;

    // Each listener is removed before its reference is dropped. The anonymous listener holds the
    // fragment through target, so an attached listener would keep the fragment reachable from the
    // view.
    viewLlMiniCommission.setOnClickListener(null);
    viewLlMiniCommission = null;
    viewIvHeadimg.setOnClickListener(null);
    viewIvHeadimg = null;
    viewRlMyXinyuan.setOnClickListener(null);
    viewRlMyXinyuan = null;
    viewRlMyGuanzhu.setOnClickListener(null);
    viewRlMyGuanzhu = null;
    viewLlDianzijuan.setOnClickListener(null);
    viewLlDianzijuan = null;
    viewLlJixiangdou.setOnClickListener(null);
    viewLlJixiangdou = null;
    viewLlMeijiaobi.setOnClickListener(null);
    viewLlMeijiaobi = null;
    viewLlYongjin.setOnClickListener(null);
    viewLlYongjin = null;
    viewRlShoucang.setOnClickListener(null);
    viewRlShoucang = null;
    viewRlChanpin.setOnClickListener(null);
    viewRlChanpin = null;
    viewRlChengyuan.setOnClickListener(null);
    viewRlChengyuan = null;
    viewRlBangzhu.setOnClickListener(null);
    viewRlBangzhu = null;
    viewRlYijian.setOnClickListener(null);
    viewRlYijian = null;
    viewRlKefu.setOnClickListener(null);
    viewRlKefu = null;
    viewRlSystemMsg.setOnClickListener(null);
    viewRlSystemMsg = null;
    viewIvQiandao.setOnClickListener(null);
    viewIvQiandao = null;
    viewIvErweima.setOnClickListener(null);
    viewIvErweima = null;
    viewIvShezhiCenter.setOnClickListener(null);
    viewIvShezhiCenter = null;
    viewTxtAccountList.setOnClickListener(null);
    viewTxtAccountList = null;
    viewTxtMyCoupon.setOnClickListener(null);
    viewTxtMyCoupon = null;
    viewWandianDingdan.setOnClickListener(null);
    viewWandianDingdan = null;
    viewXinyuanDingdan.setOnClickListener(null);
    viewXinyuanDingdan = null;
    viewChangxianDingdan.setOnClickListener(null);
    viewChangxianDingdan = null;
    viewKaituanDingdan.setOnClickListener(null);
    viewKaituanDingdan = null;

    // target is cleared last, so the check at the top of unbind sees null only after every field
    // and listener above has been released.
    this.target = null;
  }
}
