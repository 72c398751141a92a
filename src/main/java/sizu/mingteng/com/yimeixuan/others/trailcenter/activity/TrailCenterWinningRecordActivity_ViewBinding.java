/*
 * Connects the winning-record activity's toolbar, list and refresh layout fields to views found
 * under a given root view, and sets them back to null on unbind. The constructor must run before
 * the activity touches those fields. Unbind works only once: a second call finds no target and
 * throws.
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

public class TrailCenterWinningRecordActivity_ViewBinding<T extends TrailCenterWinningRecordActivity>
implements Unbinder {
    protected T target;

    @UiThread
    public TrailCenterWinningRecordActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails with an exception if the id is missing under source or the view has
        // another type; the quoted field name labels that error.
        target.toolbarWinningRecord = Utils.findRequiredViewAsType(source, R.id.toolbar_winning_record_record, "field 'toolbarWinningRecord'", Toolbar.class);
        target.rvWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_winning_record_trail_center, "field 'rvWinningRecordTrailCenter'", RecyclerView.class);
        target.refreshLayoutWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.refresh_layout_winning_record_trail_center, "field 'refreshLayoutWinningRecordTrailCenter'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbarWinningRecord = null;
        target.rvWinningRecordTrailCenter = null;
        target.refreshLayoutWinningRecordTrailCenter = null;
        // Clearing target is what the null check above uses to reject a repeated unbind.
        this.target = null;
    }
}
