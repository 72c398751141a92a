/*
 * Puts the member list view into MyMembersFragment's recyclerview field when bound, and nulls it
 * again on unbind.
 */
package sizu.mingteng.com.yimeixuan.main.group.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class MyMembersFragment_ViewBinding<T extends MyMembersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyMembersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not an EasyRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_members_recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
