/*
 * Connects the spec row holder's specImg and spec fields to the image and edit text with the
 * matching ids in the row view, and clears them on unbind. Either lookup throws if its id is
 * missing or the view has the wrong type.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class AddSpecRcyAdapter$AddSpecViewHolder_ViewBinding<T extends AddSpecRcyAdapter.AddSpecViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddSpecRcyAdapter$AddSpecViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.specImg = Utils.findRequiredViewAsType(source, R.id.wandian_add_spec_img, "field 'specImg'", ImageView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.wandian_add_spec_text, "field 'spec'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.specImg = null;
    target.spec = null;

    this.target = null;
  }
}
