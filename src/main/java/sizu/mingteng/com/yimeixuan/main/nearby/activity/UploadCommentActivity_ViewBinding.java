/*
 * Binds the activity's four view fields and its two click targets from the layout, and undoes this
 * on unbind. The constructor finds each required view by id in source and casts it to the field's
 * type. It keeps the two clickable views so unbind can detach their listeners.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.hhl.library.FlowTagLayout;

import sizu.mingteng.com.yimeixuan.R;

public class UploadCommentActivity_ViewBinding<T extends UploadCommentActivity> implements Unbinder {
  protected T target;

  private View view2131755999;

  private View view2131756000;

  @UiThread
  public UploadCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nearbyShopLevel = Utils.findRequiredViewAsType(source, R.id.nearby_shop_level, "field 'nearbyShopLevel'", RatingBar.class);
    target.commentTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.comment_tag_flow_layout, "field 'commentTagFlowLayout'", FlowTagLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.up_comment_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.edtUpComment = Utils.findRequiredViewAsType(source, R.id.edt_up_comment, "field 'edtUpComment'", EditText.class);
    // Both the publish and back buttons route to onViewClicked, which branches on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'onViewClicked'");
    view2131756000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755999 = view;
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
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of acting on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nearbyShopLevel = null;
    target.commentTagFlowLayout = null;
    target.mRecyclerview = null;
    target.edtUpComment = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    view2131756000.setOnClickListener(null);
    view2131756000 = null;
    view2131755999.setOnClickListener(null);
    view2131755999 = null;

    this.target = null;
  }
}
