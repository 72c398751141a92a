/*
 * Binds MineFinishDreamDreamManageUpdataActivity's views: the constructor looks up each required
 * id in the source view, casts it into the matching activity field, and routes clicks on the
 * submit button to onClick() through a debouncing listener. unbind reverses this, and a second
 * call throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFinishDreamDreamManageUpdataActivity_ViewBinding<T extends MineFinishDreamDreamManageUpdataActivity> implements Unbinder {
  protected T target;

  private View updataBtnView;

  @UiThread
  public MineFinishDreamDreamManageUpdataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id, so
    // layout and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.my_tb, "field 'myTb'");
    target.myTb = Utils.castView(view, R.id.my_tb, "field 'myTb'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.updata_et, "field 'updataEt'");
    target.updataEt = Utils.castView(view, R.id.updata_et, "field 'updataEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updata_rv, "field 'updataRv'");
    target.updataRv = Utils.castView(view, R.id.updata_rv, "field 'updataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.updata_btn, "method 'onClick'");
    // Kept so that unbind can remove the click listener later.
    updataBtnView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from starting two
    // uploads.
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
    // A null target means unbind already ran; a second call is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.updataEt = null;
    target.updataRv = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // at the activity.
    updataBtnView.setOnClickListener(null);
    updataBtnView = null;

    this.target = null;
  }
}
