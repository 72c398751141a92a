/*
 * Attaches an AllTopicAdapter.TopicViewHolder's view fields to the views with matching ids inside
 * the row view, and detaches them again. The constructor fills every field at once through
 * ButterKnife's Utils.findRequiredViewAsType, which throws when an id is absent from the layout or
 * the view has another type, so a layout change surfaces as soon as a row is created. unbind then
 * nulls the same fields so the holder no longer keeps any views.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AllTopicAdapter$TopicViewHolder_ViewBinding<T extends AllTopicAdapter.TopicViewHolder> implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public AllTopicAdapter$TopicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.mIvPublisher = Utils.findRequiredViewAsType(source, R.id.iv_publisher, "field 'mIvPublisher'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    target.mTvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", TextView.class);
    target.mContainerTopicInfo = Utils.findRequiredViewAsType(source, R.id.container_topic_info, "field 'mContainerTopicInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPublisher = null;
    target.mTvNickname = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRecyclerview = null;
    target.mTvComment = null;
    target.mTvPraise = null;
    target.mTvGift = null;
    target.mIvShare = null;
    target.mContainerTopicInfo = null;

    this.target = null;
  }
}
