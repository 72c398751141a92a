/*
 * Links a WandianEditColorRcyAdapter row holder to its image, colour name label and edit control
 * by id, and clears those fields and the target on unbind. A failed lookup raises an error naming
 * the field. Calling unbind twice throws, because the first call already set the target to null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class WandianEditColorRcyAdapter$EditColorViewHolder_ViewBinding<T extends WandianEditColorRcyAdapter.EditColorViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WandianEditColorRcyAdapter$EditColorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.wandian_edit_color_img, "field 'img'", SimpleDraweeView.class);
        target.color = Utils.findRequiredViewAsType(source, R.id.wandian_edit_color_color, "field 'color'", TextView.class);
        // The edit control is looked up as a TextView, which also matches any TextView subclass
        // placed at that id.
        target.edit = Utils.findRequiredViewAsType(source, R.id.wandian_edit_color_edit, "field 'edit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.img = null;
        target.color = null;
        target.edit = null;

        this.target = null;
    }
}
