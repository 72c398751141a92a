/*
 * Binds WandianUpColorActivity. The toolbar and the colour edit text are plain field bindings. The
 * image and next views are stored in fields and given debouncing listeners that forward to the
 * activity's onClick(View). unbind clears all four fields, detaches the two listeners and drops
 * the activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import sizu.mingteng.com.yimeixuan.R;

/**
 * ButterKnife binding of WandianUpColorActivity: its view fields and clicks; unbind clears them.
 */
public class WandianUpColorActivity_ViewBinding<T extends WandianUpColorActivity> implements Unbinder {
  protected T target;

  /**
   * Separate handles to the two clickable views, kept so unbind can still reach them after the
   * activity's img and next fields are nulled.
   */
  private View view_wandian_up_color_img;
  private View view_wandian_up_color_next;

  @UiThread
  public WandianUpColorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wandian_up_color_toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once and used twice: cast into the img field and given the click
    // listener. castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.wandian_up_color_img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.wandian_up_color_img, "field 'img'", ImageView.class);
    view_wandian_up_color_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.color = Utils.findRequiredViewAsType(source, R.id.wandian_up_color_color, "field 'color'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wandian_up_color_next, "field 'next' and method 'onClick'");
    // Same pattern as the image: one lookup feeds both the next field and the listener below. The
    // cast fails unless the view is a TextView.
    target.next = Utils.castView(view, R.id.wandian_up_color_next, "field 'next'", TextView.class);
    view_wandian_up_color_next = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.img = null;
    target.color = null;
    target.next = null;

    // Listeners go after the fields, because these handles, not the activity's fields, are what
    // still point at the views.
    view_wandian_up_color_img.setOnClickListener(null);
    view_wandian_up_color_img = null;
    view_wandian_up_color_next.setOnClickListener(null);
    view_wandian_up_color_next = null;
    this.target = null;
  }
}
