/*
 * Butter Knife binding: the constructor finds the balance text view in the given root and stores
 * it on the target, and unbind clears it again.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class JiXiangDouOneFragment_ViewBinding<T extends JiXiangDouOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JiXiangDouOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.jixiangdouBalance = Utils.findRequiredViewAsType(source, R.id.jixiangdou_balance, "field 'jixiangdouBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jixiangdouBalance = null;


    this.target = null;
  }
}
