/*
 * Binds and unbinds BeautySpecialistFragment1's two view fields. The constructor finds each
 * required view by id and assigns it, throwing if it is missing or of the wrong type, and unbind
 * clears both fields and its own target.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class BeautySpecialistFragment1_ViewBinding<T extends BeautySpecialistFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public BeautySpecialistFragment1_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_meirong_zhaunjia, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayoutMoreCard = Utils.findRequiredViewAsType(source, R.id.refresh_layout_more_card, "field 'refreshLayoutMoreCard'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshLayoutMoreCard = null;

    this.target = null;
  }
}
