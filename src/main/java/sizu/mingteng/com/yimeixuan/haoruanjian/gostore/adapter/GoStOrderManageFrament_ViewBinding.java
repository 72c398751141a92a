/*
 * Connects a GoStOrderManageFrament to its view tree. It looks up a frame layout and four text
 * views into the target's fields, and gives each text view a debounced click listener that passes
 * the clicked view to onViewClicked. The same view object is cast into the field and also
 * remembered here, so unbind can both null the target's fields and remove the listeners. Unbind
 * may run only once, and afterwards target is null.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class GoStOrderManageFrament_ViewBinding<T extends GoStOrderManageFrament> implements Unbinder {
  protected T target;

  private View viewText1;

  private View viewText2;

  private View viewText3;

  private View viewText4;

  @UiThread
  public GoStOrderManageFrament_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This required lookup throws when the id is absent or the view is not a FrameLayout.
    target.wandianOrderManageFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'wandianOrderManageFramelayout'", FrameLayout.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in text1.
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four labels reach the same handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'onViewClicked'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    viewText4 = view;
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
    // Throws on a repeated unbind, because the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the fragment from referring to views it no longer shows.
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.wandianOrderManageFramelayout = null;

    // Removing each listener breaks the path from the view to the target that the anonymous
    // listener holds.
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
    viewText4.setOnClickListener(null);
    viewText4 = null;

    this.target = null;
  }
}
