/*
 * Wires the views of one dream list row into a DreamListViewHolder and later releases them. The
 * constructor looks up fourteen views by id in the inflated row and stores each in the matching
 * holder field. It fails at once if any view is missing or of the wrong type. unbind() nulls the
 * same fields and then drops the target, so it can succeed only once after construction.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class DreamListAdapter$DreamListViewHolder_ViewBinding<T extends DreamListAdapter.DreamListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DreamListAdapter$DreamListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view cannot be
    // cast to the given class, and the quoted field text goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.dream_list_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dream_list_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dream_list_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dream_list_title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.dream_list_info, "field 'info'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dream_list_inner_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.dream_list_hot, "field 'hot'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.dream_list_tag, "field 'tag'", TextView.class);
    target.support = Utils.findRequiredViewAsType(source, R.id.dream_list_support, "field 'support'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.dream_list_target, "field 'target'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.dream_list_money, "field 'money'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.dream_list_progress, "field 'progress'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.dream_list_status_container, "field 'container'", LinearLayout.class);
    // itemContainer is typed as a plain View, so findRequiredView is used with no cast; the
    // adapter later makes this R.id.container view clickable.
    target.itemContainer = Utils.findRequiredView(source, R.id.container, "field 'itemContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step below clears this.target, so a second unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.info = null;
    target.recyclerview = null;
    target.hot = null;
    target.tag = null;
    target.support = null;
    target.target = null;
    target.money = null;
    target.progress = null;
    target.container = null;
    target.itemContainer = null;

    this.target = null;
  }
}
