/*
 * Binds the topic-detail screen's views into the fields of a SellerDetailTopicsDetailActivity and
 * wires click handling for five of them. The constructor looks up every view by id from the source
 * view and assigns it to the target's field. The photo, like, comment, see-all and utils views get
 * debounced listeners that all forward to the target's single onViewClicked method. Those five
 * views are also kept in private fields so that unbind can detach their listeners. unbind must be
 * called at most once: it nulls every bound field and the listeners, then clears target, and a
 * second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.DetailsCommentLinearLayout;

public class SellerDetailTopicsDetailActivity_ViewBinding<T extends SellerDetailTopicsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats null as "already
   * cleared".
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the target's field alone is nulled
   * and can't be used for that.
   */
  private View ivPhotoView;

  private View btnZanView;

  private View btnCommentView;

  private View tvCommentSeeAllView;

  private View ivUtilsView;

  @UiThread
  public SellerDetailTopicsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topicsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.topics_detail_toolbar, "field 'topicsDetailToolbar'", Toolbar.class);
    // Reused for each view that needs both a typed field and a click listener: the untyped view
    // gets the listener and is stored, and a cast copy goes into the target's field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // The debouncing listener ignores a tap that follows another too closely, so quick double taps
    // don't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this one method with the tapped view, so the activity must tell
        // the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tvLeve'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Only the stub is bound here; nothing in this binding inflates it.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zan, "field 'btnZan' and method 'onViewClicked'");
    target.btnZan = Utils.castView(view, R.id.btn_zan, "field 'btnZan'", ImageView.class);
    btnZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", ImageView.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewGift = Utils.findRequiredView(source, R.id.view_gift, "field 'viewGift'");
    target.smallrv = Utils.findRequiredViewAsType(source, R.id.friends_detail_smallrv, "field 'smallrv'", EasyRecyclerView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.viewGiftComment = Utils.findRequiredView(source, R.id.view_gift_comment, "field 'viewGiftComment'");
    target.tvGifts = Utils.findRequiredViewAsType(source, R.id.tv_gifts, "field 'tvGifts'", TextView.class);
    target.layoutZans = Utils.findRequiredViewAsType(source, R.id.layout_zans, "field 'layoutZans'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", DetailsCommentLinearLayout.class);
    // The "see all comments" text is clickable too and shares the same handler as the image
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_comment_see_all, "field 'tvCommentSeeAll' and method 'onViewClicked'");
    target.tvCommentSeeAll = Utils.castView(view, R.id.tv_comment_see_all, "field 'tvCommentSeeAll'", TextView.class);
    tvCommentSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPyqItem = Utils.findRequiredViewAsType(source, R.id.ll_pyq_item, "field 'llPyqItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_utils, "field 'ivUtils' and method 'onViewClicked'");
    target.ivUtils = Utils.castView(view, R.id.iv_utils, "field 'ivUtils'", ImageView.class);
    ivUtilsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the field resets use one reference before
    // this.target is cleared at the end.
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicsDetailToolbar = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvLeve = null;
    target.tvContent = null;
    target.viewStub = null;
    target.tvTestTime = null;
    target.btnZan = null;
    target.btnComment = null;
    target.viewGift = null;
    target.smallrv = null;
    target.textView9 = null;
    target.llGift = null;
    target.viewGiftComment = null;
    target.tvGifts = null;
    target.layoutZans = null;
    target.layoutComment = null;
    target.tvCommentSeeAll = null;
    target.llPyqItem = null;
    target.ivUtils = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it after unbind.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnZanView.setOnClickListener(null);
    btnZanView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    tvCommentSeeAllView.setOnClickListener(null);
    tvCommentSeeAllView = null;
    ivUtilsView.setOnClickListener(null);
    ivUtilsView = null;

    // Cleared last; this is the state the guard at the top checks for.
    this.target = null;
  }
}
