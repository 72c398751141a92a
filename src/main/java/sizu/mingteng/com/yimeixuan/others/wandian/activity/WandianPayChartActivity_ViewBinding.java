/*
 * Connects the views of a WandianPayChartActivity layout to the activity's fields, and routes
 * clicks on four of them to the activity's single onClick(View) handler. The constructor looks up
 * each view in the given source view by resource id, casts it and assigns it. unbind() then
 * reverses every step. The four clickable views are also kept in fields of this object so their
 * listeners can be detached later. unbind() must run at most once after construction.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class WandianPayChartActivity_ViewBinding<T extends WandianPayChartActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind(); once null, it marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * These four view fields hold the clickable views found in the constructor, so unbind() can
     * remove their listeners without looking them up again.
     */
    private View view2131758533;

    private View view2131758538;

    private View view2131758540;

    private View view2131758530;

    @UiThread
    public WandianPayChartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if the id is absent from source, or the view has another type,
        // the call throws instead of leaving the field null. The text argument names the field in
        // that failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.dream_toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.pay_chart_recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.bartitle = Utils.findRequiredViewAsType(source, R.id.dream_toolbar_title, "field 'bartitle'", TextView.class);
        target.myImg = Utils.findRequiredViewAsType(source, R.id.wandian_pay_my_img, "field 'myImg'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.wandian_pay_name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.wandian_myPhone, "field 'phone'", TextView.class);
        target.addr = Utils.findRequiredViewAsType(source, R.id.wandian_pay_addr, "field 'addr'", TextView.class);
        // Clickable views are first found untyped, so that the same View can be both cast into the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.wandian_receive_addrcontainer, "field 'addrcontainer' and method 'onClick'");
        target.addrcontainer = Utils.castView(view, R.id.wandian_receive_addrcontainer, "field 'addrcontainer'", LinearLayout.class);
        view2131758533 = view;
        // The debouncing listener filters a rapid repeat click, so a double tap does not reach
        // onClick twice. The target's onClick receives the clicked view and must tell the four
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wandian_tv_add_addr, "field 'addAddr' and method 'onClick'");
        target.addAddr = Utils.castView(view, R.id.wandian_tv_add_addr, "field 'addAddr'", TextView.class);
        view2131758538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wandian_pay_chart_next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.wandian_pay_chart_next, "field 'next'", TextView.class);
        view2131758540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.diget = Utils.findRequiredViewAsType(source, R.id.tv_diget, "field 'diget'", TextView.class);
        target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
        target.txtCouponNum = Utils.findRequiredViewAsType(source, R.id.txt_coupon_num, "field 'txtCouponNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_coupon, "field 'rlAddCoupon' and method 'onClick'");
        target.rlAddCoupon = Utils.castView(view, R.id.rl_add_coupon, "field 'rlAddCoupon'", RelativeLayout.class);
        view2131758530 = view;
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
        // A second call finds target already null and throws, because this object keeps no other
        // record of having been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerview = null;
        target.bartitle = null;
        target.myImg = null;
        target.name = null;
        target.phone = null;
        target.addr = null;
        target.addrcontainer = null;
        target.addAddr = null;
        target.next = null;
        target.diget = null;
        target.txtCoupon = null;
        target.txtCouponNum = null;
        target.rlAddCoupon = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after it is released.
        view2131758533.setOnClickListener(null);
        view2131758533 = null;
        view2131758538.setOnClickListener(null);
        view2131758538 = null;
        view2131758540.setOnClickListener(null);
        view2131758540 = null;
        view2131758530.setOnClickListener(null);
        view2131758530 = null;

        this.target = null;
    }
}
