/*
 * Binds the card row's holder fields to views found in the inflated item layout and later clears
 * them. The constructor looks up each view by id and assigns it to the matching field of the
 * target holder. unbind sets the same fields to null and drops the target, so it can run only once
 * after construction.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Generic over the holder type, so subclasses of TopicViewHolder bind through the same code.
 */
public class HomePageCardAdapter$TopicViewHolder_ViewBinding<T extends HomePageCardAdapter.TopicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageCardAdapter$TopicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and it
    // names the field in the error message.
    target.cardname = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'cardname'", TextView.class);
    target.cardtime = Utils.findRequiredViewAsType(source, R.id.txt_year_time, "field 'cardtime'", TextView.class);
    target.Ratingbar = Utils.findRequiredViewAsType(source, R.id.card_star, "field 'Ratingbar'", RatingBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_card_img, "field 'img'", ImageView.class);
    target.ivCardHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_card_head_img, "field 'ivCardHeadImg'", CircleImageView.class);
    target.txtYfw = Utils.findRequiredViewAsType(source, R.id.txt_yfw, "field 'txtYfw'", TextView.class);
    target.txtYliulanliang = Utils.findRequiredViewAsType(source, R.id.txt_yliulanliang, "field 'txtYliulanliang'", TextView.class);
    target.mp = Utils.findRequiredViewAsType(source, R.id.ll_ming_pian, "field 'mp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardname = null;
    target.cardtime = null;
    target.Ratingbar = null;
    target.img = null;
    target.ivCardHeadImg = null;
    target.txtYfw = null;
    target.txtYliulanliang = null;
    target.mp = null;

    // Clearing the reference last marks this binding as used up.
    this.target = null;
  }
}
