/*
 * Connects the hot friends-group screen's toolbar, recycler view and refresh layout from the given
 * root view to the target's fields. unbind nulls all three fields and the target.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class HotFriendsGroupActivity_ViewBinding<T extends HotFriendsGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotFriendsGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.toolbarHotFriendsGroup = Utils.findRequiredViewAsType(source, R.id.toolbar_hot_friends_group, "field 'toolbarHotFriendsGroup'", Toolbar.class);
    target.rvHotFriendsGroup = Utils.findRequiredViewAsType(source, R.id.rv_hot_friends_group, "field 'rvHotFriendsGroup'", RecyclerView.class);
    target.refreshLayoutHotFriendsGroup = Utils.findRequiredViewAsType(source, R.id.refresh_layout_hot_friends_group, "field 'refreshLayoutHotFriendsGroup'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarHotFriendsGroup = null;
    target.rvHotFriendsGroup = null;
    target.refreshLayoutHotFriendsGroup = null;

    // Dropping the target reference marks this binding as used, so the check above rejects any
    // later unbind.
    this.target = null;
  }
}
