/*
 * Connects MineFreshSaleApplyFreshActivity to its layout. The constructor looks up each view by id
 * and stores it in the activity's fields. It also attaches click listeners to the two date fields
 * and the next button, which pass the tapped view to the activity's onClick(View), and that method
 * switches on the view's id. The three clickable views are kept here as well, so unbind can detach
 * their listeners before it clears every field and the target.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshSaleApplyFreshActivity_ViewBinding<T extends MineFreshSaleApplyFreshActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, since the activity's field for the same view is
   * cleared separately.
   */
  private View viewApplyRefreshTime;

  private View viewApplyRefreshEndTime;

  private View viewApplyRefreshNextBtn;

  @UiThread
  public MineFreshSaleApplyFreshActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another type. A layout mismatch therefore fails at binding
    // time rather than on first use.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.applyRefreshMoney = Utils.findRequiredViewAsType(source, R.id.apply_refresh_money, "field 'applyRefreshMoney'", EditText.class);
    target.applyRefreshAddress = Utils.findRequiredViewAsType(source, R.id.apply_refresh_address, "field 'applyRefreshAddress'", CheckBox.class);
    target.applyRefreshBiaoqian = Utils.findRequiredViewAsType(source, R.id.apply_refresh_biaoqian, "field 'applyRefreshBiaoqian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_refresh_time, "field 'applyRefreshTime' and method 'onClick'");
    target.applyRefreshTime = Utils.castView(view, R.id.apply_refresh_time, "field 'applyRefreshTime'", TextView.class);
    viewApplyRefreshTime = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run again after a
    // handled tap, so a quick double tap does not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refresh_end_time, "field 'applyRefreshEndTime' and method 'onClick'");
    target.applyRefreshEndTime = Utils.castView(view, R.id.apply_refresh_end_time, "field 'applyRefreshEndTime'", TextView.class);
    viewApplyRefreshEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyRefreshTitle = Utils.findRequiredViewAsType(source, R.id.apply_refresh_title, "field 'applyRefreshTitle'", EditText.class);
    // The next button has no field in the activity and is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.apply_refresh_next_btn, "method 'onClick'");
    viewApplyRefreshNextBtn = view;
    // Debounced like the date fields, so a quick double tap does not send two apply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.applyRefreshMoney = null;
    target.applyRefreshAddress = null;
    target.applyRefreshBiaoqian = null;
    target.applyRefreshTime = null;
    target.applyRefreshEndTime = null;
    target.applyRefreshTitle = null;

    viewApplyRefreshTime.setOnClickListener(null);
    viewApplyRefreshTime = null;
    viewApplyRefreshEndTime.setOnClickListener(null);
    viewApplyRefreshEndTime = null;
    viewApplyRefreshNextBtn.setOnClickListener(null);
    viewApplyRefreshNextBtn = null;

    this.target = null;
  }
}
