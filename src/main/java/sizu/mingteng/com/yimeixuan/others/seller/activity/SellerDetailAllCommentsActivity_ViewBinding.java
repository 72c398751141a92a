/*
 * Lookups run once against the source view in the constructor. unbind nulls the three fields and
 * then the target, after which a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the toolbar, the refresh layout and the comment list. No listeners are set.
 */
public class SellerDetailAllCommentsActivity_ViewBinding<T extends SellerDetailAllCommentsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SellerDetailAllCommentsActivity_ViewBinding(T target, View source) {
    // The target is stored so unbind can later clear the same object's fields.
    this.target = target;

    // Fails, naming the quoted field in the message, if the id is missing or the view is not a
    // Toolbar.
    target.allCommentsToolbar = Utils.findRequiredViewAsType(source, R.id.all_comments_toolbar, "field 'allCommentsToolbar'", Toolbar.class);
    target.allCommentsRefresh = Utils.findRequiredViewAsType(source, R.id.all_comments_refresh, "field 'allCommentsRefresh'", TwinklingRefreshLayout.class);
    target.allCommentsRv = Utils.findRequiredViewAsType(source, R.id.all_comments_rv, "field 'allCommentsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allCommentsToolbar = null;
    target.allCommentsRefresh = null;
    target.allCommentsRv = null;

    this.target = null;
  }
}
