/*
 * Sets UploadDreamImgActivity's view fields from views found by id in a source view, and routes
 * clicks on the upload view to the activity's onClick. Each lookup fails with an error naming the
 * field if the id is missing or the view has another type. unbind reverses this once: it nulls the
 * fields, removes the click listener and clears target, so a second call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class UploadDreamImgActivity_ViewBinding<T extends UploadDreamImgActivity> implements Unbinder {
  protected T target;

  private View uploadView;

  @UiThread
  public UploadDreamImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.inputlayout = Utils.findRequiredViewAsType(source, R.id.upload_dreamimg_content_inputlayout, "field 'inputlayout'", TextInputLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.upload_dreamimg_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view is kept in uploadView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.upload_dreamimg_upload, "field 'upload' and method 'onClick'");
    target.upload = Utils.castView(view, R.id.upload_dreamimg_upload, "field 'upload'", TextView.class);
    uploadView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // uploads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.barTitle = null;
    target.toolbar = null;
    target.inputlayout = null;
    target.recyclerview = null;
    target.upload = null;

    uploadView.setOnClickListener(null);
    uploadView = null;

    this.target = null;
  }
}
