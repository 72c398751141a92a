/*
 * Binds the search result screen. The drop-down menu is a plain field, while the back layout and
 * the search box area both get debounced listeners calling onViewClicked with the clicked view, so
 * the activity tells them apart by id. unbind clears the two fields, detaches both listeners and
 * may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yyydjk.library.DropDownMenu;

import sizu.mingteng.com.yimeixuan.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  private View viewRlBack;

  private View viewNearbySousuoResultEdit;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the activity; it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.nearby_sousuo_result_edit, "method 'onViewClicked'");
    viewNearbySousuoResultEdit = view;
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
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dropDownMenu = null;
    target.rlBack = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewNearbySousuoResultEdit.setOnClickListener(null);
    viewNearbySousuoResultEdit = null;

    this.target = null;
  }
}
