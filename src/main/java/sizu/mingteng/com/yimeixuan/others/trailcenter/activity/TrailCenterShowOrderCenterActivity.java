/*
 * Shows a paged list of show-order posts. The list reloads from page 1 each time the screen starts
 * and on a pull-down, and fetches the next page on a pull-up or when scrolled to the bottom.
 * mCurrentPage is the single cursor: initData resets it to 1, each successful response appends its
 * rows to mShowOrderData and advances it, and load-more requests whatever page it now holds. Both
 * network outcomes end the header and footer animations.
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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderCenter;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterShowOrderCenterAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

// 试用中心页面，晒单中心页面（晒单商品的List展示）
public class TrailCenterShowOrderCenterActivity extends BaseActivity {
    @BindView(R.id.refresh_layout_show_order_center)
    TwinklingRefreshLayout refreshLayoutShowOrderCenter;
    @BindView(R.id.toolbar_show_order_center)
    Toolbar toolbarShowOrderCenter;
    @BindView(R.id.rv_show_order_center_trail_center)
    RecyclerView rvShowOrderCenterTrailCenter;

    /**
     * Rows from every page loaded so far, in request order; emptied only when a page-1 response
     * succeeds.
     */
    private List<TrailCenterShowOrderCenter.Data.DataList> mShowOrderData = new ArrayList<>();
    private TrailCenterShowOrderCenterAdapter mShowOrderAdapter;
    /**
     * Next page to request; it is 1 after initData and is incremented only on a 200 response, so a
     * failed or empty page is requested again on the next load-more.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_show_order_center);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        ButterKnife.bind(this);
        setToolBar();
        setRefreshLayout();
        setRecyclerView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Example: after pages 1 and 2 have loaded, the cursor is 3; a refresh sets it to 1, and
        // the page-1 reply clears the list and leaves the cursor at 2.
        mCurrentPage = 1;
        requestShowOrderData();
    }

    /**
     * 设置刷新监听以及控件基础设定
     */
    private void setRefreshLayout() {
        refreshLayoutShowOrderCenter.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Old rows are dropped when page 1 arrives so the new results are not
                // appended after them.
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestShowOrderData();
            }
        });
        refreshLayoutShowOrderCenter.setHeaderView(new SinaRefreshView(this));
        refreshLayoutShowOrderCenter.setBottomView(new LoadingView(this));
        // Auto load-more calls onLoadMore when the list reaches its end, without needing a pull.
        refreshLayoutShowOrderCenter.setAutoLoadMore(true);
    }

    /**
     * 初始化RecyclerView
     */
    private void setRecyclerView() {
        rvShowOrderCenterTrailCenter.setLayoutManager(new LinearLayoutManager(this));
        rvShowOrderCenterTrailCenter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mShowOrderAdapter = new TrailCenterShowOrderCenterAdapter(this, mShowOrderData);
        rvShowOrderCenterTrailCenter.setAdapter(mShowOrderAdapter);
    }

    /**
     * 请求数据
     */
    private void requestShowOrderData() {
        // The page number is passed by value when the call is made, while the callback reads the
        // field again when the reply arrives to decide whether to clear.
        TrailCenter.requestShowOrderData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("试用中心 晒单中心 晒单数据：" + s);
                TrailCenterShowOrderCenter showOrder = new Gson().fromJson(s, TrailCenterShowOrderCenter.class);
                int code = showOrder.getCode();
                if (code == 200) { // 请求成功
                    TrailCenterShowOrderCenter.Data data = showOrder.getData();
                    List<TrailCenterShowOrderCenter.Data.DataList> dataList = data.getList();
                    // Page 1 replaces the list and later pages append; for example, a reply while
                    // mCurrentPage is 2 adds its rows after the existing ones.
                    if (mCurrentPage == 1) {
                        mShowOrderData.clear();
                    }
                    mShowOrderData.addAll(dataList);
                    mShowOrderAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                } else if (code == 500) { // 当前页请求无更多数据
                    Toast.makeText(TrailCenterShowOrderCenterActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run on every reply because one handler serves both refresh and
                // load-more, and whichever animation started has to be stopped.
                refreshLayoutShowOrderCenter.finishRefreshing();
                refreshLayoutShowOrderCenter.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.i("试用中心 晒单中心 晒单数据异常：" + e);
                // A network error leaves the list and the cursor as they were.
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterShowOrderCenterActivity.this, e);
                refreshLayoutShowOrderCenter.finishRefreshing();
                refreshLayoutShowOrderCenter.finishLoadmore();
            }
        }, mCurrentPage);
    }

    /**
     * 设置标题栏
     */
    private void setToolBar() {
        toolbarShowOrderCenter.setTitle("");
        setSupportActionBar(toolbarShowOrderCenter);
        toolbarShowOrderCenter.setNavigationIcon(R.mipmap.black_back);
    }

    //NavigationIcon监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id closes the screen; any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
