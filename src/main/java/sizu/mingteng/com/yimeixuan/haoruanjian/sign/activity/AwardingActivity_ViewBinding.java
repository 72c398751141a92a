/*
 * Connects AwardingActivity's annotated view fields and its click handler to views found under the
 * given root view, and undoes this in unbind. The constructor looks up seven views by id, each
 * required to exist and to have the expected type. It then attaches debouncing click listeners to
 * the claim button and to the add-address row, and both listeners forward to onViewClicked. unbind
 * clears every field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AwardingActivity_ViewBinding<T extends AwardingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the claim button so unbind can remove its listener later.
   */
  private View view2131756238;
  /**
   * Holds the add-address row so unbind can remove its listener later.
   */
  private View view2131756203;

  @UiThread
  public AwardingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view has a different type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.toolbar_home_trail_center, "field 'myTb'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtXinjian = Utils.findRequiredViewAsType(source, R.id.txt_xinjian, "field 'txtXinjian'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_get, "method 'onViewClicked'");
    view2131756238 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_add_address, "method 'onViewClicked'");
    view2131756203 = view;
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
    // Guards against unbinding twice, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.txtTitle = null;
    target.txtXinjian = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.llAddress = null;
    target.ivImg = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the activity.
    view2131756238.setOnClickListener(null);
    view2131756238 = null;
    view2131756203.setOnClickListener(null);
    view2131756203 = null;

    this.target = null;
  }
}
