/*
 * Binds the pager and two text views of an ImageDetailFragment from a source view and releases
 * them on unbind. The constructor must run first. Unbind nulls the three view fields and then the
 * target reference, so a second unbind call throws.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ImageDetailFragment_ViewBinding<T extends ImageDetailFragment> implements Unbinder {

    protected T target;

    @UiThread
    public ImageDetailFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type, naming the field
        // in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_detail_content,
                "field 'viewPager'", ViewPager.class);
        target.currentItemTextView = Utils.findRequiredViewAsType(source,
                R.id.text_detail_currentItem,
                "field 'currentItemTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source,
                R.id.text_detail_countItem,
                "field 'countTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once; a repeat call is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.currentItemTextView = null;
        target.countTextView = null;
        // Clearing the target last releases the fragment and arms the null check above.
        this.target = null;
    }
}
