/*
 * Connects TrailCenterWinningGoodsDetailActivity to its layout through ButterKnife: the
 * constructor looks up each view by id, stores it in the activity's matching field, and attaches
 * click listeners, so that the shop head, shop name and enter-shop views call onShopClick and the
 * share view calls onClick. Each view that gets a listener is also kept in a field of this class
 * so that unbind can detach it later. unbind nulls every activity field, removes those listeners
 * and clears target; calling it a second time throws. The activity obtains this object through
 * ButterKnife.bind(this) in its onCreate.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterWinningGoodsDetailActivity_ViewBinding<T extends TrailCenterWinningGoodsDetailActivity> implements Unbinder {
	/**
	 * Set to null by unbind; a null target is how a repeated unbind is detected.
	 */
	protected T target;

	/**
	 * Views given click listeners, kept only so unbind can remove those listeners again.
	 */
	private View view2131757466;
	private View view2131757467;
	private View view2131757465;
	private View view2131756852;

	@UiThread
	public TrailCenterWinningGoodsDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.toolBarGoodsDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tool_bar_goods_detail_trail_center, "field 'toolBarGoodsDetailTrailCenter'", Toolbar.class);
		target.ivImageGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_image_goods_detail, "field 'ivImageGoodsDetail'", SimpleDraweeView.class);
		// The shop head is both a bound field and a click target, so the found view is cast for
		// the field and also reused for the listener.
		view = Utils.findRequiredView(source, R.id.iv_shop_head_detail_trail_center, "field 'ivShopHeadDetailTrailCenter' and method 'onShopClick'");
		target.ivShopHeadDetailTrailCenter = Utils.castView(view, R.id.iv_shop_head_detail_trail_center, "field 'ivShopHeadDetailTrailCenter'", SimpleDraweeView.class);
		view2131757465 = view;
		// The debouncing listener drops rapid repeated taps, so a double tap does not open the
		// shop page twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The tapped view is passed through, although onShopClick treats all three views
				// alike.
				target.onShopClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_shop_name_detail_trail_center, "field 'tvShopNameDetailTrailCenter' and method 'onShopClick'");
		target.tvShopNameDetailTrailCenter = Utils.castView(view, R.id.tv_shop_name_detail_trail_center, "field 'tvShopNameDetailTrailCenter'", TextView.class);
		view2131757466 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShopClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.enter_shop_detail_trail_center, "field 'enterShopDetailTrailCenter' and method 'onShopClick'");
		target.enterShopDetailTrailCenter = Utils.castView(view, R.id.enter_shop_detail_trail_center, "field 'enterShopDetailTrailCenter'", TextView.class);
		view2131757467 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShopClick(p0);
			}
		});
		target.tvGoodsNameDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_detail_trail_center, "field 'tvGoodsNameDetailTrailCenter'", TextView.class);
		target.tvGoodsTagDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag_detail_trail_center, "field 'tvGoodsTagDetailTrailCenter'", TextView.class);
		target.tvGoodsMoneyDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_detail_trail_center, "field 'tvGoodsMoneyDetailTrailCenter'", TextView.class);
		target.layoutGoodsInfoDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.layout_goods_info_detail_trail_center, "field 'layoutGoodsInfoDetailTrailCenter'", LinearLayout.class);
		target.tvGoodsInventoryTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_inventory_trail_center, "field 'tvGoodsInventoryTrailCenter'", TextView.class);
		target.rvWinnerWinningRecordTrailCenter = Utils.findRequiredViewAsType(source, R.id.rv_winner_winning_record_trail_center, "field 'rvWinnerWinningRecordTrailCenter'", RecyclerView.class);
		target.refreshLayoutContentWinningGoodsTrailCenter = Utils.findRequiredViewAsType(source, R.id.refresh_layout_content_winning_goods_trail_center, "field 'refreshLayoutContentWinningGoodsTrailCenter'", TwinklingRefreshLayout.class);
		target.layoutShopInfoDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.layout_shop_info_detail_trail_center, "field 'layoutShopInfoDetailTrailCenter'", RelativeLayout.class);
		target.activityTrailCenterWinningDetail = Utils.findRequiredViewAsType(source, R.id.activity_trail_center_winning_detail, "field 'activityTrailCenterWinningDetail'", LinearLayout.class);
		// The share view has a click method but no field in the activity, so it is only looked up
		// here and kept for unbind.
		view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
		view2131756852 = view;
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
		// Reading target into a local first lets a second unbind fail fast with a clear message
		// instead of a NullPointerException.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields lets the activity release its views once bindings are cleared.
		target.toolBarGoodsDetailTrailCenter = null;
		target.ivImageGoodsDetail = null;
		target.ivShopHeadDetailTrailCenter = null;
		target.tvShopNameDetailTrailCenter = null;
		target.enterShopDetailTrailCenter = null;
		target.tvGoodsNameDetailTrailCenter = null;
		target.tvGoodsTagDetailTrailCenter = null;
		target.tvGoodsMoneyDetailTrailCenter = null;
		target.layoutGoodsInfoDetailTrailCenter = null;
		target.tvGoodsInventoryTrailCenter = null;
		target.rvWinnerWinningRecordTrailCenter = null;
		target.refreshLayoutContentWinningGoodsTrailCenter = null;
		target.layoutShopInfoDetailTrailCenter = null;
		target.activityTrailCenterWinningDetail = null;

		// Listeners are removed because each one holds the target activity; leaving them set would
		// keep it reachable through the views.
		view2131757465.setOnClickListener(null);
		view2131757465 = null;
		view2131757466.setOnClickListener(null);
		view2131757466 = null;
		view2131757467.setOnClickListener(null);
		view2131757467 = null;
		view2131756852.setOnClickListener(null);
		view2131756852 = null;

		// Cleared last, after all fields and listeners are released, so the guard above sees the
		// cleared state next time.
		this.target = null;
	}
}
