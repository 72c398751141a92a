/*
 * Wires the four views of an AddContactViewHolder from its item view by resource id and later
 * releases them. The constructor fills the holder's fields and unbind clears them and drops the
 * held holder, so the two must run in that order and unbind only once.
 */
package sizu.mingteng.com.yimeixuan.main.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class AddContactAdapter$AddContactViewHolder_ViewBinding<T extends AddContactAdapter.AddContactViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public AddContactAdapter$AddContactViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view found is not of
        // the requested class, so the layout and the field types must stay in step.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", Button.class);
        target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAvatar = null;
        target.mName = null;
        target.mIndicator = null;
        target.mLlUser = null;

        this.target = null;
    }
}
