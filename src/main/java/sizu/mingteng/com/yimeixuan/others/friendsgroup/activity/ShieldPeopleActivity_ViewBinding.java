/*
 * Binds ShieldPeopleActivity's toolbar and list fields to views found in the given root view, and
 * clears them again in unbind. A missing or wrongly typed view fails during binding, and a second
 * unbind throws because target is already null.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class ShieldPeopleActivity_ViewBinding<T extends ShieldPeopleActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShieldPeopleActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.shieldRecyclerview = Utils.findRequiredViewAsType(source, R.id.shield_recyclerview, "field 'shieldRecyclerview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.shieldRecyclerview = null;

        this.target = null;
    }
}
