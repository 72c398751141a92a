/*
 * Looks up each of the six views of a winning-record row in a source view and assigns them to the
 * matching fields of a WinningRecordViewHolder, then clears those same fields in unbind. The
 * constructor must run first. unbind can run only once, because it nulls target and a second call
 * throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterWinningRecordAdapter$WinningRecordViewHolder_ViewBinding<T extends TrailCenterWinningRecordAdapter.WinningRecordViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TrailCenterWinningRecordAdapter$WinningRecordViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class; the quoted string names the field in that failure message.
        target.layoutWinningRecord = Utils.findRequiredViewAsType(source, R.id.layout_winning_record, "field 'layoutWinningRecord'", RelativeLayout.class);
        target.ivWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.iv_winning_img, "field 'ivWinningRecordTrailCenter'", SimpleDraweeView.class);
        target.tvGoodsNameWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_winning_name, "field 'tvGoodsNameWinningRecordTrailCenter'", TextView.class);
        target.tvNumWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_winning_num, "field 'tvNumWinningRecordTrailCenter'", TextView.class);
        target.tvTimeWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_time_winning_record_trail_center, "field 'tvTimeWinningRecordTrailCenter'", TextView.class);
        target.tvPeopleWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_winning_people, "field 'tvPeopleWinningRecordTrailCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.layoutWinningRecord = null;
        target.ivWinningRecordTrailCenter = null;
        target.tvGoodsNameWinningRecordTrailCenter = null;
        target.tvNumWinningRecordTrailCenter = null;
        target.tvTimeWinningRecordTrailCenter = null;
        target.tvPeopleWinningRecordTrailCenter = null;

        // Clearing target last releases the holder and makes the check above reject later calls.
        this.target = null;
    }
}
