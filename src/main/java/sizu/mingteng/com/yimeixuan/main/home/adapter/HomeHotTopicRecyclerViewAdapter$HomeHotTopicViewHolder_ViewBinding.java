/*
 * Fills the nine view fields of a hot-topic row holder from the item view and nulls them on
 * unbind. The fields are the topic image, avatar, user name, title, comment count, time, praise
 * count, gift button and share icon. ButterKnife.bind in the holder's constructor creates this
 * class by name. The adapter attaches listeners to these fields, so each one has to be set here
 * before binding.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class HomeHotTopicRecyclerViewAdapter$HomeHotTopicViewHolder_ViewBinding<T extends HomeHotTopicRecyclerViewAdapter.HomeHotTopicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHotTopicRecyclerViewAdapter$HomeHotTopicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If any id is missing from item_rv_hot_topic_home or is bound to another view type, this
    // constructor throws and creation of the row's holder fails.
    target.ivTopicHome = Utils.findRequiredViewAsType(source, R.id.iv_topic_home, "field 'ivTopicHome'", SimpleDraweeView.class);
    target.ivUserHeadTopicHome = Utils.findRequiredViewAsType(source, R.id.iv_user_head_topic_home, "field 'ivUserHeadTopicHome'", SimpleDraweeView.class);
    target.tvUserNameTopicHome = Utils.findRequiredViewAsType(source, R.id.tv_user_name_topic_home, "field 'tvUserNameTopicHome'", TextView.class);
    target.tvTitleTopicHome = Utils.findRequiredViewAsType(source, R.id.tv_title_topic_home, "field 'tvTitleTopicHome'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTimeTopicHome = Utils.findRequiredViewAsType(source, R.id.tv_time_topic_home, "field 'tvTimeTopicHome'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopicHome = null;
    target.ivUserHeadTopicHome = null;
    target.tvUserNameTopicHome = null;
    target.tvTitleTopicHome = null;
    target.tvComment = null;
    target.tvTimeTopicHome = null;
    target.tvPraise = null;
    target.tvGift = null;
    target.ivShare = null;

    // Drops the reference to the holder so this binding no longer keeps it reachable.
    this.target = null;
  }
}
