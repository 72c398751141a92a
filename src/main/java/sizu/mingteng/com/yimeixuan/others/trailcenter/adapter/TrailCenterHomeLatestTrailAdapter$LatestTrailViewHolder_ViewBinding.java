/*
 * Looks up each view of a latest-trail row by its resource id and stores it in the matching holder
 * field, then clears those fields again on unbind. Fields are filled only in the constructor.
 * Unbind nulls the same seven fields and drops the holder reference, so it can run once per
 * binding.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterHomeLatestTrailAdapter$LatestTrailViewHolder_ViewBinding<T extends TrailCenterHomeLatestTrailAdapter.LatestTrailViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  @UiThread
  public TrailCenterHomeLatestTrailAdapter$LatestTrailViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // has another type, so the layout and the holder fields must stay in step.
    target.ivImageItemLatestTrailHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.iv_image_item_latest_trail_home_trail_center, "field 'ivImageItemLatestTrailHomeTrailCenter'", SimpleDraweeView.class);
    target.tvNameItemLatestTrailHomeTrailCenterr = Utils.findRequiredViewAsType(source, R.id.tv_name_item_latest_trail_home_trail_centerr, "field 'tvNameItemLatestTrailHomeTrailCenterr'", TextView.class);
    target.btnApplyItemLatestTrailHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.btn_apply_item_latest_trail_home_trail_center, "field 'btnApplyItemLatestTrailHomeTrailCenter'", Button.class);
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_latest_trail_all, "field 'll_all'", LinearLayout.class);
    target.Fenliang = Utils.findRequiredViewAsType(source, R.id.txt_xian_fenliang, "field 'Fenliang'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImageItemLatestTrailHomeTrailCenter = null;
    target.tvNameItemLatestTrailHomeTrailCenterr = null;
    target.btnApplyItemLatestTrailHomeTrailCenter = null;
    target.tvApplyCount = null;
    target.ll_all = null;
    target.Fenliang = null;
    target.tvPeopleNum = null;

    this.target = null;
  }
}
