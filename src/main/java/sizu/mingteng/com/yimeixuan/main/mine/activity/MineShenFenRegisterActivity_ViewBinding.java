/*
 * Wires the views of one layout into a MineShenFenRegisterActivity and later detaches them. The
 * constructor finds each id under source and stores the cast view in the activity's field. For
 * nine of those views it also attaches a debouncing listener that passes the clicked view to the
 * activity's onClick(View), so one handler receives all nine. Those nine views are kept here so
 * that unbind can remove their listeners and clear every reference. The layout must be in place
 * before construction, and unbind can run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineShenFenRegisterActivity_ViewBinding<T extends MineShenFenRegisterActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;
  /**
   * Views that carry a listener, kept so that unbind can detach it. The toolbar has no listener
   * and is not kept here.
   */
  private View viewboy;
  private View viewgirl;
  private View viewqitajingyingzhe;
  private View viewmeirongyuan;
  private View viewmeidao;
  private View viewjiangshi;
  private View viewdailishang;
  private View viewchangjia;
  private View viewbutton_ok;

  /**
   * If any of these ten ids is missing from source, the lookup throws with the field named in the
   * message. A layout change that drops or renames one of them therefore fails here instead of
   * leaving a null field.
   */
  @UiThread
  public MineShenFenRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar is only stored; it gets no click handler.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // The view is found once and then used for the activity field, the kept reference and the
    // listener. castView fails if the element is not a TextView.
    view = Utils.findRequiredView(source, R.id.boy, "field 'boy' and method 'onClick'");
    target.boy = Utils.castView(view, R.id.boy, "field 'boy'", TextView.class);
    viewboy = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any bound
    // view is still pending, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl, "field 'girl' and method 'onClick'");
    target.girl = Utils.castView(view, R.id.girl, "field 'girl'", TextView.class);
    viewgirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meidao, "field 'meidao' and method 'onClick'");
    target.meidao = Utils.castView(view, R.id.meidao, "field 'meidao'", TextView.class);
    viewmeidao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangshi, "field 'jiangshi' and method 'onClick'");
    target.jiangshi = Utils.castView(view, R.id.jiangshi, "field 'jiangshi'", TextView.class);
    viewjiangshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dailishang, "field 'dailishang' and method 'onClick'");
    target.dailishang = Utils.castView(view, R.id.dailishang, "field 'dailishang'", TextView.class);
    viewdailishang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changjia, "field 'changjia' and method 'onClick'");
    target.changjia = Utils.castView(view, R.id.changjia, "field 'changjia'", TextView.class);
    viewchangjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meirongyuan, "field 'meirongyuan' and method 'onClick'");
    target.meirongyuan = Utils.castView(view, R.id.meirongyuan, "field 'meirongyuan'", TextView.class);
    viewmeirongyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qitajingyingzhe, "field 'qitajingyingzhe' and method 'onClick'");
    target.qitajingyingzhe = Utils.castView(view, R.id.qitajingyingzhe, "field 'qitajingyingzhe'", TextView.class);
    viewqitajingyingzhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", TextView.class);
    viewbutton_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's ten view fields, detaches the nine listeners and drops every kept view,
   * so nothing here keeps the layout reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second call target is already null, so this throws instead of failing on the views
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.boy = null;
    target.girl = null;
    target.meidao = null;
    target.jiangshi = null;
    target.dailishang = null;
    target.changjia = null;
    target.meirongyuan = null;
    target.qitajingyingzhe = null;
    target.buttonOk = null;

    // Each listener is removed before its kept view is nulled. In the reverse order the listener
    // would stay attached with no reference left to remove it.
    viewboy.setOnClickListener(null);
    viewboy = null;
    viewgirl.setOnClickListener(null);
    viewgirl = null;
    viewqitajingyingzhe.setOnClickListener(null);
    viewqitajingyingzhe = null;
    viewmeirongyuan.setOnClickListener(null);
    viewmeirongyuan = null;
    viewmeidao.setOnClickListener(null);
    viewmeidao = null;
    viewjiangshi.setOnClickListener(null);
    viewjiangshi = null;
    viewdailishang.setOnClickListener(null);
    viewdailishang = null;
    viewchangjia.setOnClickListener(null);
    viewchangjia = null;
    viewbutton_ok.setOnClickListener(null);
    viewbutton_ok = null;

    // target is cleared last because it is the marker that the null check above tests.
    this.target = null;
  }
}
