/*
 * Fills the three view fields of a DreamListFragment from the inflated layout and clears them
 * later. The constructor looks up each view by id with Utils.findRequiredViewAsType, which throws
 * if the view is missing or of another type. unbind nulls the fields and the stored target.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import sizu.mingteng.com.yimeixuan.R;

public class DreamListFragment_ViewBinding<T extends DreamListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DreamListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dream_list_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.dream_list_refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    target.oneYuanBanner = Utils.findRequiredViewAsType(source, R.id.one_yuan_banner, "field 'oneYuanBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.oneYuanBanner = null;

    this.target = null;
  }
}
