/*
 * Binds the fragment's EasyRecyclerView field from its inflated view, and on unbind sets that
 * field back to null. The binding is created once the view exists, and a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import sizu.mingteng.com.yimeixuan.R;

/**
 * ButterKnife binding of WandianP2Fragment: its view fields; unbind clears them.
 */
public class WandianP2Fragment_ViewBinding<T extends WandianP2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public WandianP2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, ButterKnife throws, naming the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.wandian_other_recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails if unbind has already run, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
