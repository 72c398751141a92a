/*
 * Binds a MessagenNticeActivity's toolbar and list into its fields, and attaches debounced click
 * listeners to two views that both call onViewClicked with the tapped view. Those two views are
 * kept here so unbind can remove their listeners after nulling the activity's fields; unbind works
 * only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MessagenNticeActivity_ViewBinding<T extends MessagenNticeActivity> implements Unbinder {
  protected T target;

  private View viewTxtMarkAsRead;

  private View viewIvDelete;

  @UiThread
  public MessagenNticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // The list is an EasyRecyclerView, so the layout must declare that type at this id or the
    // typed lookup throws.
    target.msgRecyclerview = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'msgRecyclerview'", EasyRecyclerView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.txt_mark_as_read, "method 'onViewClicked'");
    viewTxtMarkAsRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewIvDelete = view;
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
    // Guards against a second unbind, which would otherwise dereference fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.msgRecyclerview = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewTxtMarkAsRead.setOnClickListener(null);
    viewTxtMarkAsRead = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;

    this.target = null;
  }
}
