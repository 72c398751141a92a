/*
 * Binds two views of an ImageDetailActivity from its source view after the parent binding has run,
 * and clears them again on unbind.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class ImageDetailActivity_ViewBinding<T extends ImageDetailActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ImageDetailActivity_ViewBinding(T target,
                                           View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.backgroundImageView = Utils.findRequiredViewAsType(source,
                R.id.image_onlyFragment_background,
                "field 'backgroundImageView'", SampleImageView.class);
        target.contentView = Utils.findRequiredView(source,
                R.id.layout_onlyFragment_content,
                "field 'contentView'");
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind runs, so both fields can still be cleared even if
        // the parent drops its reference.
        T target = this.target;

        super.unbind();

        target.backgroundImageView = null;
        target.contentView = null;
    }
}
