/*
 * Looks up the avatar image and the name, value and number text views of a
 * GoldenPeasHotListViewHolder in its item view and stores them in the holder; unbind later nulls
 * all four fields and drops the holder.
 */
package sizu.mingteng.com.yimeixuan.others.sign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GoldenPeasHotListRecyclerViewAdapter$GoldenPeasHotListViewHolder_ViewBinding<T extends GoldenPeasHotListRecyclerViewAdapter.GoldenPeasHotListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoldenPeasHotListRecyclerViewAdapter$GoldenPeasHotListViewHolder_ViewBinding(
      T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // avatar must be a SimpleDraweeView and the other three must be TextViews.
    target.ivHeadRank = Utils.findRequiredViewAsType(source, R.id.iv_head_rank, "field 'ivHeadRank'", SimpleDraweeView.class);
    target.tvNameRank = Utils.findRequiredViewAsType(source, R.id.tv_name_rank, "field 'tvNameRank'", TextView.class);
    target.tvPeasRank = Utils.findRequiredViewAsType(source, R.id.tv_peas_rank, "field 'tvPeasRank'", TextView.class);
    target.tvNumberRank = Utils.findRequiredViewAsType(source, R.id.tv_number_rank, "field 'tvNumberRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadRank = null;
    target.tvNameRank = null;
    target.tvPeasRank = null;
    target.tvNumberRank = null;

    this.target = null;
  }
}
