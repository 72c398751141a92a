/*
 * Binds the nearby search screen. The search box, result list and hot-tag flow layout are plain
 * field lookups. The search button, clear button and back area get debounced click listeners that
 * call the activity's onViewClicked. The back area has no field and calls the no-argument
 * onViewClicked overload, while the other two pass the clicked view. Each clickable view is kept
 * so unbind can detach its listener, and unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;

public class NearbySearchActivity_ViewBinding<T extends NearbySearchActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewTxtNearbySousuo;

  private View viewTvClear;

  private View viewBackClick;

  @UiThread
  public NearbySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; it is used where no listener is
    // needed, so no view is kept for these fields.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.nearby_sousuo_edit, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_nearby_sousuo, "field 'txtNearbySousuo' and method 'onViewClicked'");
    target.txtNearbySousuo = Utils.castView(view, R.id.txt_nearby_sousuo, "field 'txtNearbySousuo'", TextView.class);
    viewTxtNearbySousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_search_listview, "field 'listview'", NoScrollListView.class);
    target.findFlowLayout = Utils.findRequiredViewAsType(source, R.id.find_flow_layout, "field 'findFlowLayout'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_click, "method 'onViewClicked'");
    viewBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the five bound fields are cleared on the activity; the back area was never assigned to
    // one.
    target.edtSearch = null;
    target.txtNearbySousuo = null;
    target.listview = null;
    target.findFlowLayout = null;
    target.tvClear = null;

    viewTxtNearbySousuo.setOnClickListener(null);
    viewTxtNearbySousuo = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewBackClick.setOnClickListener(null);
    viewBackClick = null;

    this.target = null;
  }
}
