/*
 * Connects TrailCenterApplicationRecordActivity's toolbar, list and refresh layout fields to the
 * views with matching IDs in the given root view, and releases them again. The constructor fills
 * the three fields through required lookups, so each ID must exist in the layout with the stated
 * type. unbind sets the fields back to null and drops its target, so a second unbind throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterApplicationRecordActivity_ViewBinding<T extends TrailCenterApplicationRecordActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run.
     */
    protected T target;

    @UiThread
    public TrailCenterApplicationRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbarApplicationRecordCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_application_record_center, "field 'toolbarApplicationRecordCenter'", Toolbar.class);
        target.rvApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_application_record_trail_center, "field 'rvApplicationRecordTrailCenter'", RecyclerView.class);
        target.refreshLayoutApplicationRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.refresh_layout_application_record_trail_center, "field 'refreshLayoutApplicationRecordTrailCenter'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarApplicationRecordCenter = null;
        target.rvApplicationRecordTrailCenter = null;
        target.refreshLayoutApplicationRecordTrailCenter = null;

        this.target = null;
    }
}
