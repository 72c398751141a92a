/*
 * Connects an OtherViewHolder to the five views of a two-column commodity item: an image, a title,
 * a price, a sold count and a marker label. The constructor finds each view by id in the source
 * view, checks its type and assigns it. unbind clears the five fields and the stored holder, and
 * it throws if called again.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class OtherRcyAdapter$OtherViewHolder_ViewBinding<T extends OtherRcyAdapter.OtherViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherRcyAdapter$OtherViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so all five views
    // must exist in the item layout.
    target.img = Utils.findRequiredViewAsType(source, R.id.wandian_c2_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.wandian_c2_tvtitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.wandian_c2_tvprice, "field 'tvPrice'", TextView.class);
    target.tvSoldcount = Utils.findRequiredViewAsType(source, R.id.wandian_c2_tvsoldcount, "field 'tvSoldcount'", TextView.class);
    target.letterXiao = Utils.findRequiredViewAsType(source, R.id.letter_xiao, "field 'letterXiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSoldcount = null;
    target.letterXiao = null;

    this.target = null;
  }
}
