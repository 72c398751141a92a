/*
 * Holds the view lookups for ErJiActivity. The constructor finds each bound view in the source
 * view by id and stores it in the matching field of the target. unbind clears those fields and the
 * stored target.
 */
package sizu.mingteng.com.yimeixuan.main.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import sizu.mingteng.com.yimeixuan.R;

public class ErJiActivity_ViewBinding<T extends ErJiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ErJiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type makes binding fail here rather
    // than later.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.erji_recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.myErjiHeadImg = Utils.findRequiredViewAsType(source, R.id.my_erji_head_img, "field 'myErjiHeadImg'", SimpleDraweeView.class);
    target.erjiNikeName = Utils.findRequiredViewAsType(source, R.id.erji_nike_name, "field 'erjiNikeName'", TextView.class);
    target.electronicVolumeToolbar = Utils.findRequiredViewAsType(source, R.id.electronic_volume_toolbar, "field 'electronicVolumeToolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRecyclerview = null;
    target.myErjiHeadImg = null;
    target.erjiNikeName = null;
    target.electronicVolumeToolbar = null;
    target.loading = null;

    this.target = null;
  }
}
