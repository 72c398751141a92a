/*
 * Looks up the five views of one supporter row by resource id, which are an image, name, time,
 * message and a talk icon, and stores them in the holder's fields. It nulls them again on unbind.
 * The constructor must run before the holder is used, and unbind works only once.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class SupporterAdaptr$SupporterViewHolder_ViewBinding<T extends SupporterAdaptr.SupporterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SupporterAdaptr$SupporterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing under source or the view is of
    // another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.dream_supporter_img, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dream_supporter_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dream_supporter_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.dream_supporter_content, "field 'content'", TextView.class);
    target.dreamSupporterTalk = Utils.findRequiredViewAsType(source, R.id.dream_supporter_talk, "field 'dreamSupporterTalk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.dreamSupporterTalk = null;

    this.target = null;
  }
}
