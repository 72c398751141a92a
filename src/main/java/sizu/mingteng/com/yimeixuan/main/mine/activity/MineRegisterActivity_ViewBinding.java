/*
 * Connects the registration screen's views to the activity's fields and sends clicks on three of
 * those views to the activity's onClick. The constructor looks up each view by id under source and
 * fails at once if a view is missing or has the wrong type. It also keeps its own reference to
 * every clickable view. unbind uses those references to null the activity's fields and detach the
 * listeners. unbind works only once: it clears target, so a second call throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineRegisterActivity_ViewBinding<T extends MineRegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here is what marks the bindings
   * as already released.
   */
  protected T target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first and still needs
   * this view to remove its click listener.
   */
  private View registerGetRegCodeView;

  private View registerTvXieyiView;

  /**
   * The register button has no field on the activity, so this is the only reference through which
   * its listener can later be removed.
   */
  private View registerRegisterView;

  @UiThread
  public MineRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.registerToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'registerToolbar'", Toolbar.class);
    target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerPasswordAgain = Utils.findRequiredViewAsType(source, R.id.register_password_again, "field 'registerPasswordAgain'", EditText.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerRegCode = Utils.findRequiredViewAsType(source, R.id.register_regCode, "field 'registerRegCode'", EditText.class);
    // Uses findRequiredView and then castView instead of the one-step lookup because the same view
    // must be stored in a field and also receive a listener; the description string names both so
    // a lookup failure reports each use.
    view = Utils.findRequiredView(source, R.id.register_getRegCode, "field 'registerGetRegCode' and method 'onClick'");
    target.registerGetRegCode = Utils.castView(view, R.id.register_getRegCode, "field 'registerGetRegCode'", Button.class);
    registerGetRegCodeView = view;
    // The debouncing listener drops a click that arrives right after another is being handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_xieyi, "field 'registerTvXieyi' and method 'onClick'");
    target.registerTvXieyi = Utils.castView(view, R.id.register_tv_xieyi, "field 'registerTvXieyi'", TextView.class);
    registerTvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cheakBox = Utils.findRequiredViewAsType(source, R.id.cheak_box, "field 'cheakBox'", CheckBox.class);
    // Only the click handler is bound here, so the view goes into this class's own reference and
    // no activity field is written.
    view = Utils.findRequiredView(source, R.id.register_register, "method 'onClick'");
    registerRegisterView = view;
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
    // Reading target into a local and checking it first makes a repeated unbind fail loudly
    // instead of writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerToolbar = null;
    target.registerNickname = null;
    target.registerPassword = null;
    target.registerPasswordAgain = null;
    target.registerPhone = null;
    target.registerRegCode = null;
    target.registerGetRegCode = null;
    target.registerTvXieyi = null;
    target.cheakBox = null;

    // Listeners are removed through this class's own references, since the activity's fields were
    // already set to null above.
    registerGetRegCodeView.setOnClickListener(null);
    registerGetRegCodeView = null;
    registerTvXieyiView.setOnClickListener(null);
    registerTvXieyiView = null;
    registerRegisterView.setOnClickListener(null);
    registerRegisterView = null;

    this.target = null;
  }
}
