/*
 * Wires the views of an apply-dream screen into fields of the given activity and sends clicks on
 * five of them to its single onClick(View) handler. The constructor looks up each view by id in
 * the source view and assigns it to the matching target field. For each clickable view it also
 * keeps the view in a private field, so that unbind can detach its listener later. unbind clears
 * all of these and may run only once; a second call throws.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ApplyDreamActivity_ViewBinding<T extends ApplyDreamActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the other four view fields follow the same
   * pattern.
   */
  private View viewBeginTime;

  private View viewEndTime;

  private View viewIdImg1;

  private View viewIdImg2;

  private View viewNext;

  @UiThread
  public ApplyDreamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, so the layout must contain every id used here.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.barMenu = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_menu, "field 'barMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    // Each clickable view is fetched once as a plain View, cast for the field and remembered; the
    // listener passes along the clicked view, so onClick can tell the five apart by id.
    view = Utils.findRequiredView(source, R.id.apply_dream_begin_time, "field 'beginTime' and method 'onClick'");
    target.beginTime = Utils.castView(view, R.id.apply_dream_begin_time, "field 'beginTime'", TextView.class);
    viewBeginTime = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not trigger the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_dream_end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.apply_dream_end_time, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.targetMoney = Utils.findRequiredViewAsType(source, R.id.apply_dream_target_money, "field 'targetMoney'", EditText.class);
    target.dreamName = Utils.findRequiredViewAsType(source, R.id.apply_dream_name, "field 'dreamName'", EditText.class);
    target.IDCard = Utils.findRequiredViewAsType(source, R.id.apply_dream_ID_card, "field 'IDCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_dream_idImg1, "field 'applyDreamIdImg1' and method 'onClick'");
    target.applyDreamIdImg1 = Utils.castView(view, R.id.apply_dream_idImg1, "field 'applyDreamIdImg1'", ImageView.class);
    viewIdImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_dream_idImg2, "field 'applyDreamIdImg2' and method 'onClick'");
    target.applyDreamIdImg2 = Utils.castView(view, R.id.apply_dream_idImg2, "field 'applyDreamIdImg2'", ImageView.class);
    viewIdImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tag = Utils.findRequiredViewAsType(source, R.id.apply_dream_tag, "field 'tag'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_dream_next, "field 'applyDreamNext' and method 'onClick'");
    target.applyDreamNext = Utils.castView(view, R.id.apply_dream_next, "field 'applyDreamNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyDreamCheckbox = Utils.findRequiredViewAsType(source, R.id.apply_dream_checkbox, "field 'applyDreamCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before anything is cleared, so a second call fails at once instead of reaching null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barMenu = null;
    target.toolbar = null;
    target.beginTime = null;
    target.endTime = null;
    target.targetMoney = null;
    target.dreamName = null;
    target.IDCard = null;
    target.applyDreamIdImg1 = null;
    target.applyDreamIdImg2 = null;
    target.tag = null;
    target.applyDreamNext = null;
    target.applyDreamCheckbox = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures target.
    viewBeginTime.setOnClickListener(null);
    viewBeginTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewIdImg1.setOnClickListener(null);
    viewIdImg1 = null;
    viewIdImg2.setOnClickListener(null);
    viewIdImg2 = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
