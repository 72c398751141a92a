/*
 * Wires MineApplyMoneyRecordActivity's toolbar, list and refresh layout when ButterKnife.bind
 * runs, and clears those fields again in unbind. No click listeners are attached.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MineApplyMoneyRecordActivity_ViewBinding<T extends MineApplyMoneyRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineApplyMoneyRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from the layout or the view has another type.
        target.applyMoneyRecordTb = Utils.findRequiredViewAsType(source, R.id.apply_money_record_tb, "field 'applyMoneyRecordTb'", Toolbar.class);
        target.applyMoneyRecordRv = Utils.findRequiredViewAsType(source, R.id.apply_money_record_rv, "field 'applyMoneyRecordRv'", RecyclerView.class);
        target.applyMoneyRecordRefresh = Utils.findRequiredViewAsType(source, R.id.apply_money_record_refresh, "field 'applyMoneyRecordRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once. A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.applyMoneyRecordTb = null;
        target.applyMoneyRecordRv = null;
        target.applyMoneyRecordRefresh = null;

        this.target = null;
    }
}
