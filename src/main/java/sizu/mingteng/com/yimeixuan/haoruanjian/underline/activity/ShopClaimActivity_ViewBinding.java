/*
 * Wires ShopClaimActivity's views to the layout. The constructor assigns the toolbar, two text
 * fields and three image views to the target. It sends clicks on the three images and the claim
 * button to onViewClicked through ButterKnife's debouncing listener. It keeps each clicked view so
 * unbind can remove the listeners as well as clear the fields.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ShopClaimActivity_ViewBinding<T extends ShopClaimActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds one view that received a click listener, kept only so unbind can detach
   * it.
   */
  private View view2131758221;

  private View view2131758222;

  private View view2131758223;

  private View view2131758224;

  @UiThread
  public ShopClaimActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    // Each image view is looked up once, cast into its field and stored for unbind, then given a
    // listener that forwards to onViewClicked.
    View view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    view2131758221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    view2131758222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view2131758223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The claim button has no field in the activity, so it is only stored here for unbind and
    // bound to the click method.
    view = Utils.findRequiredView(source, R.id.txt_claim, "method 'onViewClicked'");
    view2131758224 = view;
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
    T target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTb = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.ivLicense = null;

    // Listeners are cleared before the stored views are dropped, so the views no longer reach the
    // activity through onViewClicked.
    view2131758221.setOnClickListener(null);
    view2131758221 = null;
    view2131758222.setOnClickListener(null);
    view2131758222 = null;
    view2131758223.setOnClickListener(null);
    view2131758223 = null;
    view2131758224.setOnClickListener(null);
    view2131758224 = null;
  }
}
