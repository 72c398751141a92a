/*
 * Connects TwoMainActivity to its layout. The constructor looks up twelve views into the
 * activity's fields, including TxLabel as a DropFake from txt_unread_num. It attaches debounced
 * listeners to five tab containers: ll_main, ll_gwc, ll_my, ll_quanzi and ll_kefu. Each tap calls
 * the same onViewClicked(View) with the tapped container, so the activity tells the tabs apart by
 * that view. The lookups are required, so a missing id fails when binding instead of leaving a
 * null field. unbind nulls all twelve fields, removes the five listeners and drops the target. A
 * second unbind call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.drop.DropFake;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

public class TwoMainActivity_ViewBinding<T extends TwoMainActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable containers are held so unbind can detach each listener.
   */
  private View view2131758350;

  private View view2131758358;

  private View view2131758355;

  private View view2131758361;

  private View view2131758353;

  @UiThread
  public TwoMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup before it is stored in its own field.
    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.txtMain = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txtMain'", TextView.class);
    target.ivGwc = Utils.findRequiredViewAsType(source, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
    target.txtGwc = Utils.findRequiredViewAsType(source, R.id.txt_gwc, "field 'txtGwc'", TextView.class);
    target.MyHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_my_headimg, "field 'MyHeadimg'", CircleImageView.class);
    target.txtMy = Utils.findRequiredViewAsType(source, R.id.txt_my, "field 'txtMy'", TextView.class);
    target.ivQuanzi = Utils.findRequiredViewAsType(source, R.id.iv_quanzi, "field 'ivQuanzi'", ImageView.class);
    target.txtQuanzi = Utils.findRequiredViewAsType(source, R.id.txt_quanzi, "field 'txtQuanzi'", TextView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.txtKefu = Utils.findRequiredViewAsType(source, R.id.txt_kefu, "field 'txtKefu'", TextView.class);
    target.TxLabel = Utils.findRequiredViewAsType(source, R.id.txt_unread_num, "field 'TxLabel'", DropFake.class);
    // The same setup repeats for each container; each one passes its own view p0 into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'onViewClicked'");
    view2131758350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gwc, "method 'onViewClicked'");
    view2131758358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onViewClicked'");
    view2131758355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanzi, "method 'onViewClicked'");
    view2131758361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view2131758353 = view;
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
    // The target is read into a local, and a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.ivMain = null;
    target.txtMain = null;
    target.ivGwc = null;
    target.txtGwc = null;
    target.MyHeadimg = null;
    target.txtMy = null;
    target.ivQuanzi = null;
    target.txtQuanzi = null;
    target.ivKefu = null;
    target.txtKefu = null;
    target.TxLabel = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity.
    view2131758350.setOnClickListener(null);
    view2131758350 = null;
    view2131758358.setOnClickListener(null);
    view2131758358 = null;
    view2131758355.setOnClickListener(null);
    view2131758355 = null;
    view2131758361.setOnClickListener(null);
    view2131758361 = null;
    view2131758353.setOnClickListener(null);
    view2131758353 = null;

    this.target = null;
  }
}
