/*
 * Binds the four views of MyMembersActivity. The constructor looks up each id in the source view
 * and assigns the typed view to the target's field. unbind sets those fields and the stored target
 * back to null.
 */
package sizu.mingteng.com.yimeixuan.main.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MyMembersActivity_ViewBinding<T extends MyMembersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMembersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail at construction.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'barTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.my_members_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.my_members_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.barTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
