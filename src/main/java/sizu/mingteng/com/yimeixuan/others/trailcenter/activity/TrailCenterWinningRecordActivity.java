/*
 * Lists trial-center winning records page by page: initData sets the page to 1 and requests it,
 * and each code-200 reply appends its items to mWinningRecordData, which the list adapter
 * displays, and then advances the page. Code 500 is shown as a "no more data" toast.
 * Pull-to-refresh empties the list and restarts from page 1, and reaching the bottom requests the
 * current page again through auto load-more. Every reply or error stops both the refresh header
 * and the load-more footer.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterWinningRecord;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterWinningRecordAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class TrailCenterWinningRecordActivity extends BaseActivity {


	@BindView(R.id.toolbar_winning_record_record)
	Toolbar toolbarWinningRecord;
	@BindView(R.id.rv_winning_record_trail_center)
	RecyclerView rvWinningRecordTrailCenter;
	@BindView(R.id.refresh_layout_winning_record_trail_center)
	TwinklingRefreshLayout refreshLayoutWinningRecordTrailCenter;
	private TrailCenterWinningRecordAdapter mWinningRecordAdapter;
	private List<TrailCenterWinningRecord.Data.DataList> mWinningRecordData = new ArrayList<>();
	/**
	 * Next page to request: starts at 1 and rises only after a code-200 reply, so after pages 1
	 * and 2 have loaded it is 3, and a page that failed is asked for again on the next load-more.
	 */
	private int mCurrentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trail_center_winning_record);

		//状态栏颜色
		StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
		StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

		// init runs initData before initView, so the first request is sent before ButterKnife
		// binds the views; the reply handler then uses the adapter and refresh layout that
		// initView creates.
		init();
	}

	private void init() {
		//初始化数据
		initData();
		initView();
	}

	private void initView() {
		ButterKnife.bind(this);
		//设置toolbar
		setToolbar();
		//设置recyclerView
		setRecyclerView();
		//设置刷新控件
		setRefreshLayout();
	}

	private void initData() {
		mCurrentPage = 1;
		requestWinningRecordData();
	}

	private void setRefreshLayout() {
		// Auto load-more fires onLoadMore when the list is scrolled to its end, without a separate
		// pull-up gesture.
		refreshLayoutWinningRecordTrailCenter.setAutoLoadMore(true);
		refreshLayoutWinningRecordTrailCenter.setHeaderView(new SinaRefreshView(this));
		refreshLayoutWinningRecordTrailCenter.setBottomView(new LoadingView(this));
		refreshLayoutWinningRecordTrailCenter.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// Clearing first, then initData resetting the page to 1, gives a fresh first page
				// instead of adding it after the old items.
				mWinningRecordData.clear();
				mWinningRecordAdapter.notifyDataSetChanged();
				initData();
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// Load-more keeps mCurrentPage as it is, so it fetches the page after the last one
				// that loaded.
				requestWinningRecordData();
			}
		});
	}

	private void setRecyclerView() {
		rvWinningRecordTrailCenter.setLayoutManager(new LinearLayoutManager(this));
		rvWinningRecordTrailCenter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mWinningRecordAdapter = new TrailCenterWinningRecordAdapter(this, mWinningRecordData);
		rvWinningRecordTrailCenter.setAdapter(mWinningRecordAdapter);
	}

	private void requestWinningRecordData() {
		TrailCenter.requestWinningRecordData(this, new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				LogUtils.e("试用中心平台中奖记录：" + s);
				TrailCenterWinningRecord winningRecord = new Gson().fromJson(s, TrailCenterWinningRecord.class);
				int code = winningRecord.getCode();
				// Code 200 appends a page; code 500 is treated as the end of the records; any
				// other code changes nothing but still stops the spinners below.
				if (code == 200) {
					TrailCenterWinningRecord.Data data = winningRecord.getData();
					List<TrailCenterWinningRecord.Data.DataList> dataList = data.getList();
					mWinningRecordData.addAll(dataList);
					mWinningRecordAdapter.notifyDataSetChanged();
					// Advanced only here, so an empty or failed reply does not skip a page.
					mCurrentPage++;
				} else if (code == 500) {
					Toast.makeText(TrailCenterWinningRecordActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
				}
				// Both finish calls run whichever gesture started the request, so neither the
				// refresh header nor the load-more footer stays active.
				refreshLayoutWinningRecordTrailCenter.finishRefreshing();
				refreshLayoutWinningRecordTrailCenter.finishLoadmore();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				LogUtils.e("试用中心平台中奖记录异常：" + e);
				OkGoExceptionCheck.checkExceptionShowToast(TrailCenterWinningRecordActivity.this, e);
				refreshLayoutWinningRecordTrailCenter.finishRefreshing();
				refreshLayoutWinningRecordTrailCenter.finishLoadmore();
			}
		}, mCurrentPage);
	}

	private void setToolbar() {
		// The title is cleared so the toolbar shows only the back icon and whatever the layout
		// places in it.
		toolbarWinningRecord.setTitle("");
		setSupportActionBar(toolbarWinningRecord);
		toolbarWinningRecord.setNavigationIcon(R.mipmap.black_back);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home id is the navigation icon set in setToolbar, so the back arrow closes this
		// screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
