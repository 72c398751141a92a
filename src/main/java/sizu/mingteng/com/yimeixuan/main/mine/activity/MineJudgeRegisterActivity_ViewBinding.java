/*
 * Binds MineJudgeRegisterActivity's toolbar, its two register choices and its root layout. Taps on
 * either choice go to onClick(View), which gets the tapped view so it can branch on its id. The
 * constructor runs on the UI thread with the inflated root as source. unbind clears the four
 * fields and both listeners, and it may be called only once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineJudgeRegisterActivity_ViewBinding<T extends MineJudgeRegisterActivity> implements Unbinder {
  protected T target;
  /**
   * Held only so unbind can detach their listeners. The same views are also in
   * target.shenfenRegister and target.putongRegister.
   */
  private View viewshenfen_register;
  private View viewputong_register;

  @UiThread
  public MineJudgeRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.shenfen_register, "field 'shenfenRegister' and method 'onClick'");
    target.shenfenRegister = Utils.castView(view, R.id.shenfen_register, "field 'shenfenRegister'", TextView.class);
    viewshenfen_register = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap starts
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.putong_register, "field 'putongRegister' and method 'onClick'");
    target.putongRegister = Utils.castView(view, R.id.putong_register, "field 'putongRegister'", TextView.class);
    viewputong_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last but not clickable, so it needs no listener field.
    target.activityMineJudgeRegister = Utils.findRequiredViewAsType(source, R.id.activity_mine_judge_register, "field 'activityMineJudgeRegister'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.shenfenRegister = null;
    target.putongRegister = null;
    target.activityMineJudgeRegister = null;

    viewshenfen_register.setOnClickListener(null);
    viewshenfen_register = null;
    viewputong_register.setOnClickListener(null);
    viewputong_register = null;

    this.target = null;
  }
}
