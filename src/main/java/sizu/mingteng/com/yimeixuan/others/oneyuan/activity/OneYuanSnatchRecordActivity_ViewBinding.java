/*
 * Connects OneYuanSnatchRecordActivity's toolbar, record list and refresh layout fields to views
 * under a given root view, and nulls them again in unbind.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanSnatchRecordActivity_ViewBinding<T extends OneYuanSnatchRecordActivity> implements Unbinder {
	protected T target;

	@UiThread
	public OneYuanSnatchRecordActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails at once when the id is missing or the view has another type.
		target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
		target.snatchRecordRv = Utils.findRequiredViewAsType(source, R.id.snatch_record_rv, "field 'snatchRecordRv'", RecyclerView.class);
		target.snatchRecordRefresh = Utils.findRequiredViewAsType(source, R.id.snatch_record_refresh, "field 'snatchRecordRefresh'", TwinklingRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target doubles as the cleared flag, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.myTb = null;
		target.snatchRecordRv = null;
		target.snatchRecordRefresh = null;

		this.target = null;
	}
}
