/*
 * Binds MySetActivity's toolbar, avatar image and three text views, and makes fifteen setting rows
 * clickable. Every row gets its own debouncing listener that forwards the clicked view to the
 * single onViewClicked(View), so the activity must tell rows apart by the view it receives, for
 * example by its id. Each row view is also kept in a private field so unbind can remove its
 * listener and drop the reference. The constructor has to run after the activity's layout is in
 * place; unbind clears everything and throws if called again.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable row, in the same order the constructor wires them. Adding a row means
   * adding a field, a lookup with its listener, and the matching two lines in unbind.
   */
  private View viewset_headimg;

  private View viewrl_exit;

  private View viewset_cache;

  private View viewset_pingfen;

  private View viewset_share;

  private View viewset_name;

  private View viewset_zhifubao;

  private View viewset_pwd;

  private View viewset_shenfen;

  private View viewset_address;

  private View viewset_pyq_bg;

  private View viewset_wandian_fenmian;

  private View viewset_wandian_name;

  private View viewset_maishou_fengmian;

  private View viewset_qianming;

  /**
   * Every lookup uses the required-view helpers, so a layout missing any of these twenty ids, or
   * holding a view of the wrong type, makes this constructor throw.
   */
  @UiThread
  public MySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each row and reassigned before every listener; the listeners ignore it and use
    // only their own click argument.
    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // A typed lookup: iv_headimg has to be a CircleImageView, not just any image view.
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircleImageView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.txtNikeName = Utils.findRequiredViewAsType(source, R.id.txt_nike_name, "field 'txtNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_headimg, "method 'onViewClicked'");
    viewset_headimg = view;
    // The debouncing listener ignores further debounced clicks until the main thread gets to
    // re-enable them, so a quick double tap on the avatar row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets one handler serve all rows; here it is the set_headimg view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onViewClicked'");
    viewrl_exit = view;
    // rl_exit goes to the same handler as the setting rows, so any difference in behaviour lives
    // in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache, "method 'onViewClicked'");
    viewset_cache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pingfen, "method 'onViewClicked'");
    viewset_pingfen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_share, "method 'onViewClicked'");
    viewset_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_name, "method 'onViewClicked'");
    viewset_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_zhifubao, "method 'onViewClicked'");
    viewset_zhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pwd, "method 'onViewClicked'");
    viewset_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_shenfen, "method 'onViewClicked'");
    viewset_shenfen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_address, "method 'onViewClicked'");
    viewset_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pyq_bg, "method 'onViewClicked'");
    viewset_pyq_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_wandian_fenmian, "method 'onViewClicked'");
    viewset_wandian_fenmian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_wandian_name, "method 'onViewClicked'");
    viewset_wandian_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_maishou_fengmian, "method 'onViewClicked'");
    viewset_maishou_fengmian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_qianming, "method 'onViewClicked'");
    viewset_qianming = view;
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
    // target is set to null at the end of unbind, so reaching this point a second time throws
    // instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields keeps it from pointing at views of a torn-down layout.
    target.myTb = null;
    target.ivHeadimg = null;
    target.txtCache = null;
    target.txtVersion = null;
    target.txtNikeName = null;

    // Each row loses its listener before its reference is dropped, since the listener holds target
    // and would otherwise keep the activity reachable through the view.
    viewset_headimg.setOnClickListener(null);
    viewset_headimg = null;
    viewrl_exit.setOnClickListener(null);
    viewrl_exit = null;
    viewset_cache.setOnClickListener(null);
    viewset_cache = null;
    viewset_pingfen.setOnClickListener(null);
    viewset_pingfen = null;
    viewset_share.setOnClickListener(null);
    viewset_share = null;
    viewset_name.setOnClickListener(null);
    viewset_name = null;
    viewset_zhifubao.setOnClickListener(null);
    viewset_zhifubao = null;
    viewset_pwd.setOnClickListener(null);
    viewset_pwd = null;
    viewset_shenfen.setOnClickListener(null);
    viewset_shenfen = null;
    viewset_address.setOnClickListener(null);
    viewset_address = null;
    viewset_pyq_bg.setOnClickListener(null);
    viewset_pyq_bg = null;
    viewset_wandian_fenmian.setOnClickListener(null);
    viewset_wandian_fenmian = null;
    viewset_wandian_name.setOnClickListener(null);
    viewset_wandian_name = null;
    viewset_maishou_fengmian.setOnClickListener(null);
    viewset_maishou_fengmian = null;
    viewset_qianming.setOnClickListener(null);
    viewset_qianming = null;

    // Done last, so the null check above passes only while all the clears still have work to do.
    this.target = null;
  }
}
