/*
 * Shows the signed-in user's trial application records as a paged list with pull-to-refresh and
 * automatic load-more. onCreate sets up the views, then initData requests page 1. Each successful
 * response appends its rows to mApplicationRecordData, records the server's total page count and
 * refreshes the adapter. Pull-down clears the list and starts again at page 1, while load-more
 * advances mCurrentPage and sends a request only while the page stays within mTotalPage. Every
 * response ends by stopping both indicators, and a failed page is rolled back so the next
 * load-more asks for it again.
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
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterApplicationRecord;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterApplicationRecordAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class TrailCenterApplicationRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_application_record_center)
    Toolbar toolbarApplicationRecordCenter;
    @BindView(R.id.rv_application_record_trail_center)
    RecyclerView rvApplicationRecordTrailCenter;
    @BindView(R.id.refresh_layout_application_record_trail_center)
    TwinklingRefreshLayout refreshLayoutApplicationRecordTrailCenter;
    private TrailCenterApplicationRecordAdapter mApplicationRecordAdapter;
    /**
     * Backing rows for the adapter; they are only changed in place by clear and addAll, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<TrailCenterApplicationRecord.Data.DataList> mApplicationRecordData = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; it is advanced before a load-more request
     * and rolled back when that request fails.
     */
    int mCurrentPage;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives, so a
     * load-more before that (page 2 > 0) sends no request and shows the no-more-data toast.
     */
    int mTotalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_application_record);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    private void init() {
        // The cached user's token is read once here and passed with every page request.
        mToken = CachePreferences.getUserInfo().getToken();
        initView();
        initData();
    }

    private void initView() {
        // Views must be bound before the toolbar, refresh layout and list are configured, because
        // those steps use the bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        //自动加载更多
        refreshLayoutApplicationRecordTrailCenter.setAutoLoadMore(true);
        //头部View
        refreshLayoutApplicationRecordTrailCenter.setHeaderView(new SinaRefreshView(this));
        //尾部View
        refreshLayoutApplicationRecordTrailCenter.setBottomView(new LoadingView(this));
        refreshLayoutApplicationRecordTrailCenter.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing first keeps page 1 from being appended to the old rows; if the request
                // then fails, the list stays empty.
                clearData();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: with mTotalPage 3, load-more moves page 3 to 4, which fails the check,
                // so the indicator is stopped and the toast shown; the count keeps rising on later
                // attempts until a refresh resets it to 1.
                mCurrentPage += 1;
                if (mCurrentPage <= mTotalPage) {
                    requestApplicationRecordData();
                } else {
                    refreshLayout.finishLoadmore();
                    Toast.makeText(TrailCenterApplicationRecordActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initRecyclerView() {
        rvApplicationRecordTrailCenter.setLayoutManager(new LinearLayoutManager(this));
        rvApplicationRecordTrailCenter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter receives the same list object that clearData and the response handler
        // change.
        mApplicationRecordAdapter = new TrailCenterApplicationRecordAdapter(mApplicationRecordData);
        rvApplicationRecordTrailCenter.setAdapter(mApplicationRecordAdapter);
    }

    private void initData() {
        // Resetting to 1 makes the first load and every pull-to-refresh start from the first page.
        mCurrentPage = 1;
        requestApplicationRecordData();
    }

    private void clearData() {
        mApplicationRecordData.clear();
        mApplicationRecordAdapter.notifyDataSetChanged();
    }

    private void requestApplicationRecordData() {
        TrailCenter.requestApplicationRecordData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TrailCenterApplicationRecord applicationRecord = new Gson().fromJson(s, TrailCenterApplicationRecord.class);
                // Only code 200 adds rows; any other code leaves the list as it is and, past page
                // 1, undoes the increment, so a failed page 2 drops back to 1 and the next
                // load-more asks for page 2 again.
                if (applicationRecord.getCode() == 200) {
                    TrailCenterApplicationRecord.Data data = applicationRecord.getData();
                    List<TrailCenterApplicationRecord.Data.DataList> dataList = data.getList();
                    mTotalPage = data.getTotalPage();
                    mApplicationRecordData.addAll(dataList);
                    mApplicationRecordAdapter.notifyDataSetChanged();
                } else if (mCurrentPage > 1) {
                    mCurrentPage -= 1;
                }
                // Both indicators are stopped on every outcome because this one callback serves
                // refresh and load-more alike.
                refreshLayoutApplicationRecordTrailCenter.finishRefreshing();
                refreshLayoutApplicationRecordTrailCenter.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Request failures get a toast from the shared exception checker, then the same
                // page rollback and indicator stop as a non-200 reply.
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterApplicationRecordActivity.this, e);
                if (mCurrentPage > 1) {
                    mCurrentPage -= 1;
                }
                refreshLayoutApplicationRecordTrailCenter.finishRefreshing();
                refreshLayoutApplicationRecordTrailCenter.finishLoadmore();
            }
        }, mToken, mCurrentPage);
    }

    private void initToolBar() {
        toolbarApplicationRecordCenter.setTitle("");
        setSupportActionBar(toolbarApplicationRecordCenter);
        toolbarApplicationRecordCenter.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as the home item and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
