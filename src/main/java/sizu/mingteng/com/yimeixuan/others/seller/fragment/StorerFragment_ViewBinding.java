/*
 * Looks up the EasyRecyclerView with id storer_recyclerview when constructed and stores it in the
 * fragment's storerRecyclerview field. unbind nulls that field and drops the fragment reference.
 */
package sizu.mingteng.com.yimeixuan.others.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the StorerFragment's views by id. No listeners are set, so unbind only clears fields.
 */
public class StorerFragment_ViewBinding<T extends StorerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StorerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.storerRecyclerview = Utils.findRequiredViewAsType(source, R.id.storer_recyclerview, "field 'storerRecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so the first unbind runs fully. Any later call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storerRecyclerview = null;

    this.target = null;
  }
}
