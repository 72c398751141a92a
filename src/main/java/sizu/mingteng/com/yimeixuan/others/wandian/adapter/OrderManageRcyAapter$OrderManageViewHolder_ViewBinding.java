/*
 * Connects an OrderManageViewHolder to its user avatar, user name and nested RecyclerView. The
 * constructor finds each view by id in the source view, checks its type and assigns it to the
 * holder. unbind nulls the three fields and the stored holder.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class OrderManageRcyAapter$OrderManageViewHolder_ViewBinding<T extends OrderManageRcyAapter.OrderManageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderManageRcyAapter$OrderManageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The nested list is looked up inside the same item view; the lookup throws if the layout
    // lacks it or it is not a RecyclerView.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.wandian_user_img, "field 'userImg'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.wandian_user_name, "field 'userName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_ordermanege_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImg = null;
    target.userName = null;
    target.recyclerview = null;

    this.target = null;
  }
}
