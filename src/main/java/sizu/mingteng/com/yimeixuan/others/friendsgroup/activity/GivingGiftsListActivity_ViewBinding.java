/*
 * Connects the gift list screen's recycler view and toolbar from the given root view to the
 * target's fields, and clears them again on unbind.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class GivingGiftsListActivity_ViewBinding<T extends GivingGiftsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GivingGiftsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the quoted text names the field in that error.
    target.giftlistRecyclerview = Utils.findRequiredViewAsType(source, R.id.giftlist_recyclerview, "field 'giftlistRecyclerview'", EasyRecyclerView.class);
    target.toolbarGift = Utils.findRequiredViewAsType(source, R.id.toolbar_gift, "field 'toolbarGift'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftlistRecyclerview = null;
    target.toolbarGift = null;

    this.target = null;
  }
}
