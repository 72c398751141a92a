/*
 * Butter Knife binding: it finds the EasyRecyclerView with id mine_focus_rv in the given root and
 * stores it in the target's mineFocusRv. findRequiredViewAsType throws if the view is missing or
 * of another type. unbind sets the field back to null and may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MineFocusBeautySalonFragment_ViewBinding<T extends MineFocusBeautySalonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFocusBeautySalonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mineFocusRv = Utils.findRequiredViewAsType(source, R.id.mine_focus_rv, "field 'mineFocusRv'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineFocusRv = null;


    this.target = null;
  }
}
