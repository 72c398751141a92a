/*
 * Binds and releases the seven views of WandianReFundActivity. The constructor looks up each id in
 * the source view and stores the view, cast to its type, in the matching field. unbind nulls those
 * fields and then the target. Construction must come before any use of the fields, and a second
 * unbind throws because the target is already gone.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class WandianReFundActivity_ViewBinding<T extends WandianReFundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WandianReFundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent or its view
    // is not of the given class. So the layout's image must be a SimpleDraweeView and the refund
    // box must be an EditText.
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_name, "field 'name'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_tag, "field 'tag'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.wandian_pay_immediately_count, "field 'count'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.wandian_refund_edit, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so it throws instead of touching the fields of a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.tag = null;
    target.price = null;
    target.count = null;
    target.container = null;
    target.edit = null;

    this.target = null;
  }
}
