/*
 * ButterKnife binding for PicWindow. The album, camera and cancel views each get a debounced
 * listener calling the same target.onClick, so the target must tell them apart by the clicked
 * view. The views are kept in fields so unbind can detach all three, then drop the target. A
 * second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class PicWindow_ViewBinding<T extends PicWindow> implements Unbinder {
  protected T target;

  private View viewBtnPopuAlbum;

  private View viewBtnPopuCamera;

  private View viewBtnPopuCancel;

  @UiThread
  public PicWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_popu_album, "method 'onClick'");
    viewBtnPopuAlbum = view;
    // A debounced listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_popu_camera, "method 'onClick'");
    viewBtnPopuCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_popu_cancel, "method 'onClick'");
    viewBtnPopuCancel = view;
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


    viewBtnPopuAlbum.setOnClickListener(null);
    viewBtnPopuAlbum = null;
    viewBtnPopuCamera.setOnClickListener(null);
    viewBtnPopuCamera = null;
    viewBtnPopuCancel.setOnClickListener(null);
    viewBtnPopuCancel = null;

    this.target = null;
  }
}
