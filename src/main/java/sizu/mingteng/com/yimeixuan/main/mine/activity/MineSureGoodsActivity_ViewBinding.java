/*
 * Finds a MineSureGoodsActivity's toolbar and two EditTexts in the source view and assigns them to
 * its fields. It also routes taps on the tijiao_btn view to target.onClick() through a debouncing
 * listener. unbind() clears those fields and detaches the listener. A second unbind() call throws
 * IllegalStateException, because target is null by then.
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

public class MineSureGoodsActivity_ViewBinding<T extends MineSureGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener; the activity has no field for this view.
   */
  private View viewTijiaoBtn;

  @UiThread
  public MineSureGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.kuaidiName = Utils.findRequiredViewAsType(source, R.id.kuaidi_name, "field 'kuaidiName'", EditText.class);
    target.kuaidiNum = Utils.findRequiredViewAsType(source, R.id.kuaidi_num, "field 'kuaidiNum'", EditText.class);
    // The description string is used in the error message if the id is missing from the source
    // view.
    view = Utils.findRequiredView(source, R.id.tijiao_btn, "method 'onClick'");
    viewTijiaoBtn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.kuaidiName = null;
    target.kuaidiNum = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    viewTijiaoBtn.setOnClickListener(null);
    viewTijiaoBtn = null;

    this.target = null;
  }
}
