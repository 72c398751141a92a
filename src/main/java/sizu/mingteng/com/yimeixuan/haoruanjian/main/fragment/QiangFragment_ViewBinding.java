/*
 * Binds and releases QiangFragment's two view fields. The constructor looks up each view by id in
 * source and casts it to its field's type. unbind sets those fields and the stored target to null,
 * and it may run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daidingkang.SnapUpCountDownTimerView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class QiangFragment_ViewBinding<T extends QiangFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QiangFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.RushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.RushBuyCountDownTimerView, "field 'RushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
    target.lvQiang = Utils.findRequiredViewAsType(source, R.id.lv_qiang, "field 'lvQiang'", MyPullUpListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: once it is null, a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.RushBuyCountDownTimerView = null;
    target.lvQiang = null;

    this.target = null;
  }
}
