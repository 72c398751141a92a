/*
 * Connects a friend-circle post row's holder to its inflated layout. The constructor looks up each
 * view by resource id inside the given root view, checks that it has the expected widget type, and
 * stores it in the matching holder field. unbind later clears those fields again. The constructor
 * must run on the UI thread before any code reads the fields, and unbind may run only once per
 * instance.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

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

public class FriendsGroupAdapter$FriendGroupViewHolder_ViewBinding<T extends FriendsGroupAdapter.FriendGroupViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected and rejected.
   */
  protected T target;

  @UiThread
  public FriendsGroupAdapter$FriendGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type. A layout change therefore fails when the holder is created
    // instead of surfacing later as a null field.
    target.mIvPublisher = Utils.findRequiredViewAsType(source, R.id.iv_publisher, "field 'mIvPublisher'", ImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the holder drop its references to the layout's views after
    // unbinding.
    target.mIvPublisher = null;
    target.mIvLevel = null;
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
