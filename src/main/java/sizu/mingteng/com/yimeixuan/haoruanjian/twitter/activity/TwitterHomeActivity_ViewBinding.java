/*
 * Binds the home screen's layout into a TwitterHomeActivity and later releases it, following the
 * same order as the detail screen binding. The constructor finds each required view by id, casts
 * it to its field type and assigns it to the activity. Six views are given a debounced click
 * listener that hands the clicked view to the activity's onViewClicked. unbind clears the fields,
 * removes those listeners and then drops the activity reference, throwing if it has already run.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;

/**
 * Holds the activity only between the constructor and unbind; the T bound is what allows direct
 * writes to its view fields.
 */
public class TwitterHomeActivity_ViewBinding<T extends TwitterHomeActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per clicked view, six in all, kept so unbind can detach the listeners.
   */
  private View viewIvZhuyeBg;

  private View viewTxtGuanzhuNum;

  private View viewIvKaitong;

  private View viewIvDiandian;

  private View viewRlGuanzhu;

  private View viewRlLiaotian;

  @UiThread
  public TwitterHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_zhuye_bg, "field 'ivZhuyeBg' and method 'onViewClicked'");
    target.ivZhuyeBg = Utils.castView(view, R.id.iv_zhuye_bg, "field 'ivZhuyeBg'", ImageView.class);
    viewIvZhuyeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids tb and vp feed fields named tabLayout and viewPager, so the id and the field name
    // differ here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_guanzhu_num, "field 'txtGuanzhuNum' and method 'onViewClicked'");
    target.txtGuanzhuNum = Utils.castView(view, R.id.txt_guanzhu_num, "field 'txtGuanzhuNum'", TextView.class);
    viewTxtGuanzhuNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFensiNum = Utils.findRequiredViewAsType(source, R.id.txt_fensi_num, "field 'txtFensiNum'", TextView.class);
    target.txtRenzheng = Utils.findRequiredViewAsType(source, R.id.txt_renzheng, "field 'txtRenzheng'", TextView.class);
    target.txtRenzhengTime = Utils.findRequiredViewAsType(source, R.id.txt_renzheng_time, "field 'txtRenzhengTime'", TextView.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txtSign'", TextView.class);
    // On this screen the head image is only bound, with no click listener attached.
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLv = Utils.findRequiredViewAsType(source, R.id.txt_lv, "field 'txtLv'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.mStickHeadScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mStickHeadScrollView'", StickHeadScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtGuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_guanzhu, "field 'txtGuanzhu'", TextView.class);
    target.llUtil = Utils.findRequiredViewAsType(source, R.id.ll_util, "field 'llUtil'", LinearLayout.class);
    target.rlRenzheng = Utils.findRequiredViewAsType(source, R.id.rl_renzheng, "field 'rlRenzheng'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_kaitong, "field 'ivKaitong' and method 'onViewClicked'");
    target.ivKaitong = Utils.castView(view, R.id.iv_kaitong, "field 'ivKaitong'", ImageView.class);
    viewIvKaitong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", GifImageView.class);
    // iv_diandian, rl_guanzhu and rl_liaotian have no activity field; their private references are
    // the only way unbind reaches them.
    view = Utils.findRequiredView(source, R.id.iv_diandian, "method 'onViewClicked'");
    viewIvDiandian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'onViewClicked'");
    viewRlGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liaotian, "method 'onViewClicked'");
    viewRlLiaotian = view;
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
    // Stops a repeat unbind before it dereferences listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.ivZhuyeBg = null;
    target.tabLayout = null;
    target.txtGuanzhuNum = null;
    target.txtFensiNum = null;
    target.txtRenzheng = null;
    target.txtRenzhengTime = null;
    target.txtSign = null;
    target.ivHeadimg = null;
    target.txtName = null;
    target.txtLv = null;
    target.txtAddress = null;
    target.viewPager = null;
    target.mStickHeadScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.txtGuanzhu = null;
    target.llUtil = null;
    target.rlRenzheng = null;
    target.ivKaitong = null;
    target.ivV = null;

    // The listeners capture target, so removing them keeps clicks from reaching an activity after
    // unbinding.
    viewIvZhuyeBg.setOnClickListener(null);
    viewIvZhuyeBg = null;
    viewTxtGuanzhuNum.setOnClickListener(null);
    viewTxtGuanzhuNum = null;
    viewIvKaitong.setOnClickListener(null);
    viewIvKaitong = null;
    viewIvDiandian.setOnClickListener(null);
    viewIvDiandian = null;
    viewRlGuanzhu.setOnClickListener(null);
    viewRlGuanzhu = null;
    viewRlLiaotian.setOnClickListener(null);
    viewRlLiaotian = null;

    // Set last, so the guard above catches any later call.
    this.target = null;
  }
}
