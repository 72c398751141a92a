/*
 * Binds WandianSetFenxiaoActivity's layout views into its fields and routes clicks on the two mode
 * icons and the confirm button to its onViewClicked. The constructor looks up each id in the
 * source view, casts it to the field's type and assigns it to the target. The three clickable
 * views are also kept in this object's own fields so that unbind can remove their listeners.
 * unbind clears every bound field and listener, and is meant to be called only once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class WandianSetFenxiaoActivity_ViewBinding<T extends WandianSetFenxiaoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener from the proportion icon; the next two fields
   * do the same for the fixed icon and the confirm button.
   */
  private View view2131758497;

  private View view2131758498;

  private View view2131755282;

  @UiThread
  public WandianSetFenxiaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_setfenxiao_toolbar, "field 'toolbar'", Toolbar.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'open'", Switch.class);
    // If the id is missing from the source view, findRequiredView throws with this text in its
    // message instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_bl_fx, "field 'ivBlFx' and method 'onViewClicked'");
    target.ivBlFx = Utils.castView(view, R.id.iv_bl_fx, "field 'ivBlFx'", ImageView.class);
    view2131758497 = view;
    // All three listeners call the same onViewClicked with the clicked view, and that method
    // branches on the view's id. The debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gd_fx, "field 'ivGdFx' and method 'onViewClicked'");
    target.ivGdFx = Utils.castView(view, R.id.iv_gd_fx, "field 'ivGdFx'", ImageView.class);
    view2131758498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBlFx1 = Utils.findRequiredViewAsType(source, R.id.edt_bl_fx1, "field 'edtBlFx1'", EditText.class);
    target.edtBlFx2 = Utils.findRequiredViewAsType(source, R.id.edt_bl_fx2, "field 'edtBlFx2'", EditText.class);
    target.llBl = Utils.findRequiredViewAsType(source, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
    target.edtGdFx1 = Utils.findRequiredViewAsType(source, R.id.edt_gd_fx1, "field 'edtGdFx1'", EditText.class);
    target.edtGdFx2 = Utils.findRequiredViewAsType(source, R.id.edt_gd_fx2, "field 'edtGdFx2'", EditText.class);
    target.llGd = Utils.findRequiredViewAsType(source, R.id.ll_gd, "field 'llGd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    view2131755282 = view;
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
    // The target reference serves as the bound flag and is set to null last, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.open = null;
    target.ivBlFx = null;
    target.ivGdFx = null;
    target.edtBlFx1 = null;
    target.edtBlFx2 = null;
    target.llBl = null;
    target.edtGdFx1 = null;
    target.edtGdFx2 = null;
    target.llGd = null;
    target.btnQueding = null;

    view2131758497.setOnClickListener(null);
    view2131758497 = null;
    view2131758498.setOnClickListener(null);
    view2131758498 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;

    this.target = null;
  }
}
