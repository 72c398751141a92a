/*
 * Binds a FriendsGroupPublishActivity's toolbar, text field and image grid to views found under a
 * source view, and unbind() sets those fields back to null. Each lookup throws if its id is absent
 * or has the wrong type. No click listener is set here.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import sizu.mingteng.com.yimeixuan.R;

public class FriendsGroupPublishActivity_ViewBinding<T extends FriendsGroupPublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendsGroupPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarFriendsGroupPublish = Utils.findRequiredViewAsType(source, R.id.toolbar_friends_group_publish, "field 'toolbarFriendsGroupPublish'", Toolbar.class);
    target.etContentFriendsGroupPublish = Utils.findRequiredViewAsType(source, R.id.et_content_friends_group_publish, "field 'etContentFriendsGroupPublish'", MaterialEditText.class);
    target.rvUploadingImgFriendsGroupPublish = Utils.findRequiredViewAsType(source, R.id.rv_uploading_img_friends_group_publish, "field 'rvUploadingImgFriendsGroupPublish'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarFriendsGroupPublish = null;
    target.etContentFriendsGroupPublish = null;
    target.rvUploadingImgFriendsGroupPublish = null;

    this.target = null;
  }
}
