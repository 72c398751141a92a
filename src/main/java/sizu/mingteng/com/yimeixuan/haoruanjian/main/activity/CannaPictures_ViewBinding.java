/*
 * Connects the activity's bound fields and its send handler to views found in a source view, and
 * undoes this in unbind. The constructor looks up each required view by id and type, then attaches
 * a click listener to the send view that calls onViewClicked. The send view is kept so unbind can
 * detach that listener. unbind clears every field and is allowed only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class CannaPictures_ViewBinding<T extends CannaPictures> implements Unbinder {
  protected T target;

  private View view2131755274;

  @UiThread
  public CannaPictures_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvLiuyan = Utils.findRequiredViewAsType(source, R.id.lv_liuyan, "field 'lvLiuyan'", ListView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // findRequiredView throws an exception naming the method if the tv_send view is missing.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view2131755274 = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a double
    // tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvLiuyan = null;
    target.etInput = null;
    target.layoutInput = null;
    target.rlProgressbar = null;
    target.myTb = null;

    // Removing the listener stops the send view from keeping the activity reachable after unbind.
    view2131755274.setOnClickListener(null);
    view2131755274 = null;

    this.target = null;
  }
}
