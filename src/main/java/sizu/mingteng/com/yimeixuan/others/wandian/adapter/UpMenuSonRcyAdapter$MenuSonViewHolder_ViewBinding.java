/*
 * Binds the label and clickable container of one sub-category row to a MenuSonViewHolder. The
 * constructor finds and casts both views by id in the row view and stores the holder; unbind nulls
 * both fields and the holder, and a repeated unbind throws. The ids are the same ones the
 * top-level category rows use, because both lists inflate one item layout.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Only the two fields of MenuSonViewHolder are written, so the binding also works for any
 * subclass.
 */
public class UpMenuSonRcyAdapter$MenuSonViewHolder_ViewBinding<T extends UpMenuSonRcyAdapter.MenuSonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UpMenuSonRcyAdapter$MenuSonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.wandianMenuchoseTv = Utils.findRequiredViewAsType(source, R.id.wandian_menuchose_tv, "field 'wandianMenuchoseTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.wandian_menu_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check rejects a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wandianMenuchoseTv = null;
    target.container = null;

    this.target = null;
  }
}
