/*
 * Attaches the fields of a SearchAdapter.SellerSearchViewHolder to the views with matching ids in
 * a seller search row, and detaches them again. The constructor looks each one up with
 * Utils.findRequiredViewAsType, which throws if an id is missing or the view has another type;
 * mImg must be a Fresco SimpleDraweeView. All fields are set before control returns to the
 * holder's constructor, which then reads the five star views, so a star id missing from the layout
 * fails here first.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class SearchAdapter$SellerSearchViewHolder_ViewBinding<T extends SearchAdapter.SellerSearchViewHolder> implements Unbinder {
  /**
   * Bound holder; unbind sets it to null and checks it to reject a second call.
   */
  protected T target;

  @UiThread
  public SearchAdapter$SellerSearchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'mTvServiceCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The five stars in order; SearchAdapter keeps these same objects in mStars and records their
    // starting drawables.
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'mStar1'", ImageView.class);
    target.mStar2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mStar2'", ImageView.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar3'", ImageView.class);
    target.mStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'mStar4'", ImageView.class);
    target.mStar5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'mStar5'", ImageView.class);
    target.mTvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mTvGoodAt'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'mTvMid'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The field name ll_all differs from its id, ll_seller_all; the id is what the layout must
    // contain.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_seller_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mTvName = null;
    target.mTvServiceCount = null;
    target.mTvTime = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mTvGoodAt = null;
    target.mTvLeft = null;
    target.mTvMid = null;
    target.mTvRight = null;
    target.ll_all = null;

    this.target = null;
  }
}
