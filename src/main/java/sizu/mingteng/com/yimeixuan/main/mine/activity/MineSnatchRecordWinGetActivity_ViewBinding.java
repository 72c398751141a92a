/*
 * Wires a MineSnatchRecordWinGetActivity to its layout: it fills the toolbar and four input fields
 * from the source view and sends clicks on the win_get_btn view to target.onClick() through a
 * debouncing listener. unbind nulls those fields, removes the listener and drops target, and it
 * throws if it is called a second time.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineSnatchRecordWinGetActivity_ViewBinding<T extends MineSnatchRecordWinGetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can take the click listener off the button.
   */
  private View view2131755701;

  @UiThread
  public MineSnatchRecordWinGetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.winGetName = Utils.findRequiredViewAsType(source, R.id.win_get_name, "field 'winGetName'", EditText.class);
    target.winGetPhone = Utils.findRequiredViewAsType(source, R.id.win_get_phone, "field 'winGetPhone'", EditText.class);
    target.winGetAddress = Utils.findRequiredViewAsType(source, R.id.win_get_address, "field 'winGetAddress'", EditText.class);
    target.winGetDetailedAddress = Utils.findRequiredViewAsType(source, R.id.win_get_detailedAddress, "field 'winGetDetailedAddress'", EditText.class);
    // Throws if the layout has no win_get_btn; the label names the handler that needs it.
    view = Utils.findRequiredView(source, R.id.win_get_btn, "method 'onClick'");
    view2131755701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so the guard stops a second teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myTb = null;
    target.winGetName = null;
    target.winGetPhone = null;
    target.winGetAddress = null;
    target.winGetDetailedAddress = null;

    view2131755701.setOnClickListener(null);
    view2131755701 = null;

    this.target = null;
  }
}
