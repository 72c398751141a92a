/*
 * ButterKnife view binding for the attend-group row holder: the constructor looks up six views by
 * id in the row view and assigns them to the holder's fields, and unbind nulls those fields and
 * the target reference.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseAttendGroupPurchaseAdapter$AttendGroupPurchaseViewHolder_ViewBinding<T extends GroupPurchaseAttendGroupPurchaseAdapter.AttendGroupPurchaseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseAttendGroupPurchaseAdapter$AttendGroupPurchaseViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name is used in that error message.
    target.ivPublisherHead = Utils.findRequiredViewAsType(source, R.id.iv_publisher_head, "field 'ivPublisherHead'", SimpleDraweeView.class);
    target.tvGoAttendGroupPurchase = Utils.findRequiredViewAsType(source, R.id.tv_go_attend_group_purchase, "field 'tvGoAttendGroupPurchase'", TextView.class);
    target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvNeededPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_needed_people_num, "field 'tvNeededPeopleNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPublisherHead = null;
    target.tvGoAttendGroupPurchase = null;
    target.tvPublisherName = null;
    target.tvPublishTime = null;
    target.tvNeededPeopleNum = null;
    target.tvAddress = null;

    // Clearing target is what marks these bindings as released.
    this.target = null;
  }
}
