/*
 * Builds the one-yuan home screen: a toolbar, an image banner and two grids, all filled from two
 * server requests. onCreate binds the views, sets up the toolbar and both RecyclerViews, then
 * starts the banner request and the home request. Each adapter wraps one of this activity's own
 * lists, so the callbacks append to those lists and call notifyDataSetChanged instead of building
 * new adapters. Pull-to-refresh empties the lists and repeats both requests, and only the banner
 * callback ends the refresh animation. Tapping a grid item passes that row's indiana id to a
 * detail screen, and onDestroy cancels OkGo requests tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanBannerInfo;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanLatestProductAdapter;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanPeopleTuiAdapter;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;

public class OneYuanActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.one_yuan_banner)
    Banner oneYuanBanner;
    @BindView(R.id.one_yuan_latest_product_rv)
    RecyclerView oneYuanLatestProductRv;
    @BindView(R.id.one_yuan_people_tui_rv)
    RecyclerView oneYuanPeopleTuiRv;
    @BindView(R.id.one_yuan_refresh)
    TwinklingRefreshLayout oneYuanRefresh;
    //最新商品适配
    private OneYuanLatestProductAdapter productAdapter;
    //开奖推荐
    private OneYuanPeopleTuiAdapter tuiAdapter;
    //Banner地址
    private List<String> strUrl = new ArrayList<>();
    //最新一元商品
    private List<OneYuanInfo.DataBean.OneBean> oneBeen = new ArrayList<>();
    //开奖推荐
    private List<OneYuanInfo.DataBean.TwoBean> twoBeen = new ArrayList<>();
    //处理跳转
    private ActivityUtils activityUtils = new ActivityUtils(this);
    //Banner跳转类型
    private List<Integer> types = new ArrayList<>();
    /**
     * Filled in the same loop as strUrl and types, so index i in each of these lists describes the
     * same banner entry.
     */
    private List<Integer> modulars = new ArrayList<>();
    private List<Integer> byIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan);
        // Must run before initTB and initRV, which use the @BindView fields.
        ButterKnife.bind(this);
        initTB();
        // initRV has to come before the two requests because their callbacks call
        // notifyDataSetChanged on the adapters it creates.
        initRV();
        requestOneYuanBanner();
        requestOneYuanHome();
    }

    //一元夺宝首页数据网络请求
    private void requestOneYuanHome() {
        OneYuan.requestOneYuanHome(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("一元夺宝首页", "onSuccess(): " + s);
                OneYuanInfo info = new Gson().fromJson(s, OneYuanInfo.class);
                // Only code 200 changes the lists; any other code shows the server's message and
                // leaves both grids as they were.
                if (info.getCode() == 200) {
                    // Appends into the same list the adapter holds; the refresh handler clears it
                    // before asking again.
                    oneBeen.addAll(info.getData().getOne());
                    productAdapter.notifyDataSetChanged();
                    twoBeen.addAll(info.getData().getTwo());
                    tuiAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(OneYuanActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failure here does not end the pull-down animation; only the banner request
                // calls finishRefreshing.
                Toast.makeText(OneYuanActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //初始化RV；适配及其他操作
    private void initRV() {
        // Only pull-down refresh is used on this screen; no onLoadMore handler is registered.
        oneYuanRefresh.setEnableLoadmore(false);
        oneYuanRefresh.setOverScrollBottomShow(false);
        oneYuanRefresh.setHeaderView(new SinaRefreshView(OneYuanActivity.this));
        oneYuanRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The banner callback appends to strUrl, so it is emptied first to keep old and
                // new image URLs from showing together.
                strUrl.clear();
                oneBeen.clear();
                twoBeen.clear();
                // Notifying right after clearing keeps both RecyclerViews in step with the now
                // empty lists until the new responses arrive.
                productAdapter.notifyDataSetChanged();
                tuiAdapter.notifyDataSetChanged();
                requestOneYuanBanner();
                requestOneYuanHome();
            }
        });
        //最新一元商品
        oneYuanLatestProductRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, the grid moves with the enclosing scroll container instead of
        // scrolling on its own.
        oneYuanLatestProductRv.setNestedScrollingEnabled(false);
        productAdapter = new OneYuanLatestProductAdapter(oneBeen);
        oneYuanLatestProductRv.setAdapter(productAdapter);
        oneYuanLatestProductRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OneYuanActivity.this, OneYuanProductDetailActivity.class);
                // position indexes oneBeen directly, which matches the rows because productAdapter
                // was built on this same list.
                intent.putExtra("ProductIndianaId", oneBeen.get(position).getIndianaId());
                startActivity(intent);
            }
        });
        //即将开奖，准备开奖，热门推荐
        oneYuanPeopleTuiRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Three columns here, against two for the latest-product grid above.
        oneYuanPeopleTuiRv.setNestedScrollingEnabled(false);
        tuiAdapter = new OneYuanPeopleTuiAdapter(twoBeen);
        oneYuanPeopleTuiRv.setAdapter(tuiAdapter);
        oneYuanPeopleTuiRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OneYuanActivity.this, OneYuanPeopleDetailActivity.class);
                intent.putExtra("PeopleIndianaId", twoBeen.get(position).getIndianaId());
                startActivity(intent);
            }
        });
    }

    //广告网络请求
    private void requestOneYuanBanner() {
        OneYuan.requestOneYuanBanner(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("一元夺宝广告", "onSuccess(): " + s);
                OneYuanBannerInfo info = new Gson().fromJson(s, OneYuanBannerInfo.class);
                if (info.getCode() == 200) {
                    // One index i reads each banner entry once and writes it to all four parallel
                    // lists.
                    for (int i = 0; i < info.getData().size(); i++) {
                        // Image URL is the image base from HttpUrl, a slash, then imgurl; for
                        // example an imgurl of a/b.jpg becomes the base followed by /a/b.jpg.
                        strUrl.add(HttpUrl.getImag_Url() + "/" + info.getData().get(i).getImgurl());
                        types.add(info.getData().get(i).getType());
                        modulars.add(info.getData().get(i).getModular());
                        byIds.add(info.getData().get(i).getById());
                    }
                    // Runs once per successful response, handing the banner the full strUrl list.
                    initBanner();
                }
                // Reached for any response code, so a non-200 reply still ends the pull-down
                // animation.
                oneYuanRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                oneYuanRefresh.finishRefreshing();
            }
        });
    }

    //广告初始化等等操作
    private void initBanner() {
        // The loader and image list are set before start() so the banner has both when it begins.
        oneYuanBanner.setImageLoader(new BannerImageLoader());
        oneYuanBanner.setImages(strUrl);
        oneYuanBanner.start();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // The up arrow this shows is handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A home tap finishes the activity; the item is still passed to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ButterKnife routes clicks from all six listed ids here, and each case opens one screen
     * through activityUtils.
     */
    @OnClick({R.id.one_yuan_classification, R.id.one_yuan_show_order, R.id.one_yuan_win_people, R.id.one_yuan_snatch_record,
            R.id.one_yuan_latest_all_product_ll, R.id.one_yuan_all_people_tui_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_yuan_classification:
                //商品分类
                activityUtils.startActivity(ClassificationFirstActivity.class);
                break;
            case R.id.one_yuan_show_order:
                //中奖晒单
                activityUtils.startActivity(OneYuanShowActivity.class);
                break;
            case R.id.one_yuan_win_people:
                //中奖者
                activityUtils.startActivity(OneYuanWinnerActivity.class);
                break;
            case R.id.one_yuan_snatch_record:
                //夺宝记录
                activityUtils.startActivity(OneYuanSnatchRecordActivity.class);
                break;
            case R.id.one_yuan_latest_all_product_ll:
                //查看更多最新一元商品
                activityUtils.startActivity(OneYuanListLatestProductActivity.class);
                break;
            case R.id.one_yuan_all_people_tui_ll:
                //查看更多即将开奖、准备开奖。。。
                activityUtils.startActivity(OneYuanListPeolpleTuiActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling by this activity as tag stops pending request callbacks from reaching the
        // views of a finished screen; then the product adapter's cancelTimers is called.
        super.onDestroy();
        //取消本页网络
        OkGo.getInstance().cancelTag(this);
        //取消各行倒计时
        productAdapter.cancelTimers();
    }
}
