/*
 * Connects TrailCenterShowOrderActivity to its layout. The constructor looks up the toolbar, text
 * field and image grid by id, assigns them to the activity's fields, and wires the publish button
 * to onClick. unbind reverses this, clearing those fields and the click listener so the views no
 * longer reference the activity.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterShowOrderActivity_ViewBinding<T extends TrailCenterShowOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View viewBtnPublish;

  @UiThread
  public TrailCenterShowOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message names the field.
    target.toolbarShowOrderTrailCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_show_order_trail_center, "field 'toolbarShowOrderTrailCenter'", Toolbar.class);
    target.etShowOrderContent = Utils.findRequiredViewAsType(source, R.id.et_show_order_content, "field 'etShowOrderContent'", MaterialEditText.class);
    target.rvUploadingImg = Utils.findRequiredViewAsType(source, R.id.rv_uploading_img, "field 'rvUploadingImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    viewBtnPublish = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarShowOrderTrailCenter = null;
    target.etShowOrderContent = null;
    target.rvUploadingImg = null;

    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;

    this.target = null;
  }
}
