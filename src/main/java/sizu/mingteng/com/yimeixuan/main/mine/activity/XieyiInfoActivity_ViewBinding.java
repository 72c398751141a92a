/*
 * Connects a XieyiInfoActivity to its layout. It stores the web view, button, toolbar and title
 * text into the activity's fields and routes a click on the button to the no-argument
 * onViewClicked. It keeps the button view so unbind can remove its listener, and a second unbind
 * throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

public class XieyiInfoActivity_ViewBinding<T extends XieyiInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View btnYydView;

  @UiThread
  public XieyiInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.xieyiWebview = Utils.findRequiredViewAsType(source, R.id.xieyi_webview, "field 'xieyiWebview'", CustWebView.class);
    View view = Utils.findRequiredView(source, R.id.btn_yyd, "field 'btnYyd' and method 'onViewClicked'");
    target.btnYyd = Utils.castView(view, R.id.btn_yyd, "field 'btnYyd'", Button.class);
    btnYydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.yonghuXieyiToolbar = Utils.findRequiredViewAsType(source, R.id.yonghu_xieyi_toolbar, "field 'yonghuXieyiToolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xieyiWebview = null;
    target.btnYyd = null;
    target.yonghuXieyiToolbar = null;
    target.txtTitle = null;

    btnYydView.setOnClickListener(null);
    btnYydView = null;

    this.target = null;
  }
}
