/*
 * Binds the hot-topic row's holder fields to the views of its inflated layout and releases them
 * again. The constructor resolves eleven ids from the source view into the target holder's fields.
 * unbind sets those fields back to null before dropping the target, so it works once per instance.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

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

/**
 * Typed on the holder so the same binding serves TopicViewHolder and any subclass of it.
 */
public class HomePageHotTopicAdapter$TopicViewHolder_ViewBinding<T extends HomePageHotTopicAdapter.TopicViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public HomePageHotTopicAdapter$TopicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view found is not of the requested class,
    // and the quoted field name goes into the error message.
    target.mIvPublisher = Utils.findRequiredViewAsType(source, R.id.iv_publisher, "field 'mIvPublisher'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    target.mTvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    // The share control is looked up as a TextView, which matches the holder's declared type.
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", TextView.class);
    target.mContainerTopicInfo = Utils.findRequiredViewAsType(source, R.id.container_topic_info, "field 'mContainerTopicInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has finished hits this check.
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
