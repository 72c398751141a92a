/*
 * Binds the five row views of a CustomAdapter.CustomViewHolder to its fields and clears them
 * again. The constructor fills each field by resource id from the inflated row, and unbind nulls
 * the same fields and drops the holder, so it can run only once per binding.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class CustomAdapter$CustomViewHolder_ViewBinding<T extends CustomAdapter.CustomViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomAdapter$CustomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.iv_application_record_trail_center, "field 'ivApplicationRecordTrailCenter'", SimpleDraweeView.class);
    target.tvNameApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_application_record_trail_center, "field 'tvNameApplicationRecordTrailCenter'", TextView.class);
    target.tvContentApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_content_application_record_trail_center, "field 'tvContentApplicationRecordTrailCenter'", TextView.class);
    target.tvStatusApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_status_application_record_trail_center, "field 'tvStatusApplicationRecordTrailCenter'", TextView.class);
    target.tvTimeApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_time_application_record_trail_center, "field 'tvTimeApplicationRecordTrailCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivApplicationRecordTrailCenter = null;
    target.tvNameApplicationRecordTrailCenter = null;
    target.tvContentApplicationRecordTrailCenter = null;
    target.tvStatusApplicationRecordTrailCenter = null;
    target.tvTimeApplicationRecordTrailCenter = null;

    this.target = null;
  }
}
