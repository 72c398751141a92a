/*
 * Connects SystemMsgDetailActivity to its layout. The constructor finds the toolbar, content and
 * time views by id and stores them in the activity's fields, then wires the delete image to the
 * activity's onClick. unbind reverses this and can succeed only once.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SystemMsgDetailActivity_ViewBinding<T extends SystemMsgDetailActivity> implements Unbinder {
  protected T target;

  private View deleteView;

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the quoted text names the field in
    // that error.
    target.toolbarSystemMsg = Utils.findRequiredViewAsType(source, R.id.toolbar_system_msg, "field 'toolbarSystemMsg'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    deleteView = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on delete
    // reaches onClick only once.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarSystemMsg = null;
    target.tvContent = null;
    target.tvTime = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
