/*
 * Looks up the three views of an ErJiHolder by id, assigns them to its fields, and later sets them
 * back to null. Construction must come before unbind, which may run once; a second call throws
 * because target is already cleared.
 */
package sizu.mingteng.com.yimeixuan.main.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class ErJiRcyAdapter$ErJiHolder_ViewBinding<T extends ErJiRcyAdapter.ErJiHolder> implements Unbinder {

    protected T target;

    @UiThread
    public ErJiRcyAdapter$ErJiHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing from the source view or the view is not the requested type.
        target.myErjiImg = Utils.findRequiredViewAsType(source, R.id.my_erji_img, "field 'myErjiImg'", SimpleDraweeView.class);
        target.erjiName = Utils.findRequiredViewAsType(source, R.id.erji_name, "field 'erjiName'", TextView.class);
        target.txtErjiPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_erji_phone_num, "field 'txtErjiPhoneNum'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myErjiImg = null;
        target.erjiName = null;
        target.txtErjiPhoneNum = null;

        this.target = null;
    }
}
