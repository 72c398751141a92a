/*
 * ButterKnife binding for MaiShouPicWindow. Clicks on the zhuye and xiaoxi views go to
 * target.onClick through debounced listeners. Both views are kept so unbind can detach their
 * listeners. unbind may run once; after it the target is null and a second call throws.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MaiShouPicWindow_ViewBinding<T extends MaiShouPicWindow> implements Unbinder {
  protected T target;

  private View viewZhuye;

  private View viewXiaoxi;

  @UiThread
  public MaiShouPicWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks this id, naming the onClick method in the error.
    view = Utils.findRequiredView(source, R.id.zhuye, "method 'onClick'");
    viewZhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'onClick'");
    viewXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewZhuye.setOnClickListener(null);
    viewZhuye = null;
    viewXiaoxi.setOnClickListener(null);
    viewXiaoxi = null;

    this.target = null;
  }
}
