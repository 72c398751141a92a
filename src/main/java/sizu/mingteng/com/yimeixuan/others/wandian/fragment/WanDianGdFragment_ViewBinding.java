/*
 * Binds the fragment's recycler view field from its inflated view, and on unbind sets that field
 * back to null. The binding is built once the view exists, and it can be unbound only once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import sizu.mingteng.com.yimeixuan.R;

/**
 * ButterKnife binding of WanDianGdFragment: its view fields; unbind clears them.
 */
public class WanDianGdFragment_ViewBinding<T extends WanDianGdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WanDianGdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not an XRecyclerView, and the message
    // names the field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_menuchose_recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;

    this.target = null;
  }
}
