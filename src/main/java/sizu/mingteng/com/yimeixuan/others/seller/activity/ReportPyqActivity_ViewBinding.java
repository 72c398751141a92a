/*
 * Binds ReportPyqActivity's toolbar, text box, photo grid and submit button from the given view
 * tree. A required view that is missing makes the lookup fail. The submit button is wired to
 * onViewClicked through a debouncing listener. unbind undoes this by nulling the same fields and
 * removing the listener, and it clears target last, so a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ReportPyqActivity_ViewBinding<T extends ReportPyqActivity> implements Unbinder {
  protected T target;

  private View btnGetView;

  @UiThread
  public ReportPyqActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topics_detail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtJubaoNeirong = Utils.findRequiredViewAsType(source, R.id.edt_jubao_neirong, "field 'edtJubaoNeirong'", EditText.class);
    target.jubaoRecyclerview = Utils.findRequiredViewAsType(source, R.id.jubao_recyclerview, "field 'jubaoRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    // The button view is kept here so that unbind can still remove the click listener after
    // target.btnGet has been nulled.
    btnGetView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not submit the report twice.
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

    target.mToolbar = null;
    target.edtJubaoNeirong = null;
    target.jubaoRecyclerview = null;
    target.btnGet = null;

    btnGetView.setOnClickListener(null);
    btnGetView = null;

    this.target = null;
  }
}
