/*
 * Binds the views of a BossRegisterActivity layout to the activity's fields and wires its
 * clickable views, then undoes both in unbind. The constructor looks up fourteen views in source
 * by resource id and casts each one to its field's type. Five of them also get a click listener
 * that passes the clicked view to the target's onViewClicked, which tells them apart by id: the
 * two sfz images, the yyzz image, and the yes and no buttons. Those five views are also kept in
 * private fields so that unbind can detach their listeners after it clears the target's fields.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class BossRegisterActivity_ViewBinding<T extends BossRegisterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these five fields holds one view that received a click listener. They are kept only so
   * unbind can remove those listeners.
   */
  private View view2131755544;

  private View view2131755545;

  private View view2131755547;

  private View view2131755548;

  private View view2131755549;

  /**
   * Must run on the UI thread. If any listed id is missing from source, or its view is of the
   * wrong class, the Utils lookups throw IllegalStateException with the quoted field description
   * in the message. The layout must therefore contain every id used here.
   */
  @UiThread
  public BossRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.txtBossBearName = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_name, "field 'txtBossBearName'", TextView.class);
    target.txtBossBearPhone = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_phone, "field 'txtBossBearPhone'", TextView.class);
    target.txtBossBearAddress = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_address, "field 'txtBossBearAddress'", TextView.class);
    target.txtBossBearJingyingTime = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_jingying_time, "field 'txtBossBearJingyingTime'", TextView.class);
    target.txtBossBearJingyingPingpai = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_jingying_pingpai, "field 'txtBossBearJingyingPingpai'", TextView.class);
    target.txtBossBearRyzs = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_ryzs, "field 'txtBossBearRyzs'", TextView.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_boss_bear_sfz1, "field 'ivBossBearSfz1' and method 'onViewClicked'");
    target.ivBossBearSfz1 = Utils.castView(view, R.id.iv_boss_bear_sfz1, "field 'ivBossBearSfz1'", ImageView.class);
    view2131755544 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished with the current one. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boss_bear_sfz2, "field 'ivBossBearSfz2' and method 'onViewClicked'");
    target.ivBossBearSfz2 = Utils.castView(view, R.id.iv_boss_bear_sfz2, "field 'ivBossBearSfz2'", ImageView.class);
    view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID number text has no listener, so unbind only sets it to null.
    target.txtBossBearSfzNum = Utils.findRequiredViewAsType(source, R.id.txt_boss_bear_sfz_num, "field 'txtBossBearSfzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_boss_bear_yyzz, "field 'ivBossBearYyzz' and method 'onViewClicked'");
    target.ivBossBearYyzz = Utils.castView(view, R.id.iv_boss_bear_yyzz, "field 'ivBossBearYyzz'", ImageView.class);
    view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boss_bear_yes, "field 'btnBossBearYes' and method 'onViewClicked'");
    target.btnBossBearYes = Utils.castView(view, R.id.btn_boss_bear_yes, "field 'btnBossBearYes'", Button.class);
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boss_bear_no, "field 'btnBossBearNo' and method 'onViewClicked'");
    target.btnBossBearNo = Utils.castView(view, R.id.btn_boss_bear_no, "field 'btnBossBearNo'", Button.class);
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtType is bound last and has no listener, so unbind only sets its field to null.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
  }

  /**
   * Clears the activity's view fields first, then detaches the five listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the field writes, which go through the local
    // copy.
    this.target = null;

    target.myTb = null;
    target.txtBossBearName = null;
    target.txtBossBearPhone = null;
    target.txtBossBearAddress = null;
    target.txtBossBearJingyingTime = null;
    target.txtBossBearJingyingPingpai = null;
    target.txtBossBearRyzs = null;
    target.ivBossBearSfz1 = null;
    target.ivBossBearSfz2 = null;
    target.txtBossBearSfzNum = null;
    target.ivBossBearYyzz = null;
    target.btnBossBearYes = null;
    target.btnBossBearNo = null;
    target.txtType = null;

    // Removing each listener releases the anonymous listener that captured target, so these views
    // no longer hold a path back to the activity.
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
    view2131755545.setOnClickListener(null);
    view2131755545 = null;
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755548.setOnClickListener(null);
    view2131755548 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
  }
}
