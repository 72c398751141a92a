/*
 * Binds the product list of MyMerchandiseFragment to ball_recyclerview, the same view id the order
 * fragments use, and clears it on unbind.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MyMerchandiseFragment_ViewBinding<T extends MyMerchandiseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyMerchandiseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ballRecyclerview = Utils.findRequiredViewAsType(source, R.id.ball_recyclerview, "field 'ballRecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes unbind one-shot: after the first call target is null, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballRecyclerview = null;
  }
}
