/*
 * Finds the six views of one system-message row inside a source view and stores them in the
 * matching fields of a SystemMsgAdapter.ViewHolder, and unbind() later sets those fields back to
 * null.
 */
package sizu.mingteng.com.yimeixuan.others.msg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SystemMsgAdapter$ViewHolder_ViewBinding<T extends SystemMsgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source with the given view type, and the quoted
    // field text names the field when that lookup fails.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivRedDian = Utils.findRequiredViewAsType(source, R.id.iv_red_dian, "field 'ivRedDian'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding can be undone only once; a second call finds target already null and throws
    // instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.ivRedDian = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtContent = null;
    target.llAll = null;

    // Dropping the held target is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
