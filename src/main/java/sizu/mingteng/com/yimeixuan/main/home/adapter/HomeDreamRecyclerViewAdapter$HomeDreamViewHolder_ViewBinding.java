/*
 * Fills the three view fields of a HomeDreamViewHolder from its item view and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor creates this object by matching the
 * holder's class name plus _ViewBinding.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class HomeDreamRecyclerViewAdapter$HomeDreamViewHolder_ViewBinding<T extends HomeDreamRecyclerViewAdapter.HomeDreamViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeDreamRecyclerViewAdapter$HomeDreamViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type,
    // and names the field in the message.
    target.ivDream = Utils.findRequiredViewAsType(source, R.id.iv_dream, "field 'ivDream'", ImageView.class);
    target.ivDreamUserHead = Utils.findRequiredViewAsType(source, R.id.iv_dream_user_head, "field 'ivDreamUserHead'", ImageView.class);
    target.tvDreamName = Utils.findRequiredViewAsType(source, R.id.tv_dream_name, "field 'tvDreamName'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDream = null;
    target.ivDreamUserHead = null;
    target.tvDreamName = null;

    this.target = null;
  }
}
