/*
 * Fills the image and name fields of a home-screen row holder for products that are already
 * coming, and clears them when unbound. The adapter's bind, and the click listener it sets on the
 * image, use these fields, so the layout has to contain both ids. Unbind may run only once.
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

public class TrailCenterHomeAlreadyComingAdapter$TrailCenterHomeComingViewHolder_ViewBinding<T extends TrailCenterHomeAlreadyComingAdapter.TrailCenterHomeComingViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TrailCenterHomeAlreadyComingAdapter$TrailCenterHomeComingViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Throws, naming the field, if the id is absent under source or the view is not a
        // SimpleDraweeView.
        target.ivImageItemComingHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.iv_image_item_coming_home_trail_center, "field 'ivImageItemComingHomeTrailCenter'", SimpleDraweeView.class);
        target.tvNameItemAlreadyComingHomeTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_item_already_coming_home_trail_center, "field 'tvNameItemAlreadyComingHomeTrailCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivImageItemComingHomeTrailCenter = null;
        target.tvNameItemAlreadyComingHomeTrailCenter = null;
        // Releasing target both frees the holder and makes a repeated unbind fail at the check
        // above.
        this.target = null;
    }
}
