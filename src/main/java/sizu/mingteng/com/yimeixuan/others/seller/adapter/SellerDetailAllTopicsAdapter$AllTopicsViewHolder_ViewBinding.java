/*
 * Attaches the eight views of a topic row to the fields of
 * SellerDetailAllTopicsAdapter.AllTopicsViewHolder and detaches them again: two drawee images,
 * five text views and a nested RecyclerView. The constructor runs when the holder calls
 * ButterKnife.bind. unbind nulls every field and then the target, so a second call finds no target
 * and throws.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class SellerDetailAllTopicsAdapter$AllTopicsViewHolder_ViewBinding<T extends SellerDetailAllTopicsAdapter.AllTopicsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SellerDetailAllTopicsAdapter$AllTopicsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view is of another type, so the
    // inflated seller_detail_topics_item layout must keep these ids and classes.
    target.topicsImg = Utils.findRequiredViewAsType(source, R.id.topics_img, "field 'topicsImg'", SimpleDraweeView.class);
    target.topicsUserImg = Utils.findRequiredViewAsType(source, R.id.topics_userImg, "field 'topicsUserImg'", SimpleDraweeView.class);
    target.topicsName = Utils.findRequiredViewAsType(source, R.id.topics_name, "field 'topicsName'", TextView.class);
    target.topicsTitle = Utils.findRequiredViewAsType(source, R.id.topics_title, "field 'topicsTitle'", TextView.class);
    target.topicsTime = Utils.findRequiredViewAsType(source, R.id.topics_time, "field 'topicsTime'", TextView.class);
    target.topicsCommentsCount = Utils.findRequiredViewAsType(source, R.id.topics_commentsCount, "field 'topicsCommentsCount'", TextView.class);
    target.topicsCount = Utils.findRequiredViewAsType(source, R.id.topics_count, "field 'topicsCount'", TextView.class);
    target.topicsHRv = Utils.findRequiredViewAsType(source, R.id.topics_h_rv, "field 'topicsHRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicsImg = null;
    target.topicsUserImg = null;
    target.topicsName = null;
    target.topicsTitle = null;
    target.topicsTime = null;
    target.topicsCommentsCount = null;
    target.topicsCount = null;
    target.topicsHRv = null;

    this.target = null;
  }
}
