/*
 * Field views are looked up under source and assigned to the target by type. The follow and
 * deposit views are looked up once as plain Views, cast into their fields and given debounced
 * listeners; the all-comments view only gets a listener. Each clickable view is also kept in a
 * private field so unbind can remove its listener. unbind nulls all eleven target fields, clears
 * the three listeners and stored views, then drops the target, so it can run only once.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the seller detail views; the follow, deposit and all-comments views get click handlers.
 */
public class SellerDetailActivity_ViewBinding<T extends SellerDetailActivity> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  protected T target;

  /**
   * These three view fields are kept only so unbind can remove the listeners installed in the
   * constructor.
   */
  private View followView;

  private View moneyView;

  private View allCommentsView;

  @UiThread
  public SellerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sellerDetailToolbar = Utils.findRequiredViewAsType(source, R.id.seller_detail_toolbar, "field 'sellerDetailToolbar'", Toolbar.class);
    target.sellerDetailHeadImg = Utils.findRequiredViewAsType(source, R.id.seller_detail_head_img, "field 'sellerDetailHeadImg'", SimpleDraweeView.class);
    target.sellerDetailName = Utils.findRequiredViewAsType(source, R.id.seller_detail_name, "field 'sellerDetailName'", TextView.class);
    target.sellerDetailExperience = Utils.findRequiredViewAsType(source, R.id.seller_detail_experience, "field 'sellerDetailExperience'", TextView.class);
    target.sellerDetailSkill = Utils.findRequiredViewAsType(source, R.id.seller_detail_skill, "field 'sellerDetailSkill'", TextView.class);
    target.sellerDetailService = Utils.findRequiredViewAsType(source, R.id.seller_detail_service, "field 'sellerDetailService'", TextView.class);
    target.sellerDetailRatingbar = Utils.findRequiredViewAsType(source, R.id.seller_detail_ratingbar, "field 'sellerDetailRatingbar'", RatingBar.class);
    // Looked up as a plain View first because the same view serves as both the follow field and
    // the click source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.seller_detail_follow, "field 'sellerDetailFollow' and method 'onFollowClick'");
    target.sellerDetailFollow = Utils.castView(view, R.id.seller_detail_follow, "field 'sellerDetailFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onFollowClick takes no argument, so the clicked view is not passed on.
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_detail_money, "field 'sellerDetailMoney' and method 'onPayEarnestClick'");
    target.sellerDetailMoney = Utils.castView(view, R.id.seller_detail_money, "field 'sellerDetailMoney'", ImageView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayEarnestClick();
      }
    });
    // This view is bound only for its click, so no target field is set for it.
    view = Utils.findRequiredView(source, R.id.seller_detail_all_comments, "method 'onAllCommentsClick'");
    allCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCommentsClick();
      }
    });
    // Each lookup only reads from source, so finding the two lists after the click views changes
    // nothing.
    target.sellerDetailCommentsRv = Utils.findRequiredViewAsType(source, R.id.seller_detail_comments_rv, "field 'sellerDetailCommentsRv'", RecyclerView.class);
    target.sellerDetailTopicsLv = Utils.findRequiredViewAsType(source, R.id.seller_detail_topics_lv, "field 'sellerDetailTopicsLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sellerDetailToolbar = null;
    target.sellerDetailHeadImg = null;
    target.sellerDetailName = null;
    target.sellerDetailExperience = null;
    target.sellerDetailSkill = null;
    target.sellerDetailService = null;
    target.sellerDetailRatingbar = null;
    target.sellerDetailFollow = null;
    target.sellerDetailMoney = null;
    target.sellerDetailCommentsRv = null;
    target.sellerDetailTopicsLv = null;

    // Clearing each listener drops the anonymous class that holds the target, so the views stop
    // referring to the activity.
    followView.setOnClickListener(null);
    followView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    allCommentsView.setOnClickListener(null);
    allCommentsView = null;

    // Done last, so later calls are rejected by the guard.
    this.target = null;
  }
}
