/*
 * Wires MineApplyMoneyActivity's views when ButterKnife.bind is called on it. The constructor
 * looks up each bound view in source, stores it in the activity's field, and attaches click
 * listeners: the countdown button calls onViewClicked, and the submit and record buttons call
 * onClick. The three clickable views are also kept here so unbind can detach their listeners
 * before it nulls every view field on the activity and drops the target.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucenlee.countdownlibrary.CountdownButton;

import sizu.mingteng.com.yimeixuan.R;

public class MineApplyMoneyActivity_ViewBinding<T extends MineApplyMoneyActivity> implements Unbinder {
    protected T target;

    private View viewSqtxCountdown;

    private View viewApplyMoneyBtn;

    private View viewApplyMoneyRecord;

    @UiThread
    public MineApplyMoneyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from the layout or the view has another type. A layout change therefore fails
        // at bind time rather than later in the activity.
        target.edtsqTxYanzhengma = Utils.findRequiredViewAsType(source, R.id.edt_sqtx_yanzhengma, "field 'edtsqTxYanzhengma'", EditText.class);
        // The countdown view is found once and serves both as the field and as the click source,
        // which is why finding and casting are split here.
        view = Utils.findRequiredView(source, R.id.sqtx_countdown, "field 'sqtxCountdown' and method 'onViewClicked'");
        target.sqtxCountdown = Utils.castView(view, R.id.sqtx_countdown, "field 'sqtxCountdown'", CountdownButton.class);
        viewSqtxCountdown = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive too close together, which
        // limits double taps from sending two SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.applyMoneyEt = Utils.findRequiredViewAsType(source, R.id.apply_money_et, "field 'applyMoneyEt'", EditText.class);
        target.applyMoneyName = Utils.findRequiredViewAsType(source, R.id.apply_money_name, "field 'applyMoneyName'", TextView.class);
        target.applyMoneyAll = Utils.findRequiredViewAsType(source, R.id.apply_money_all, "field 'applyMoneyAll'", TextView.class);
        target.applyMoneyBalance = Utils.findRequiredViewAsType(source, R.id.apply_money_balance, "field 'applyMoneyBalance'", TextView.class);
        target.aliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'aliName'", EditText.class);
        target.aliAccount = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'aliAccount'", EditText.class);
        target.aliPhone = Utils.findRequiredViewAsType(source, R.id.ali_phone, "field 'aliPhone'", EditText.class);
        // Both buttons route to the same onClick, which switches on the id of the view passed as
        // p0.
        view = Utils.findRequiredView(source, R.id.apply_money_btn, "method 'onClick'");
        viewApplyMoneyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_money_record, "method 'onClick'");
        viewApplyMoneyRecord = view;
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
        // unbind works only once. A second call throws because target is set to null at the end of
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtsqTxYanzhengma = null;
        target.sqtxCountdown = null;
        target.applyMoneyEt = null;
        target.applyMoneyName = null;
        target.applyMoneyAll = null;
        target.applyMoneyBalance = null;
        target.aliName = null;
        target.aliAccount = null;
        target.aliPhone = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and would otherwise keep the activity reachable through its views.
        viewSqtxCountdown.setOnClickListener(null);
        viewSqtxCountdown = null;
        viewApplyMoneyBtn.setOnClickListener(null);
        viewApplyMoneyBtn = null;
        viewApplyMoneyRecord.setOnClickListener(null);
        viewApplyMoneyRecord = null;

        this.target = null;
    }
}
