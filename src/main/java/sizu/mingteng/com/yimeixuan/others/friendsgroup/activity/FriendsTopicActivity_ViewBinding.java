/*
 * Connects FriendsTopicActivity's fields and click handler to views in a given root view, then
 * releases them. The constructor finds each required view by id, casts it and stores it on the
 * target; the floating button forwards clicks to onFloatBarClick through a debouncing listener.
 * unbind clears those fields and the listener and may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import sizu.mingteng.com.yimeixuan.R;

public class FriendsTopicActivity_ViewBinding<T extends FriendsTopicActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the same target; null after unbinding.
   */
  protected T target;

  /**
   * Held so unbind can detach its click listener.
   */
  private View floatBarView;

  @UiThread
  public FriendsTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field or method in the lookup error when a view is absent
    // or of the wrong type.
    target.ivLasteNews = Utils.findRequiredViewAsType(source, R.id.iv_laste_news, "field 'ivLasteNews'", ImageView.class);
    target.toolbarFriendsGroup = Utils.findRequiredViewAsType(source, R.id.toolbar_friends_group, "field 'toolbarFriendsGroup'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_friends, "field 'recyclerView'", XRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    floatBarView = Utils.findRequiredView(source, R.id.fab_pyq, "method 'onFloatBarClick'");
    // The debouncing listener filters rapid repeated taps before calling the handler.
    floatBarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the final step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLasteNews = null;
    target.toolbarFriendsGroup = null;
    target.recyclerView = null;
    target.loading = null;
    target.rootLayout = null;

    floatBarView.setOnClickListener(null);
    floatBarView = null;

    this.target = null;
  }
}
