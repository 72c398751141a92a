/*
 * Fills DynamicViewHolder's six view fields from an inflated item view by id. Each lookup fails
 * with a message naming the field if the view is missing or has another type. The holder's
 * constructor triggers this through ButterKnife.bind. unbind nulls the same fields and drops the
 * target, and a later second call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class DynamicAdapter$DynamicViewHolder_ViewBinding<T extends DynamicAdapter.DynamicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicAdapter$DynamicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.dream_dynamic_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dream_dynamic_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dream_dynamic_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.dream_dynamic_content, "field 'content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dream_dynamic_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.detailTalk = Utils.findRequiredViewAsType(source, R.id.detail_talk, "field 'detailTalk'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.img = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.recyclerview = null;
    target.detailTalk = null;

    this.target = null;
  }
}
