/*
 * Puts the XRecyclerView for the coupon purchase record list into the activity's buyCouponRecordRv
 * field on bind, and clears it on unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MineElectronicVolumeBuyRecordActivity_ViewBinding<T extends MineElectronicVolumeBuyRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineElectronicVolumeBuyRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not an XRecyclerView.
    target.buyCouponRecordRv = Utils.findRequiredViewAsType(source, R.id.buy_coupon_record_rv, "field 'buyCouponRecordRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyCouponRecordRv = null;


    this.target = null;
  }
}
