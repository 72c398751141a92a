/*
 * Connects OneYuanShowDetailActivity's annotated fields and its comment-button handler to views
 * found under a given root view, and undoes all of it in unbind. The constructor assigns every
 * field and attaches the click listener; unbind nulls the same fields, detaches the listener and
 * marks the binding as cleared.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

/**
 * T lets the binding serve this activity or a subclass of it, and target stays set until unbind.
 */
public class OneYuanShowDetailActivity_ViewBinding<T extends OneYuanShowDetailActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can remove the listener it attached.
	 */
	private View topicsDetailButton;

	@UiThread
	public OneYuanShowDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Each lookup fails at once when the id is absent under source or the view has another
		// type, so a layout without one of these ids can't be shown by this screen.
		target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
		target.showDetailHeadUrl = Utils.findRequiredViewAsType(source, R.id.show_detail_headUrl, "field 'showDetailHeadUrl'", SimpleDraweeView.class);
		target.showDetailName = Utils.findRequiredViewAsType(source, R.id.show_detail_name, "field 'showDetailName'", TextView.class);
		target.showDetailTime = Utils.findRequiredViewAsType(source, R.id.show_detail_time, "field 'showDetailTime'", TextView.class);
		target.showDetailNumber = Utils.findRequiredViewAsType(source, R.id.show_detail_number, "field 'showDetailNumber'", TextView.class);
		target.showDetailProductName = Utils.findRequiredViewAsType(source, R.id.show_detail_productName, "field 'showDetailProductName'", TextView.class);
		target.showDetailImgsRv = Utils.findRequiredViewAsType(source, R.id.show_detail_imgs_rv, "field 'showDetailImgsRv'", RecyclerView.class);
		target.showDetailInfor = Utils.findRequiredViewAsType(source, R.id.show_detail_infor, "field 'showDetailInfor'", TextView.class);
		target.showDetailDz = Utils.findRequiredViewAsType(source, R.id.show_detail_dz, "field 'showDetailDz'", TextView.class);
		target.showDetailHeadRv = Utils.findRequiredViewAsType(source, R.id.show_detail_head_rv, "field 'showDetailHeadRv'", RecyclerView.class);
		target.showDetailCommentRv = Utils.findRequiredViewAsType(source, R.id.show_detail_comment_rv, "field 'showDetailCommentRv'", RecyclerView.class);
		target.topicsDetailEditText = Utils.findRequiredViewAsType(source, R.id.topics_detail_editText, "field 'topicsDetailEditText'", EditText.class);
		target.showDetailRefresh = Utils.findRequiredViewAsType(source, R.id.show_detail_refresh, "field 'showDetailRefresh'", TwinklingRefreshLayout.class);

		View view;
		view = Utils.findRequiredView(source, R.id.topics_detail_button, "method 'onClick'");
		topicsDetailButton = view;
		// The debouncing listener drops clicks that come in right after one it just handled, so a
		// fast double tap posts one comment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target doubles as the cleared flag, so a second unbind throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.myTb = null;
		target.showDetailHeadUrl = null;
		target.showDetailName = null;
		target.showDetailTime = null;
		target.showDetailNumber = null;
		target.showDetailProductName = null;
		target.showDetailImgsRv = null;
		target.showDetailInfor = null;
		target.showDetailDz = null;
		target.showDetailHeadRv = null;
		target.showDetailCommentRv = null;
		target.topicsDetailEditText = null;
		target.showDetailRefresh = null;

		// Detaching the listener drops its reference to target, which the anonymous listener
		// holds.
		topicsDetailButton.setOnClickListener(null);
		topicsDetailButton = null;

		this.target = null;
	}
}
