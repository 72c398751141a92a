/*
 * Shows a paged list fetched from the sunList endpoint in a RecyclerView with pull-to-refresh and
 * load-more, lets the user like an entry, and opens a details screen on item click. onCreate,
 * onRefresh and onLoadMoreRequested all call requestSunList, which takes "refresh" or "load" as
 * its action. They share page, totalPage and datalist, and the adapter displays datalist. A like
 * updates the row locally, either after a successful thumbSun call or when a TheSunEvent arrives
 * over EventBus. Requests are tagged with the activity so that onDestroy can cancel them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.SunsAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunsBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TheSunEvent;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class TheSunActivity extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.my_tb)
	Toolbar myTb;
	@BindView(R.id.rv)
	RecyclerView recyclerView;
	@BindView(R.id.swipelayout)
	SwipeRefreshLayout swipelayout;

	/**
	 * Next page to request: reset to 1 on refresh, raised before a load, and lowered again if that
	 * load fails.
	 */
	private int page = 1;
	private SunsAdapter madapter;
	/**
	 * Page count from the last reply with code 200; it stays 0 until then, so a load-more before
	 * the first answer ends at once (1 < 0 is false).
	 */
	private int totalPage;
	/**
	 * The adapter's backing list; it is only cleared and refilled, never replaced, so the adapter
	 * always sees the same list.
	 */
	private List<SunsBean.DataBean.ListBean> datalist = new ArrayList<>();

	/**
	 * Placeholders inflated once in initview; tapping either one runs onRefresh again.
	 */
	private View notDataView;
	private View errorView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.the_sun_activity);
		StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
		StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
		ButterKnife.bind(this);
		// The check prevents a second register call, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initTB();
		initview();
		// The first load uses the refresh path, so it replaces the list and turns load-more on
		// when it succeeds.
		page = 1;
		requestSunList("refresh");

	}

	/**
	 * Applies a like reported over EventBus to the row at event.getPosition(): the count rises by
	 * one, the liked flag is set, and only that row is redrawn. It must run on the main thread
	 * because it changes the adapter.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
	public void onEvent(TheSunEvent event) {
		int position = event.getPosition();
		int dzcount = madapter.getData().get(position).getDzcount() + 1;
		madapter.getData().get(position).setDzcount(dzcount);
		madapter.getData().get(position).setIsLike(true);
		madapter.notifyItemChanged(position);
	}


	private void initTB() {
		myTb.setTitle("");
		//设置支持Toolbar
		setSupportActionBar(myTb);
		//  左侧返回图标
		myTb.setNavigationIcon(R.mipmap.black_back);
		//toolbar按钮的点击事件
		myTb.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void initview() {
		//设置下拉刷新
		swipelayout.setOnRefreshListener(this);

		//设置下啦刷新颜色
		swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
		// Posted so that the spinner starts after the layout is attached; the first request has
		// already been sent by then.
		swipelayout.post(new Runnable() {
			@Override
			public void run() {
				swipelayout.setRefreshing(true);
			}
		});

		// Inflated against the RecyclerView's parent so the layout params fit, but not attached;
		// the adapter attaches a view when it is set as the empty view.
		notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
		notDataView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
		errorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});


		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		madapter = new SunsAdapter(R.layout.item_the_suns, datalist);
		madapter.setOnLoadMoreListener(this, recyclerView);
		madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		recyclerView.setAdapter(madapter);


		madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Log.i("dd", "点击点击点击");
				Intent intent = new Intent(TheSunActivity.this, SunDetailsActivity.class);
				// The details screen gets the entry id as "mPid" and the row index as "position".
				intent.putExtra("mPid", madapter.getItem(position).getSunId());
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		// Any item-child click counts as a like for that row.
		madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				ThumbsUp(position);
			}
		});

	}

	/**
	 * 点赞
	 */
	private void ThumbsUp(int position) {
		// On code 200 the row is updated by the same steps as onEvent. Any other code shows the
		// server message, and a failed request shows a fixed toast.
		OkGo.get("https://api.example/api/probation/thumbSun")
				.tag(this)
				.params("sId", madapter.getItem(position).getSunId(), new boolean[0])
				.params("token", CachePreferences.getUserInfo().getToken(), new boolean[0])
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						TrailCenterShowOrderPraise trailCenterShowOrderPraise = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
						if (trailCenterShowOrderPraise.getCode() == 200) {
							int dzcount = madapter.getItem(position).getDzcount() + 1;
							madapter.getItem(position).setDzcount(dzcount);
							madapter.getItem(position).setIsLike(true);
							madapter.notifyItemChanged(position);
						} else {
							Toast.makeText(TheSunActivity.this, trailCenterShowOrderPraise.getMessage(), Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						Toast.makeText(TheSunActivity.this, "点赞失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				});


	}

	// 下拉刷新逻辑
	@Override
	public void onRefresh() {
		// Load-more is turned back on only when a refresh returns code 200.
		madapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
		page = 1;
		requestSunList("refresh");
	}

	// 上拉加载
	@Override
	public void onLoadMoreRequested() {
		// Example: on page 2 of 3, page becomes 3 and that page is requested; on the next call 3 <
		// 3 fails and load-more ends.
		if (page < totalPage) {
			++page;
			// Stops any pull spinner so that both indicators never show at once.
			swipelayout.setRefreshing(false);
			requestSunList("load");
		} else {
			madapter.loadMoreEnd(false);
		}
	}

	/**
	 * A "refresh" action replaces datalist and any other value appends to it. The loading view set
	 * first is seen only while the adapter has no rows.
	 */
	private void requestSunList(String action) {
		madapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

		OkGo.get("https://api.example/api/probation/sunList")
				.tag(this)
				.params("page", page, new boolean[0])
				.params("token", CachePreferences.getUserInfo().getToken(), new boolean[0])
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						//  联网请求网络有数据的话就进去到这里

						SunsBean sunsBean = new Gson().fromJson(s, SunsBean.class);

						// Code 200 carries data, 500 means there is nothing more (empty view or
						// end of load-more), and any other code is handled as an error.
						if (sunsBean.getCode() == 200) {
							totalPage = sunsBean.getData().getTotalPage();
							// 判断是刷新的是否，还是加载更多的操作
							if (action.equals("refresh")) {
								datalist.clear();
								datalist.addAll(sunsBean.getData().getList());
								madapter.notifyDataSetChanged();
								swipelayout.setRefreshing(false);
								madapter.setEnableLoadMore(true);
							} else {
								List<SunsBean.DataBean.ListBean> newList = sunsBean.getData().getList();
								datalist.addAll(newList);
								// The range starts at the first new row after the headers.
								// Example: with no headers and 10 old rows plus 10 new, the start
								// is 0 + 20 - 10 = 10 and the count is 10.
								madapter.notifyItemRangeInserted(madapter.getHeaderLayoutCount() + datalist.size() - newList.size(), newList.size());
								madapter.loadMoreComplete();
							}
						} else if (sunsBean.getCode() == 500) {
							if (action.equals("refresh")) {
								madapter.setEmptyView(notDataView);
								swipelayout.setRefreshing(false);
							} else {
								madapter.loadMoreEnd(false);
							}
						} else {
							if (action.equals("refresh")) {
								madapter.setEmptyView(errorView);
								swipelayout.setRefreshing(false);
							} else {
								// Undoes the increment from onLoadMoreRequested so that a retry
								// asks for the same page.
								--page;
								madapter.loadMoreFail();
							}
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						if (action.equals("refresh")) {
							madapter.setEmptyView(errorView);
							swipelayout.setRefreshing(false);
						} else {
							--page;
							madapter.loadMoreFail();
						}
					}

				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the requests tagged with this activity and ends event delivery begun in
		// onCreate.
		OkGo.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
	}
}
