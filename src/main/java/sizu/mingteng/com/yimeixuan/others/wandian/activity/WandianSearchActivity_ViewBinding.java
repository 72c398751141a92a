/*
 * Binds WandianSearchActivity's five views and its one click handler. The constructor assigns each
 * looked-up view to its field and routes clicks on the mode label to onViewClicked. unbind clears
 * the fields, detaches that listener and drops the target.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianSearchActivity_ViewBinding<T extends WandianSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the label view to remove its listener after the target's field
   * has been nulled.
   */
  private View txtBaobeiView;

  @UiThread
  public WandianSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.serchEdit = Utils.findRequiredViewAsType(source, R.id.wandian_serch_edit, "field 'serchEdit'", AutoCompleteTextView.class);
    target.searchTextview = Utils.findRequiredViewAsType(source, R.id.wandian_serch_textview, "field 'searchTextview'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.wandian_search_framelayout, "field 'framelayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_search_toolbar, "field 'toolbar'", Toolbar.class);
    // The label is looked up once and used both for the field and for the listener. A missing id
    // therefore names both the field and the method in the error.
    View view = Utils.findRequiredView(source, R.id.txt_baobei, "field 'txtBaobei' and method 'onViewClicked'");
    target.txtBaobei = Utils.castView(view, R.id.txt_baobei, "field 'txtBaobei'", TextView.class);
    txtBaobeiView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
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

    target.serchEdit = null;
    target.searchTextview = null;
    target.framelayout = null;
    target.toolbar = null;
    target.txtBaobei = null;

    // The anonymous listener captures target, so clearing it stops the label view from keeping the
    // activity reachable.
    txtBaobeiView.setOnClickListener(null);
    txtBaobeiView = null;

    this.target = null;
  }
}
