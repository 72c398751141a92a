/*
 * Binds the three view fields of a menu row holder to views in its inflated layout, and clears
 * them again on unbind. The constructor fills every field at once, so the holder can be used as
 * soon as it returns.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseMenusAdapter$MenuViewHolder_ViewBinding<T extends GroupPurchaseMenusAdapter.MenuViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPurchaseMenusAdapter$MenuViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the source view with the given class; the quoted field
    // name only appears in the failure message.
    target.ivMenuImg = Utils.findRequiredViewAsType(source, R.id.iv_menu_img, "field 'ivMenuImg'", SimpleDraweeView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.layoutMenuGroupPurchase = Utils.findRequiredViewAsType(source, R.id.layout_menu_group_purchase, "field 'layoutMenuGroupPurchase'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws here, because the first call already set the
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMenuImg = null;
    target.tvMenuName = null;
    target.layoutMenuGroupPurchase = null;

    this.target = null;
  }
}
