/*
 * Fills the five view fields of an application-record row holder from views under the row's root,
 * and clears them when unbound. The image view, then the name, content, status and time text
 * views, are looked up by id, so the row layout must contain all five. The row adapter reads these
 * fields in every bind, so they must be set before the first bind. Unbind may run only once per
 * binding.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterApplicationRecordAdapter$ApplicationRecordViewHolder_ViewBinding<T extends TrailCenterApplicationRecordAdapter.ApplicationRecordViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TrailCenterApplicationRecordAdapter$ApplicationRecordViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class throws at once here, naming the field in the
        // message, rather than leaving a null for the adapter to trip on later.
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
        if (target == null) {
            // Reached on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivApplicationRecordTrailCenter = null;
        target.tvNameApplicationRecordTrailCenter = null;
        target.tvContentApplicationRecordTrailCenter = null;
        target.tvStatusApplicationRecordTrailCenter = null;
        target.tvTimeApplicationRecordTrailCenter = null;
        // Dropping the reference lets the holder be collected independently of this binding and
        // marks the binding as spent.
        this.target = null;
    }
}
