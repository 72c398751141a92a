/*
 * Finds the fragment's RecyclerView and TwinklingRefreshLayout in the inflated layout, stores them
 * in its fields, and sets them back to null on unbind. findRequiredViewAsType fails with a message
 * that names the field if the id is missing or the view has a different type.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineFinishDreamManageDreamFragment_ViewBinding<T extends MineFinishDreamManageDreamFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFinishDreamManageDreamFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dreamManageRv = Utils.findRequiredViewAsType(source, R.id.dream_manage_rv, "field 'dreamManageRv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dreamManageRv = null;
    target.refresh = null;

    // Drops the reference to the fragment so this binding no longer holds it after unbind.
    this.target = null;
  }
}
