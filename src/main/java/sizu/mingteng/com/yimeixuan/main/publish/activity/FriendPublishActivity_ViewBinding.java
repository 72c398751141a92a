/*
 * Binds a FriendPublishActivity's toolbar, text field and image grid to views found under a source
 * view, and routes clicks on the release view to the activity's onClick(). The constructor
 * resolves every view at once, and unbind() clears the same set; a binding can be unbound only
 * once.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class FriendPublishActivity_ViewBinding<T extends FriendPublishActivity> implements Unbinder {
    /**
     * Held until unbind() sets it to null, which marks the binding as spent.
     */
    protected T target;
    /**
     * Kept so that unbind() can detach the click listener it installed.
     */
    private View releaseView;

    @UiThread
    public FriendPublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view has another type; the quoted
        // description names the field in that error.
        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.friendlookTopicsContent = Utils.findRequiredViewAsType(source, R.id.friendlook_topics_content, "field 'friendlookTopicsContent'", EditText.class);
        target.friendlookTopicsImgUp = Utils.findRequiredViewAsType(source, R.id.friendlook_topics_imgUp, "field 'friendlookTopicsImgUp'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.friendlook_topics_release, "method 'onClick'");
        releaseView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.friendlookTopicsContent = null;
        target.friendlookTopicsImgUp = null;

        // Detaching the listener keeps the view from holding a reference to the activity.
        releaseView.setOnClickListener(null);
        releaseView = null;

        this.target = null;
    }
}
