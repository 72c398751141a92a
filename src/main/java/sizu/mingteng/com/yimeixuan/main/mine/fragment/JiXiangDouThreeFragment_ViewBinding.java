/*
 * Connects JiXiangDouThreeFragment to its views. The constructor looks up the two EditTexts and
 * the button in source, assigns them to the target's fields and attaches a
 * DebouncingOnClickListener that calls target.onClick(). unbind reverses all of this by clearing
 * the fields, the listener and the stored target.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class JiXiangDouThreeFragment_ViewBinding<T extends JiXiangDouThreeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so that unbind can remove its click listener.
   */
  private View view2131756602;

  @UiThread
  public JiXiangDouThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.zhuanzengPhone = Utils.findRequiredViewAsType(source, R.id.zhuanzeng_phone, "field 'zhuanzengPhone'", EditText.class);
    target.zhuanzengNumber = Utils.findRequiredViewAsType(source, R.id.zhuanzeng_number, "field 'zhuanzengNumber'", EditText.class);
    // The button is fetched as a plain View first, so the same reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.zhuanzeng_btn, "field 'zhuanzengBtn' and method 'onClick'");
    target.zhuanzengBtn = Utils.castView(view, R.id.zhuanzeng_btn, "field 'zhuanzengBtn'", Button.class);
    view2131756602 = view;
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
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhuanzengPhone = null;
    target.zhuanzengNumber = null;
    target.zhuanzengBtn = null;

    view2131756602.setOnClickListener(null);
    view2131756602 = null;

    this.target = null;
  }
}
