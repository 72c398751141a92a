/*
 * Shows the signed-in user's winning records as a paged list, with pull-to-refresh and load-more
 * on a TwinklingRefreshLayout. onCreate sets up the toolbar, refresh layout and RecyclerView once.
 * Each onStart then empties the list and fetches page 1 again. Every request goes through
 * requestMyWinningRecordData, whose callback appends rows to mWinningRecordData, tells the adapter
 * and advances mCurrentPage. The same list object is handed to the adapter, so the refresh,
 * load-more and onStart paths all change what the list shows.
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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterMyWinningRecord;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterMyWinningRecordAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class TrailCenterMyWinningRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar_winning_record_center)
    Toolbar toolbarWinningRecordCenter;
    @BindView(R.id.rv_winning_record_trail_center)
    RecyclerView rvWinningRecordTrailCenter;
    @BindView(R.id.refresh_layout_winning_record_trail_center)
    TwinklingRefreshLayout refreshLayoutWinningRecordTrailCenter;

    /**
     * Page number sent with the next request. initData resets it to 1, and it advances only after
     * a 200 reply, so after an error or a 500 the next load-more asks for the same page again.
     */
    private int mCurrentPage;
    private TrailCenterMyWinningRecordAdapter mWinningRecordAdapter;
    /**
     * Same list object given to the adapter in initRecyclerView; every change below is followed by
     * notifyDataSetChanged so the view stays in step with it.
     */
    private List<TrailCenterMyWinningRecord.Data.DataList> mWinningRecordData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_my_winning_record);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // init has to finish here, before onStart runs, because onStart uses
        // mWinningRecordAdapter, which initRecyclerView creates.
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Emptying on every onStart means coming back to this screen reloads from page 1 instead
        // of adding the same pages to the old rows a second time.
        mWinningRecordData.clear();
        mWinningRecordAdapter.notifyDataSetChanged();
        initData();
    }

    private void init() {
        // Token from the cached user info; every page request in requestMyWinningRecordData sends
        // it.
        mToken = CachePreferences.getUserInfo().getToken();
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        initToolBar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvWinningRecordTrailCenter.setLayoutManager(new LinearLayoutManager(this));
        rvWinningRecordTrailCenter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mWinningRecordAdapter = new TrailCenterMyWinningRecordAdapter(this, mWinningRecordData);
        rvWinningRecordTrailCenter.setAdapter(mWinningRecordAdapter);
    }

    private void initRefreshLayout() {
        refreshLayoutWinningRecordTrailCenter.setAutoLoadMore(true);
        refreshLayoutWinningRecordTrailCenter.setHeaderView(new SinaRefreshView(this));
        refreshLayoutWinningRecordTrailCenter.setBottomView(new LoadingView(this));
        // Refresh restarts at page 1, while load-more continues from the current page; both go
        // through requestMyWinningRecordData.
        refreshLayoutWinningRecordTrailCenter.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared before the reload so the fresh page 1 replaces the old rows
                // rather than being added after them.
                mWinningRecordData.clear();
                mWinningRecordAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for mCurrentPage as it stands; for example, after pages 1 and 2 both
                // returned 200 it is 3.
                requestMyWinningRecordData();
            }
        });
    }

    private void initData() {
        mCurrentPage = 1;
        requestMyWinningRecordData();
    }

    private void requestMyWinningRecordData() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TrailCenterMyWinningRecord tmwr = new Gson().fromJson(s, TrailCenterMyWinningRecord.class);
                int code = tmwr.getCode();
                // 200 appends the page and moves to the next page number; 500 only shows a "no
                // more data" toast and leaves the page unchanged; any other code does nothing
                // beyond stopping the indicators.
                if (code == 200) {
                    TrailCenterMyWinningRecord.Data data = tmwr.getData();
                    List<TrailCenterMyWinningRecord.Data.DataList> dataList = data.getList();
                    mWinningRecordData.addAll(dataList);
                    mWinningRecordAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                } else if (code == 500) {
                    Toast.makeText(TrailCenterMyWinningRecordActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                // Both indicators are finished whichever gesture started the request, so the one
                // that is showing always stops.
                refreshLayoutWinningRecordTrailCenter.finishRefreshing();
                refreshLayoutWinningRecordTrailCenter.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterMyWinningRecordActivity.this, e);
                refreshLayoutWinningRecordTrailCenter.finishRefreshing();
                refreshLayoutWinningRecordTrailCenter.finishLoadmore();
            }
        };

        // The callback runs when the reply arrives; until then mCurrentPage keeps the value that
        // was sent.
        TrailCenter.requestMyWinningRecordData(this, callback, mToken, mCurrentPage);
    }

    private void initToolBar() {
        toolbarWinningRecordCenter.setTitle("");
        setSupportActionBar(toolbarWinningRecordCenter);
        toolbarWinningRecordCenter.setNavigationIcon(R.mipmap.black_back);        //返回箭头
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's navigation arrow arrives as android.R.id.home and closes the
                // screen.
                TrailCenterMyWinningRecordActivity.this.finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

}
