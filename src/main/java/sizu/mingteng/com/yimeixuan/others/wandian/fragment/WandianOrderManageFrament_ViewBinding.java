/*
 * Binds seven TextViews and a FrameLayout of the order management fragment, and sends clicks on
 * all seven text views to the fragment's single onClick. Each click passes the clicked view as the
 * argument. The clickable views are also kept in private fields, so unbind can detach their
 * listeners after nulling the target's fields. The constructor runs once the view exists, and
 * unbind may run only once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import sizu.mingteng.com.yimeixuan.R;

/**
 * ButterKnife binding of WandianOrderManageFrament: its view fields and clicks; unbind clears them.
 */
public class WandianOrderManageFrament_ViewBinding<T extends WandianOrderManageFrament> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent.
   */
  protected T target;

  /**
   * Private copies of the seven clickable views. They are kept only so unbind can remove their
   * listeners after the target's own fields are cleared.
   */
  private View view_wandian_order_manage_text1;
  private View view_wandian_order_manage_text2;
  private View view_wandian_order_manage_text3;
  private View view_wandian_order_manage_text4;
  private View view_wandian_order_manage_text5;
  private View view_wandian_order_manage_text6;
  private View view_wandian_order_manage_text7;

  @UiThread
  public WandianOrderManageFrament_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the seven lookups below.
    View view;
    // The message names both the field and the method, so a missing id reports what needed it. The
    // same lookup, cast, keep and listener steps repeat for the six other text views.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text1, "field 'text1' and method 'onClick'");
    // ButterKnife checks that the found view is a TextView before assigning it.
    target.text1 = Utils.castView(view, R.id.wandian_order_manage_text1, "field 'text1'", TextView.class);
    view_wandian_order_manage_text1 = view;
    // ButterKnife's debouncing listener ignores a repeat click until the main thread has run its
    // re-enable post, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so one onClick method can tell from its id which of the
        // seven was tapped.
        target.onClick(p0);
      }
    });
    // Same pattern for the second text view.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text2, "field 'text2' and method 'onClick'");
    target.text2 = Utils.castView(view, R.id.wandian_order_manage_text2, "field 'text2'", TextView.class);
    view_wandian_order_manage_text2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the third text view.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text3, "field 'text3' and method 'onClick'");
    target.text3 = Utils.castView(view, R.id.wandian_order_manage_text3, "field 'text3'", TextView.class);
    view_wandian_order_manage_text3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the fourth text view.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text4, "field 'text4' and method 'onClick'");
    target.text4 = Utils.castView(view, R.id.wandian_order_manage_text4, "field 'text4'", TextView.class);
    view_wandian_order_manage_text4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the fifth text view.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text5, "field 'text5' and method 'onClick'");
    target.text5 = Utils.castView(view, R.id.wandian_order_manage_text5, "field 'text5'", TextView.class);
    view_wandian_order_manage_text5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the sixth text view.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text6, "field 'text6' and method 'onClick'");
    target.text6 = Utils.castView(view, R.id.wandian_order_manage_text6, "field 'text6'", TextView.class);
    view_wandian_order_manage_text6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the seventh text view.
    view = Utils.findRequiredView(source, R.id.wandian_order_manage_text7, "field 'text7' and method 'onClick'");
    target.text7 = Utils.castView(view, R.id.wandian_order_manage_text7, "field 'text7'", TextView.class);
    view_wandian_order_manage_text7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container gets no click listener, so no private copy of it is needed.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.wandian_order_manage_framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field, so the fragment no longer references these views.
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.framelayout = null;

    // Removing each listener drops the view's reference to the listener object, which holds the
    // fragment target. This step relies on the private copies, because the target's fields are
    // already null by now.
    view_wandian_order_manage_text1.setOnClickListener(null);
    view_wandian_order_manage_text1 = null;
    view_wandian_order_manage_text2.setOnClickListener(null);
    view_wandian_order_manage_text2 = null;
    view_wandian_order_manage_text3.setOnClickListener(null);
    view_wandian_order_manage_text3 = null;
    view_wandian_order_manage_text4.setOnClickListener(null);
    view_wandian_order_manage_text4 = null;
    view_wandian_order_manage_text5.setOnClickListener(null);
    view_wandian_order_manage_text5 = null;
    view_wandian_order_manage_text6.setOnClickListener(null);
    view_wandian_order_manage_text6 = null;
    view_wandian_order_manage_text7.setOnClickListener(null);
    view_wandian_order_manage_text7 = null;
    // Nulling the reference last makes any further unbind throw.
    this.target = null;
  }
}
