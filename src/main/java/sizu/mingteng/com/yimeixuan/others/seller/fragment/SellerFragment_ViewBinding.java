/*
 * Looks up the EasyRecyclerView with id seller_recyclerview when constructed and writes it into
 * the fragment's sellerRecyclerview field. unbind writes null back into that field and forgets the
 * fragment.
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
 * Binds the SellerFragment's views by id. No listeners are set, so unbind only clears fields.
 */
public class SellerFragment_ViewBinding<T extends SellerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SellerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.sellerRecyclerview = Utils.findRequiredViewAsType(source, R.id.seller_recyclerview, "field 'sellerRecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call throws instead of touching a
    // fragment this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sellerRecyclerview = null;

    this.target = null;
  }
}
