/*
 * Finds each view of a winning-record row by resource id and stores it in the holder's fields,
 * then nulls them on unbind. The holder reads its button defaults right after binding, so the
 * button field must be filled by this constructor first.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterMyWinningRecordAdapter$WinningRecordViewHolder_ViewBinding<T extends TrailCenterMyWinningRecordAdapter.WinningRecordViewHolder> implements Unbinder {
  /**
   * Cleared by unbind so that a repeated call can be detected.
   */
  protected T target;

  @UiThread
  public TrailCenterMyWinningRecordAdapter$WinningRecordViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.ivWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.iv_winning_record_trail_center, "field 'ivWinningRecordTrailCenter'", SimpleDraweeView.class);
    target.tvNameWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_winning_record_trail_center, "field 'tvNameWinningRecordTrailCenter'", TextView.class);
    target.tvContentWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_content_winning_record_trail_center, "field 'tvContentWinningRecordTrailCenter'", TextView.class);
    // Every lookup throws if its id is missing from the row layout or names a view of another
    // type.
    target.btnShowOrderWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.btn_show_order_winning_record_trail_center, "field 'btnShowOrderWinningRecordTrailCenter'", Button.class);
    target.tvTimeWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_time_winning_record_trail_center, "field 'tvTimeWinningRecordTrailCenter'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the holder reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWinningRecordTrailCenter = null;
    target.tvNameWinningRecordTrailCenter = null;
    target.tvContentWinningRecordTrailCenter = null;
    target.btnShowOrderWinningRecordTrailCenter = null;
    target.tvTimeWinningRecordTrailCenter = null;

    this.target = null;
  }
}
