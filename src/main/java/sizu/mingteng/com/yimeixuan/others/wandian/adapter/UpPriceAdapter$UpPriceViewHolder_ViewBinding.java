/*
 * Wires the three views of an UpPriceAdapter row holder (image, title and nested list) to the
 * holder's fields, and later clears them. The constructor looks each view up by id in the row
 * view. unbind nulls the fields and drops the target.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class UpPriceAdapter$UpPriceViewHolder_ViewBinding<T extends UpPriceAdapter.UpPriceViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UpPriceAdapter$UpPriceViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from the row layout or
        // the view there has another type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.img = null;
        target.title = null;
        target.recyclerview = null;

        this.target = null;
    }
}
