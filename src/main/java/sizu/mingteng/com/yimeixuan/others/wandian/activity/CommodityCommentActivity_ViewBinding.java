/*
 * Binds four views of the commodity comment layout into the fields of the given activity and
 * clears them again on unbind. The constructor looks up each id in the source view and checks its
 * class. Unbind nulls the same four fields and then drops the target, so a second call throws
 * instead of doing nothing.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class CommodityCommentActivity_ViewBinding<T extends CommodityCommentActivity> implements Unbinder {
  protected T target;

  @UiThread public CommodityCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has another class, and the
    // message names the field, so a layout change fails at bind time rather than later with a null
    // field.
    target.recyclerview =
        Utils.findRequiredViewAsType(source, R.id.wandian_comment_recyclerview, "field 'recyclerview'",
            RecyclerView.class);
    target.refreshlayout =
        Utils.findRequiredViewAsType(source, R.id.wandian_comment_refreshlayout, "field 'refreshlayout'",
            TwinklingRefreshLayout.class);
    target.wandianBannerTitle =
        Utils.findRequiredViewAsType(source, R.id.wandian_banner_title, "field 'wandianBannerTitle'",
            TextView.class);
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.wandian_commodity_comment_toolbar, "field 'toolbar'",
            Toolbar.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so the check rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.wandianBannerTitle = null;
    target.toolbar = null;

    this.target = null;
  }
}
