/*
 * Butter Knife binding for PayBeanActivity. The constructor finds every annotated view in source
 * and writes it into the activity's fields. For the four clickable views it installs listeners
 * that call back into the activity, and it keeps those four views here as well. This lets unbind
 * detach their listeners after it has cleared the activity's fields.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class PayBeanActivity_ViewBinding<T extends PayBeanActivity> implements Unbinder {
    protected T target;

    /**
     * These four views are kept only so unbind can remove their listeners; the activity's own
     * fields are set to null before that happens.
     */
    private View payWeixinView;
    private View payAliView;
    private View payPayView;
    private View douPayCountdownView;

    /**
     * target is final so that the anonymous listeners can capture it. They keep calling into it
     * until unbind removes them.
     */
    @UiThread
    public PayBeanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.beanCount = Utils.findRequiredViewAsType(source, R.id.bean_count, "field 'beanCount'", TextView.class);
        target.payJixiangdou = Utils.findRequiredViewAsType(source, R.id.pay_jixiangdou, "field 'payJixiangdou'", LinearLayout.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio1, "field 'radio1'", ImageView.class);
        // findRequiredView followed by castView is used where one view needs both a field and a
        // listener. Either call throws if the id is missing or the view has another type.
        View view = Utils.findRequiredView(source, R.id.pay_weixin, "field 'payWeixin' and method 'onClick'");
        target.payWeixin = Utils.castView(view, R.id.pay_weixin, "field 'payWeixin'", LinearLayout.class);
        payWeixinView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on a payment row or the pay button produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.wandian_pay_radio2, "field 'radio2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_ali, "field 'payAli' and method 'onClick'");
        target.payAli = Utils.castView(view, R.id.pay_ali, "field 'payAli'", LinearLayout.class);
        payAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payNote = Utils.findRequiredViewAsType(source, R.id.wandian_pay_note, "field 'payNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wandian_pay_pay, "field 'payPay' and method 'onClick'");
        target.payPay = Utils.castView(view, R.id.wandian_pay_pay, "field 'payPay'", TextView.class);
        payPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtDouWriteYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_dou_write_yanzhengma, "field 'edtDouWriteYanzhengma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dou_pay_countdown, "field 'douPayCountdown', method 'onClick', and method 'onViewClicked'");
        target.douPayCountdown = Utils.castView(view, R.id.dou_pay_countdown, "field 'douPayCountdown'", CountdownButton.class);
        douPayCountdownView = view;
        // Two handlers share this view, and one debounced click runs onClick first and
        // onViewClicked second.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.onViewClicked();
            }
        });
        target.rlDouZhifuYanzhengma = Utils.findRequiredViewAsType(source, R.id.rl_dou_zhifu_yanzhengma, "field 'rlDouZhifuYanzhengma'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.beanCount = null;
        target.payJixiangdou = null;
        target.radio1 = null;
        target.payWeixin = null;
        target.radio2 = null;
        target.payAli = null;
        target.payNote = null;
        target.payPay = null;
        target.edtDouWriteYanzhengma = null;
        target.douPayCountdown = null;
        target.rlDouZhifuYanzhengma = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // keep listeners that point at the activity.
        payWeixinView.setOnClickListener(null);
        payWeixinView = null;
        payAliView.setOnClickListener(null);
        payAliView = null;
        payPayView.setOnClickListener(null);
        payPayView = null;
        douPayCountdownView.setOnClickListener(null);
        douPayCountdownView = null;

        this.target = null;
    }
}
