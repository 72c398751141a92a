/*
 * Wires the seven views of one tiny-love row into a TinyLoveViewHolder and releases them later.
 * The constructor looks up each view by id and stores it in the matching field. unbind() nulls
 * those fields and the target, so it can succeed only once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class DreamTinyLoveAdapter$TinyLoveViewHolder_ViewBinding<T extends DreamTinyLoveAdapter.TinyLoveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DreamTinyLoveAdapter$TinyLoveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the error message names the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_time, "field 'time'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_target, "field 'target'", TextView.class);
    target.now = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_now, "field 'now'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.dream_tinylove_progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.time = null;
    target.recyclerview = null;
    target.target = null;
    target.now = null;
    target.progress = null;

    this.target = null;
  }
}
