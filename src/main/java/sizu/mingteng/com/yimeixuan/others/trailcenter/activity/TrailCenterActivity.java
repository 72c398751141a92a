/*
 * Runs the trial-center home screen: a banner, a horizontal list of started and upcoming trials,
 * and a paged vertical list of the latest trials, each filled from its own TrailCenter request.
 * onCreate builds the dialog and the views, shows the non-cancelable dialog and requests the
 * banner and upcoming data; onStart then restarts the latest list at page 1, and the latest-list
 * callbacks dismiss the dialog. Pull-to-refresh clears every list and repeats all three requests,
 * while load-more asks for the next page until it would pass mTotalPage. The page number is rolled
 * back when a page request fails, and the four shortcut buttons open their screens only for a
 * logged-in user.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterHomeAlreadyComing;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterHomeLatestTrail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterHomeAlreadyComingAdapter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterHomeLatestTrailAdapter;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 试用中心首页
 */
public class TrailCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar_home_trail_center)
    Toolbar toolbarHomeTrailCenter;
    @BindView(R.id.refresh_layout_home_trail_center)
    TwinklingRefreshLayout refreshLayoutHomeTrailCenter;
    @BindView(R.id.banner_home_trail_center)
    Banner bannerHomeTrailCenter;
    @BindView(R.id.rv_already_coming_home_trail_center)
    RecyclerView rvAlreadyComingHomeTrailCenter;
    @BindView(R.id.rv_latest_home_trail_trail_center)
    RecyclerView rvLatestHomeTrailTrailCenter;

    /**
     * Created in setProgressDialog before init shows it; every latest-list response, success or
     * error, dismisses it, and so does the toolbar home item.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Full banner URLs, appended on each banner success and emptied only by clearData, so a
     * refresh that skipped clearing would show each image twice.
     */
    private List<String> mBannerImages = new ArrayList<>();
    private List<Integer> mTypes = new ArrayList<>();
    private List<Integer> mModulars = new ArrayList<>();
    private List<Integer> mByIds = new ArrayList<>();
    private TrailCenterHomeAlreadyComingAdapter mAlreadyComingAdapter;
    private List<TrailCenterHomeAlreadyComing.Data.Top> mAlreadyComingData = new ArrayList<>();
    private TrailCenterHomeLatestTrailAdapter mLatestTrailAdapter;
    private List<TrailCenterHomeLatestTrail.Data.ListBean> mLatestTrailData = new ArrayList<>();
    /**
     * 1-based page of the latest list last asked for; load-more raises it before requesting, and
     * failures lower it again.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the last successful latest-list response; it stays 0 until one arrives, so a
     * load-more before that ends with the no-more-data toast.
     */
    private int mTotalPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        init();
    }

    private void init() {

        setProgressDialog();
        initView();
        // Shown before any request starts; the latest-list request sent from onStart is the one
        // whose callback dismisses it.
        mProgressDialog.show();
        initData();
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在努力加载数据");
        mProgressDialog.setCancelable(false);
    }

    /**
     * Runs every time the activity becomes visible. It clears the latest list and requests
     * it again starting from the first page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mCurrentPage = 1;
        mLatestTrailData.clear();
        // Uses the adapter built in onCreate, which Android always runs before the first onStart;
        // the cleared list is announced before the new page arrives so no stale rows stay bound to
        // emptied data.
        mLatestTrailAdapter.notifyDataSetChanged();
        requestHomLatestTrailData();
    }

    /**
     * 初始化试用中心的所有 view
     */
    private void initView() {
        ButterKnife.bind(this);
        setToolbar();
        setRefreshLayout();
        setRecyclerView();
    }

    /**
     * 初始化试用中心的所有请求到的数据
     */
    private void initData() {

        // The reset matters for pull-to-refresh, which calls requestHomLatestTrailData right after
        // this and so asks for page 1.
        mCurrentPage = 1;

        requestHomBannerData();
        requestHomeAlreadyComingData();

    }

    /**
     * Empties all data lists before a refresh, because every success handler appends with add or
     * addAll; the two list adapters were given these lists at setup, so they are notified at once.
     */
    private void clearData() {
        mTypes.clear();
        mModulars.clear();
        mByIds.clear();
        mBannerImages.clear();
        mAlreadyComingData.clear();
        mLatestTrailData.clear();
        mAlreadyComingAdapter.notifyDataSetChanged();
        mLatestTrailAdapter.notifyDataSetChanged();
    }

    /**
     * TwinklingRefreshLayout 的相关动作
     */
    private void setRefreshLayout() {

        refreshLayoutHomeTrailCenter.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Order matters: clearing first keeps new responses from being added to old rows,
                // and initData resets mCurrentPage before the latest-list request reads it.
                clearData();
                initData();
                requestHomLatestTrailData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: with mTotalPage 3 and page 2 shown, the page becomes 3 and is
                // requested; on the next pull it becomes 4, fails the check, and the footer closes
                // with a toast instead.
                mCurrentPage = mCurrentPage + 1;
                if (mCurrentPage <= mTotalPage) {
                    requestHomLatestTrailData();
                } else {
                    refreshLayoutHomeTrailCenter.finishLoadmore();
                    Toast.makeText(TrailCenterActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        refreshLayoutHomeTrailCenter.setHeaderView(new SinaRefreshView(this));
        refreshLayoutHomeTrailCenter.setBottomView(new LoadingView(this));
        refreshLayoutHomeTrailCenter.setAutoLoadMore(true);

    }

    /**
     * 设置 RecyclerView 相关
     */
    private void setRecyclerView() {

        rvAlreadyComingHomeTrailCenter.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvLatestHomeTrailTrailCenter.setLayoutManager(new LinearLayoutManager(this));

        // The vertical list stops taking part in nested scrolling with its parent.
        rvLatestHomeTrailTrailCenter.setNestedScrollingEnabled(false);

        mAlreadyComingAdapter = new TrailCenterHomeAlreadyComingAdapter(this, mAlreadyComingData);
        mLatestTrailAdapter = new TrailCenterHomeLatestTrailAdapter(this, mLatestTrailData);

        rvAlreadyComingHomeTrailCenter.setAdapter(mAlreadyComingAdapter);
        rvLatestHomeTrailTrailCenter.setAdapter(mLatestTrailAdapter);

    }

    /**
     * 发送请求以获取试用 banner 图片的信息
     */
    private void requestHomBannerData() {
        TrailCenter.requestHomeBannerData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                BannerBean homeBanner = new Gson().fromJson(s, BannerBean.class);

                // A response with any other code adds nothing and leaves the banner as it was.
                if (homeBanner.getCode() == 200) {

                    List<BannerBean.Data> datas = homeBanner.getData();

                    for (BannerBean.Data d : datas) {
                        mBannerImages.add(HttpUrl.getImag_Url() + d.getImgurl());
                    }

                    // The banner is reset with the whole accumulated list, not just this
                    // response's images.
                    setBanner(mBannerImages);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterActivity.this, e);
                // Only the error path stops the refresh header here; on success that is left to
                // the latest-list response of the same refresh.
                refreshLayoutHomeTrailCenter.finishRefreshing();
            }
        });
    }

    /**
     * 发送请求以获取试用中心的 已经开始和即将开始的试用信息
     */
    private void requestHomeAlreadyComingData() {
        TrailCenter.requestHomeAlreadyComingData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                TrailCenterHomeAlreadyComing trailCenterHomeAlreadyComing = new Gson()
                        .fromJson(s, TrailCenterHomeAlreadyComing.class);

                if (trailCenterHomeAlreadyComing.getCode() == 200) {

                    TrailCenterHomeAlreadyComing.Data data = trailCenterHomeAlreadyComing.getData();
                    List<TrailCenterHomeAlreadyComing.Data.Top> tops = data.getTop();
                    // Appends to the list the adapter shows; a refresh relies on clearData having
                    // emptied it first.
                    mAlreadyComingData.addAll(tops);
                    mAlreadyComingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterActivity.this, e);
                refreshLayoutHomeTrailCenter.finishRefreshing();
            }
        });
    }

    /**
     * 发送请求以获取最新的试用商品（分页）
     */
    private void requestHomLatestTrailData() {

        // mCurrentPage is passed as the last argument when the request is sent, so callers must
        // set the wanted page before calling.
        TrailCenter.requestHomeLatestTrailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                TrailCenterHomeLatestTrail trailCenterHomeLatestTrail = new Gson().
                        fromJson(s, TrailCenterHomeLatestTrail.class);

                if (trailCenterHomeLatestTrail.getCode() == 200) {
                    TrailCenterHomeLatestTrail.Data latestTrail = trailCenterHomeLatestTrail.getData();
                    List<TrailCenterHomeLatestTrail.Data.ListBean> latestTrailData = latestTrail
                            .getList();
                    mLatestTrailData.addAll(latestTrailData);
                    // Updated from every successful page, so onLoadMore compares against the
                    // newest count.
                    mTotalPage = latestTrail.getTotalPage();
                    mLatestTrailAdapter.notifyDataSetChanged();
                } else if (mCurrentPage > 1) {
                    mCurrentPage -= 1;
                }

                // Both finish calls are made because this one request serves the first load,
                // pull-to-refresh and load-more alike; calling dismiss when the dialog is already
                // closed does nothing.
                mProgressDialog.dismiss();
                refreshLayoutHomeTrailCenter.finishRefreshing();
                refreshLayoutHomeTrailCenter.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterActivity.this, e);
                // Same rollback as for a non-200 reply, after the error toast.
                if (mCurrentPage > 1) {
                    mCurrentPage -= 1;
                }
                mProgressDialog.dismiss();
                refreshLayoutHomeTrailCenter.finishRefreshing();
                refreshLayoutHomeTrailCenter.finishLoadmore();
            }
        }, mCurrentPage);
    }

    /**
     * 设置 banner 图片
     *
     * @param images list 图片集合
     */
    private void setBanner(List<String> images) {

        //设置图片加载器
        bannerHomeTrailCenter.setImageLoader(new BannerImageLoader());
        //设置图片集合
        bannerHomeTrailCenter.setImages(images);
        //设置自动轮播
        bannerHomeTrailCenter.isAutoPlay(true);
        //设置轮播时间
        bannerHomeTrailCenter.setDelayTime(2500);
        //开始调用的方法，启动轮播图。
        bannerHomeTrailCenter.start();


    }

    /**
     * Each of the four shortcuts sends a user for whom isLogin() is false to LoginActivity instead
     * of the chosen screen.
     */
    @OnClick({R.id.tv_show_order_center, R.id.tv_application_record, R.id.tv_my_winning_record,
            R.id.tv_show_order_record})
    public void onClick(View view) {

        if (isLogin()) {
            switch (view.getId()) {
                //试用中心  晒单中心
                case R.id.tv_show_order_center:
                    startActivity(new Intent(this, TrailCenterShowOrderCenterActivity.class));
                    break;

                //试用中心  我的申请记录
                case R.id.tv_application_record:
                    startActivity(new Intent(this, TrailCenterApplicationRecordActivity.class));
                    break;

                //试用中心  我的中奖记录
                case R.id.tv_my_winning_record:
                    startActivity(new Intent(this, TrailCenterMyWinningRecordActivity.class));
                    break;

                //试用中心  我的晒单记录
                case R.id.tv_show_order_record:
                    startActivity(new Intent(this, TrailCenterWinningRecordActivity.class));
                    break;
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 设置 toolbar 相关
     */
    private void setToolbar() {

        toolbarHomeTrailCenter.setTitle("");
        setSupportActionBar(toolbarHomeTrailCenter);
        toolbarHomeTrailCenter.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item finishes the activity; for the toolbar back (home) item the loading
        // dialog is closed first so it is not left showing while the activity finishes.
        if (item.getItemId() == android.R.id.home) {
            mProgressDialog.dismiss();
        }
        finish();
        return super.onOptionsItemSelected(item);
    }
}
