/*
 * Connects the identity-application form's views to its activity and routes four kinds of tap to
 * the activity's onClick. The constructor looks up each field's view in the root. For the three
 * photo tiles and the submit button it also installs a click listener that forwards the tapped
 * view, and it keeps those four views so unbind can detach the listeners after clearing the
 * fields. unbind may run once; afterwards the binding holds nothing.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineIdentityChangXianActivity_ViewBinding<T extends MineIdentityChangXianActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the views that carry click listeners, kept only so unbind can remove
     * them. The submit button has no activity field, so the last one is the only reference to it
     * here.
     */
    private View view2131755554;
    private View view2131755555;
    private View view2131755556;
    private View view2131755560;

    @UiThread
    public MineIdentityChangXianActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        // The view is looked up once and used both for the field cast and for the listener, so the
        // listener sits on the same view the field points at.
        View view = Utils.findRequiredView(source, R.id.license_, "field 'license' and method 'onClick'");
        target.license = Utils.castView(view, R.id.license_, "field 'license'", ImageView.class);
        view2131755554 = view;
        // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier one is
        // still pending, then hands the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.idImageUrl_1, "field 'idImageUrl1' and method 'onClick'");
        target.idImageUrl1 = Utils.castView(view, R.id.idImageUrl_1, "field 'idImageUrl1'", ImageView.class);
        view2131755555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.idImageUrl_2, "field 'idImageUrl2' and method 'onClick'");
        target.idImageUrl2 = Utils.castView(view, R.id.idImageUrl_2, "field 'idImageUrl2'", ImageView.class);
        view2131755556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.idNumber = Utils.findRequiredViewAsType(source, R.id.idNumber, "field 'idNumber'", EditText.class);
        target.edtChangxianZfbName = Utils.findRequiredViewAsType(source, R.id.edt_changxian_zfb_name, "field 'edtChangxianZfbName'", EditText.class);
        target.edtChangxianZfbNum = Utils.findRequiredViewAsType(source, R.id.edt_changxian_zfb_num, "field 'edtChangxianZfbNum'", EditText.class);
        // The submit button is bound for its click only; the description names just the method,
        // and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view2131755560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.name = null;
        target.contact = null;
        target.address = null;
        target.license = null;
        target.idImageUrl1 = null;
        target.idImageUrl2 = null;
        target.idNumber = null;
        target.edtChangxianZfbName = null;
        target.edtChangxianZfbNum = null;

        // Listeners are removed through the saved views, because the activity fields were nulled
        // above and the submit button never had one.
        view2131755554.setOnClickListener(null);
        view2131755554 = null;
        view2131755555.setOnClickListener(null);
        view2131755555 = null;
        view2131755556.setOnClickListener(null);
        view2131755556 = null;
        view2131755560.setOnClickListener(null);
        view2131755560 = null;

        // Clearing the target last makes a second unbind throw at the check above.
        this.target = null;
    }
}
