/*
 * Connects MyHomePageActivity's annotated fields and click methods to the inflated layout. The
 * constructor finds each required view by id in source, casts it and writes it into the target's
 * field. For the signature text, the OK button and the background image, it also keeps the view
 * and installs a listener that calls the matching handler. unbind reverses this: it nulls every
 * field, removes the three listeners and clears target, so calling it a second time throws.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MyHomePageActivity_ViewBinding<T extends MyHomePageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the signature text view.
   */
  private View view2131756542;

  /**
   * Kept so that unbind can remove the click listener from the OK button.
   */
  private View view2131757546;

  /**
   * Kept so that unbind can remove the click listener from the background image.
   */
  private View view2131756538;

  @UiThread
  public MyHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted string names the field
    // in that error.
    target.toolbarPersonalDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_personal_detail, "field 'toolbarPersonalDetail'", Toolbar.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.txt_myname, "field 'tvNickName'", TextView.class);
    // Looked up as a plain View first, because the same view is also needed to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_personal_sign, "field 'tvPersonalSign' and method 'onPersonalSignClick'");
    target.tvPersonalSign = Utils.castView(view, R.id.tv_personal_sign, "field 'tvPersonalSign'", TextView.class);
    view2131756542 = view;
    // The debouncing listener ignores further clicks until the current one has been handled,
    // guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalSignClick();
      }
    });
    target.etPersonalSign = Utils.findRequiredViewAsType(source, R.id.et_personal_sign, "field 'etPersonalSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131757546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClick();
      }
    });
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.refreshLayoutPersonalDetail = Utils.findRequiredViewAsType(source, R.id.refresh_layout_personal_detail, "field 'refreshLayoutPersonalDetail'", TwinklingRefreshLayout.class);
    target.rvMySightPersonalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personal_sight_personal_detail, "field 'rvMySightPersonalDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bg_img, "field 'mBgImg' and method 'onClick'");
    target.mBgImg = Utils.castView(view, R.id.bg_img, "field 'mBgImg'", SimpleDraweeView.class);
    view2131756538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the target's switch on its id selects the bg_img
        // case.
        target.onClick(p0);
      }
    });
    target.txtLiulanLiang = Utils.findRequiredViewAsType(source, R.id.txt_liulan_liang, "field 'txtLiulanLiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPersonalDetail = null;
    target.ivUserHead = null;
    target.tvNickName = null;
    target.tvPersonalSign = null;
    target.etPersonalSign = null;
    target.btnOk = null;
    target.tvPraiseNum = null;
    target.refreshLayoutPersonalDetail = null;
    target.rvMySightPersonalDetail = null;
    target.mBgImg = null;
    target.txtLiulanLiang = null;

    // The anonymous listeners capture target, so removing them lets the views stop referring to
    // the activity.
    view2131756542.setOnClickListener(null);
    view2131756542 = null;
    view2131757546.setOnClickListener(null);
    view2131757546 = null;
    view2131756538.setOnClickListener(null);
    view2131756538 = null;

    this.target = null;
  }
}
