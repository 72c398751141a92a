/*
 * Binds the two text views of a commission-record holder when constructed and releases them in
 * unbind.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class CommissionRecordAdapter$YjViewHolder_ViewBinding<T extends CommissionRecordAdapter.YjViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public CommissionRecordAdapter$YjViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.txtYjInfo = Utils.findRequiredViewAsType(source, R.id.txt_yj_info, "field 'txtYjInfo'", TextView.class);
		target.txtYjTime = Utils.findRequiredViewAsType(source, R.id.txt_yj_time, "field 'txtYjTime'", TextView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.txtYjInfo = null;
		target.txtYjTime = null;

		this.target = null;
	}
}
