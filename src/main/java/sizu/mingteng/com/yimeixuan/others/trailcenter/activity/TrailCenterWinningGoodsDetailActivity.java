/*
 * Shows one trial-center winning product: the probation activity id from the launching intent is
 * sent to TrailCenter.requestWinningGoodsDetailData, and a code-200 reply fills the goods and shop
 * views and appends its winners to mUsers, which the list adapter displays. Pull-to-refresh
 * empties the list and repeats the same request. A tap on the shop head, name or enter view opens
 * WandianShopHomeActivity with the shop id from the last good reply. The share button uses the
 * goods name, price and image kept by setShopInfo, so until a reply has arrived those values are
 * null and the shop id is 0.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterWinningGoodsDetail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterWinnerAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class TrailCenterWinningGoodsDetailActivity extends AppCompatActivity {

	@BindView(R.id.tool_bar_goods_detail_trail_center)
	Toolbar toolBarGoodsDetailTrailCenter;
	@BindView(R.id.iv_image_goods_detail)
	SimpleDraweeView ivImageGoodsDetail;
	@BindView(R.id.iv_shop_head_detail_trail_center)
	SimpleDraweeView ivShopHeadDetailTrailCenter;
	@BindView(R.id.tv_shop_name_detail_trail_center)
	TextView tvShopNameDetailTrailCenter;
	@BindView(R.id.enter_shop_detail_trail_center)
	TextView enterShopDetailTrailCenter;
	@BindView(R.id.tv_goods_name_detail_trail_center)
	TextView tvGoodsNameDetailTrailCenter;
	@BindView(R.id.tv_goods_tag_detail_trail_center)
	TextView tvGoodsTagDetailTrailCenter;
	@BindView(R.id.tv_goods_money_detail_trail_center)
	TextView tvGoodsMoneyDetailTrailCenter;
	@BindView(R.id.layout_goods_info_detail_trail_center)
	LinearLayout layoutGoodsInfoDetailTrailCenter;
	@BindView(R.id.tv_goods_inventory_trail_center)
	TextView tvGoodsInventoryTrailCenter;
	@BindView(R.id.rv_winner_winning_record_trail_center)
	RecyclerView rvWinnerWinningRecordTrailCenter;
	@BindView(R.id.refresh_layout_content_winning_goods_trail_center)
	TwinklingRefreshLayout refreshLayoutContentWinningGoodsTrailCenter;
	@BindView(R.id.layout_shop_info_detail_trail_center)
	RelativeLayout layoutShopInfoDetailTrailCenter;
	@BindView(R.id.activity_trail_center_winning_detail)
	LinearLayout activityTrailCenterWinningDetail;
	/**
	 * Built over mUsers; the activity edits that list itself and then calls notifyDataSetChanged
	 * so the adapter redraws.
	 */
	private TrailCenterWinnerAdapter mWinnerAdapter;
	/**
	 * Winners shown in the list: cleared on each pull-to-refresh and appended to on each code-200
	 * reply.
	 */
	private List<TrailCenterWinningGoodsDetail.Data.UserList> mUsers = new ArrayList<>();
	/**
	 * Shop id sent as the "mId" extra by onShopClick; stays 0 until setShopInfo has run.
	 */
	private int mShopMid;
	/**
	 * Read once in onCreate, 0 if the intent lacks "PROBATION_ACTIVITY_ID"; sent with every detail
	 * request and put into the share link as pId.
	 */
	private int mProbationActivityId;
	private Action mAction;
	/**
	 * Image, name and price are kept as fields, not locals, because the share click reuses them
	 * after setShopInfo has filled them.
	 */
	private String mGoodsImg;
	private String mGoodsName;
	private String mGoodsMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trail_center_winning_goods_detail);
		// Binding must come before initView, which uses the bound toolbar, refresh layout and
		// list.
		ButterKnife.bind(this);
		StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
		StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
		mProbationActivityId = getIntent().getIntExtra("PROBATION_ACTIVITY_ID", 0);
		mAction = new Action(this);
		initView();
		// Issued after initView because the callback uses mWinnerAdapter and the refresh layout
		// that initView sets up.
		requestWinningGoodsDetailData();
	}

	private void initView() {
		setToolbar();
		setRefreshLayout();
		setRecyclerView();
	}

	private void setRecyclerView() {
		rvWinnerWinningRecordTrailCenter.setLayoutManager(new LinearLayoutManager(this));
		// Nested scrolling is turned off so the list does not begin a nested scroll of its own
		// inside the enclosing layout.
		rvWinnerWinningRecordTrailCenter.setNestedScrollingEnabled(false);
		mWinnerAdapter = new TrailCenterWinnerAdapter(mUsers);
		rvWinnerWinningRecordTrailCenter.setAdapter(mWinnerAdapter);
	}

	private void setRefreshLayout() {
		refreshLayoutContentWinningGoodsTrailCenter.setHeaderView(new SinaRefreshView(this));
		refreshLayoutContentWinningGoodsTrailCenter.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// The list is emptied before re-requesting because a reply only appends; without
				// this each refresh would repeat every winner.
				mUsers.clear();
				mWinnerAdapter.notifyDataSetChanged();
				requestWinningGoodsDetailData();
			}
		});
	}

	private void requestWinningGoodsDetailData() {
		TrailCenter.requestWinningGoodsDetailData(this, new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				LogUtils.e("中奖商品详情异常：" + s);
				TrailCenterWinningGoodsDetail winningGoodsDetail = new Gson().fromJson(s, TrailCenterWinningGoodsDetail.class);
				// Only code 200 touches the views; any other code leaves the screen as it was and
				// just stops the refresh spinner below.
				if (winningGoodsDetail.getCode() == 200) {
					TrailCenterWinningGoodsDetail.Data data = winningGoodsDetail.getData();
					//填充商家信息
					setShopInfo(data);
					//填充用户列表
					List<TrailCenterWinningGoodsDetail.Data.UserList> users = data.getUserList();
					// Appending is safe here: the list is empty on the first load and was cleared
					// by onRefresh before any later one.
					mUsers.addAll(users);
					mWinnerAdapter.notifyDataSetChanged();
				}
				// Called on both success and error so the pull-to-refresh header never stays
				// spinning.
				refreshLayoutContentWinningGoodsTrailCenter.finishRefreshing();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				LogUtils.e("中奖商品详情异常：" + e);
				OkGoExceptionCheck.checkExceptionShowToast(TrailCenterWinningGoodsDetailActivity.this, e);
				refreshLayoutContentWinningGoodsTrailCenter.finishRefreshing();
			}
		}, mProbationActivityId);
	}

	/**
	 * Image URLs are the server image base from HttpUrl.getImag_Url() plus the relative path in
	 * the reply; the price gets a ￥ prefix, so money 99 shows "￥99", and inventory 5 shows
	 * "产品剩余5件".
	 */
	private void setShopInfo(TrailCenterWinningGoodsDetail.Data data) {
		mGoodsImg = HttpUrl.getImag_Url() + data.getImg();
		mGoodsName = data.getName();
		String goodsTag = data.getTag();
		mGoodsMoney = "￥" + data.getMoney();
		String shopHead = HttpUrl.getImag_Url() + data.getShopImg();
		String shopName = data.getShopName();
		String inventory = "产品剩余" + data.getInventory() + "件";
		mShopMid = data.getShop_mId();

		ivImageGoodsDetail.setImageURI(mGoodsImg);
		ivShopHeadDetailTrailCenter.setImageURI(shopHead);
		tvGoodsNameDetailTrailCenter.setText(mGoodsName);
		tvShopNameDetailTrailCenter.setText(shopName);
		tvGoodsTagDetailTrailCenter.setText(goodsTag);
		tvGoodsMoneyDetailTrailCenter.setText(mGoodsMoney);
		tvGoodsInventoryTrailCenter.setText(inventory);
	}

	/**
	 * Bound to three views (shop head, shop name, enter-shop); all open the same shop page for
	 * mShopMid.
	 */
	@OnClick({R.id.iv_shop_head_detail_trail_center, R.id.tv_shop_name_detail_trail_center, R.id.enter_shop_detail_trail_center})
	public void onShopClick(View view) {
		Intent intent = new Intent(this, WandianShopHomeActivity.class);
		intent.putExtra("mId",mShopMid);
		startActivity(intent);
	}

	private void setToolbar() {
		toolBarGoodsDetailTrailCenter.setTitle("");
		setSupportActionBar(toolBarGoodsDetailTrailCenter);
		toolBarGoodsDetailTrailCenter.setNavigationIcon(R.mipmap.black_back);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the toolbar's navigation icon set in setToolbar, so the back arrow
		// closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sharing needs the logged-in user's code from CachePreferences: when it is null a login toast
	 * is shown and nothing is shared.
	 */
	@OnClick(R.id.iv_share)
	public void onClick() {
		String code = CachePreferences.getUserInfo().getCode();
		if(code==null){
			Toast.makeText(this, "请先登陆！", Toast.LENGTH_SHORT).show();
		}else{
			// The link carries the user code and the probation activity id as query parameters;
			// name, price and image come from the last setShopInfo call.
			mAction.setData(mGoodsName,mGoodsMoney,mGoodsImg,"http://www.shop.example//api/probation/ck2?code="+code+"&pId="+mProbationActivityId);
			mAction.open();
		}
	}
}
