/*
 * Binds a MineTwoMaShareActivity's two image fields and two click targets. The unlock_share and
 * iv_share views get no activity field. They are kept here only so that unbind can remove their
 * debounced listeners, which call the no-argument onClick and onViewClicked.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class MineTwoMaShareActivity_ViewBinding<T extends MineTwoMaShareActivity> implements Unbinder {
  protected T target;
  private View viewunlock_share;
  private View viewiv_share;

  @UiThread
  public MineTwoMaShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.twoMaImg = Utils.findRequiredViewAsType(source, R.id.two_ma_img, "field 'twoMaImg'", SimpleDraweeView.class);
    target.ivCodeBack = Utils.findRequiredViewAsType(source, R.id.iv_code_back, "field 'ivCodeBack'", ImageView.class);
    // The clicked view is not passed on, so onClick cannot tell which view fired; only
    // unlock_share reaches it.
    view = Utils.findRequiredView(source, R.id.unlock_share, "method 'onClick'");
    viewunlock_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewiv_share = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.twoMaImg = null;
    target.ivCodeBack = null;

    // These kept views are the only path to the listeners, since no activity field holds them.
    viewunlock_share.setOnClickListener(null);
    viewunlock_share = null;
    viewiv_share.setOnClickListener(null);
    viewiv_share = null;

    this.target = null;
  }
}
