/*
 * Connects a TrailCenterShowOrderDetailActivity to its layout. The constructor looks up each view
 * by id, stores it in the activity's matching field and sends clicks on btn_send to the activity's
 * onClick. unbind undoes this: it sets those fields to null, removes the button's listener and
 * drops the activity reference. A second call to unbind throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterShowOrderDetailActivity_ViewBinding<T extends TrailCenterShowOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the activity has no field for this button.
   */
  private View btnSendView;

  @UiThread
  public TrailCenterShowOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted text names
    // the field in the error when it does not.
    target.toolbarShowOrderDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_show_order_detail, "field 'toolbarShowOrderDetail'", Toolbar.class);
    target.ivMasterHead = Utils.findRequiredViewAsType(source, R.id.iv_master_head, "field 'ivMasterHead'", SimpleDraweeView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShowOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_show_order_time, "field 'tvShowOrderTime'", TextView.class);
    target.rvImgDetail = Utils.findRequiredViewAsType(source, R.id.rv_img_detail, "field 'rvImgDetail'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.rvPraiseHead = Utils.findRequiredViewAsType(source, R.id.rv_praise_head, "field 'rvPraiseHead'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.refreshLayoutShowOrderDetail = Utils.findRequiredViewAsType(source, R.id.refresh_layout_show_order_detail, "field 'refreshLayoutShowOrderDetail'", TwinklingRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    View view;
    // The quoted text names the handler method in the error if btn_send is not found.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate comment
    // submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarShowOrderDetail = null;
    target.ivMasterHead = null;
    target.tvMasterName = null;
    target.tvTitle = null;
    target.tvShowOrderTime = null;
    target.rvImgDetail = null;
    target.tvContent = null;
    target.tvPraiseNum = null;
    target.rvPraiseHead = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.refreshLayoutShowOrderDetail = null;
    target.etComment = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    this.target = null;
  }
}
