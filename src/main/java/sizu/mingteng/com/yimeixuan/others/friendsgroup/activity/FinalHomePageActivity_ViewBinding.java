/*
 * Wires views from source into a target activity and undoes that later. The constructor looks up
 * each view by id and stores it in the target's fields, and unbind() nulls them again.
 * Construction must come first. unbind() may run only once, since it clears target and a second
 * call throws.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Binds the list and the toolbar; txt_jiaru_pingbi calls onViewClicked.
 */
public class FinalHomePageActivity_ViewBinding<T extends FinalHomePageActivity> implements Unbinder {
  protected T target;

  private View viewShield;

  @UiThread
  public FinalHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    target.toolbarNews = Utils.findRequiredViewAsType(source, R.id.toolbar_news, "field 'toolbarNews'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.txt_jiaru_pingbi, "method 'onViewClicked'");
    // viewShield keeps the clicked view so unbind() can remove its listener. target is final so
    // the anonymous listener can call target.onViewClicked().
    viewShield = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind() must call this version, or the fields and listener stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.toolbarNews = null;

    viewShield.setOnClickListener(null);
    viewShield = null;

    this.target = null;
  }
}
