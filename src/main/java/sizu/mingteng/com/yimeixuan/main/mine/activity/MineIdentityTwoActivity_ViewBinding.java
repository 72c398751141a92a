/*
 * Connects the activity's views and click handling. The constructor looks up each of the eighteen
 * fields by id in the source view and writes it straight into the target's fields. For the seven
 * clickable views it also keeps its own reference and installs a debouncing listener that forwards
 * to target.onClick. unbind nulls the target's fields, removes those listeners and then drops
 * target, so the binding can be cleared only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineIdentityTwoActivity_ViewBinding<T extends MineIdentityTwoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to detect a second call.
   */
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach listeners after it has
   * nulled those fields.
   */
  private View oneImgView;
  private View twoImgView;
  private View threeImgView;
  private View fourImgView;
  private View registerView;
  private View fiveImgView;
  private View sixImgView;

  @UiThread
  public MineIdentityTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.worktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'worktime'", EditText.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", EditText.class);
    target.honor = Utils.findRequiredViewAsType(source, R.id.honor, "field 'honor'", EditText.class);
    // Reused for each clickable view in turn; every value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.oneImg, "field 'oneImg' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.oneImg = Utils.castView(view, R.id.oneImg, "field 'oneImg'", ImageView.class);
    oneImgView = view;
    // DebouncingOnClickListener ignores a click that arrives before its debounce resets, so a
    // rapid double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoImg, "field 'twoImg' and method 'onClick'");
    target.twoImg = Utils.castView(view, R.id.twoImg, "field 'twoImg'", ImageView.class);
    twoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeImg, "field 'threeImg' and method 'onClick'");
    target.threeImg = Utils.castView(view, R.id.threeImg, "field 'threeImg'", ImageView.class);
    threeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourImg, "field 'fourImg' and method 'onClick'");
    target.fourImg = Utils.castView(view, R.id.fourImg, "field 'fourImg'", ImageView.class);
    fourImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers only need a typed lookup, so no listener or extra reference is
    // kept for them.
    target.activityMineIdentityTwo = Utils.findRequiredViewAsType(source, R.id.activity_mine_identity_two, "field 'activityMineIdentityTwo'", LinearLayout.class);
    target.QQ = Utils.findRequiredViewAsType(source, R.id.QQ, "field 'QQ'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", EditText.class);
    target.idName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'idName'", EditText.class);
    target.idContact = Utils.findRequiredViewAsType(source, R.id.id_contact, "field 'idContact'", EditText.class);
    target.idAddress = Utils.findRequiredViewAsType(source, R.id.id_address, "field 'idAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fiveImg, "field 'fiveImg' and method 'onClick'");
    target.fiveImg = Utils.castView(view, R.id.fiveImg, "field 'fiveImg'", ImageView.class);
    fiveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sixImg, "field 'sixImg' and method 'onClick'");
    target.sixImg = Utils.castView(view, R.id.sixImg, "field 'sixImg'", ImageView.class);
    sixImgView = view;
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
    // Because target is nulled at the end, a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.worktime = null;
    target.skill = null;
    target.honor = null;
    target.oneImg = null;
    target.twoImg = null;
    target.threeImg = null;
    target.fourImg = null;
    target.register = null;
    target.activityMineIdentityTwo = null;
    target.QQ = null;
    target.email = null;
    target.idNumber = null;
    target.idName = null;
    target.idContact = null;
    target.idAddress = null;
    target.fiveImg = null;
    target.sixImg = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous forwarder.
    oneImgView.setOnClickListener(null);
    oneImgView = null;
    twoImgView.setOnClickListener(null);
    twoImgView = null;
    threeImgView.setOnClickListener(null);
    threeImgView = null;
    fourImgView.setOnClickListener(null);
    fourImgView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    fiveImgView.setOnClickListener(null);
    fiveImgView = null;
    sixImgView.setOnClickListener(null);
    sixImgView = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
