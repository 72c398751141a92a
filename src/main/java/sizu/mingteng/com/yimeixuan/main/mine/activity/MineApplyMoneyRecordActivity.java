/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. The page
 * field and the list backing the adapter are shared state. Refresh resets page to 1 and clears the
 * list, load-more increments page, and both then call requestApplyMoneyRecord. A successful
 * response is appended by loadApplyMoneyRecord. The first page is requested in onCreate once the
 * toolbar and list are set up, and requests tagged with this activity are cancelled in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineAccountListAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountListInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineApplyMoneyRecordActivity extends AppCompatActivity {
    @BindView(R.id.apply_money_record_tb)
    Toolbar applyMoneyRecordTb;
    @BindView(R.id.apply_money_record_rv)
    RecyclerView applyMoneyRecordRv;
    @BindView(R.id.apply_money_record_refresh)
    TwinklingRefreshLayout applyMoneyRecordRefresh;
    private MineAccountListAdapter adapter;

    /**
     * Page to request next, starting at 1. A failed request undoes a load-more increment.
     */
    private int page = 1;
    /**
     * Backs the adapter directly. It is changed in place and the adapter is then notified; the
     * list is never replaced.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_apply_money_record);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        // initRV must run before the first request, because loadApplyMoneyRecord calls
        // adapter.notifyDataSetChanged.
        initRV();
        requestApplyMoneyRecord();
    }

    private void requestApplyMoneyRecord() {
        OkGo.get("https://www.app-server.example//api/applyForWithdrawals/list")
                .tag(this)
                .params("page",page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("提现记录", "onSuccess(): " + s );
                        loadApplyMoneyRecord(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Rolls back the load-more increment so the next load-more asks for the
                        // same page again. Example: load-more moves page from 2 to 3 and the
                        // request fails, so page returns to 2 and the next load-more requests 3
                        // again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // indicator stops in either case.
                        applyMoneyRecordRefresh.finishLoadmore();
                        applyMoneyRecordRefresh.finishRefreshing();
                    }
                });
    }

    private void loadApplyMoneyRecord(String s) {
        AccountListInfo accountListInfo = new Gson().fromJson(s, AccountListInfo.class);
        if(accountListInfo.getCode() ==200){
            // Appends rather than replaces, so a refresh depends on onRefresh having cleared the
            // list first. A non-200 code shows the server's message and leaves the list as it was.
            list.addAll(accountListInfo.getData().getList());
            adapter.notifyDataSetChanged();
        }
        else {
            Toast.makeText(this, accountListInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
        applyMoneyRecordRefresh.finishLoadmore();
        applyMoneyRecordRefresh.finishRefreshing();
    }

    private void initRV() {
        applyMoneyRecordRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineAccountListAdapter(list);
        applyMoneyRecordRv.setAdapter(adapter);
        applyMoneyRecordRefresh.setHeaderView(new SinaRefreshView(this));
        applyMoneyRecordRefresh.setBottomView(new LoadingView(this));
        applyMoneyRecordRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // Clearing and notifying before the request means the reloaded first page is not
                // appended after rows from older pages.
                list.clear();
                adapter.notifyDataSetChanged();
                requestApplyMoneyRecord();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Increments before the request; onError decrements it again on failure.
                page++;
                requestApplyMoneyRecord();
            }
        });
    }

    private void initTB() {
        applyMoneyRecordTb.setTitle("");
        setSupportActionBar(applyMoneyRecordTb);
        // With the toolbar set as the support action bar, tapping this icon arrives as
        // android.R.id.home in onOptionsItemSelected.
        applyMoneyRecordTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still tagged with this activity, so their callbacks do not touch views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
