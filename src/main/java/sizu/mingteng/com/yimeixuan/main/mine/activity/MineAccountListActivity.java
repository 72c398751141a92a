/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, sets up the toolbar and RecyclerView, and requests page 1. Every
 * request goes through requestAccountList, which sends the current page and the cached token.
 * loadAccountList then appends the parsed records to the list the adapter shares. Refresh resets
 * the page to 1 and clears the list before asking again, while load-more raises the page first.
 * Both loading indicators are stopped after success and after error, and onDestroy cancels
 * requests tagged with this activity.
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

public class MineAccountListActivity extends AppCompatActivity {
    @BindView(R.id.account_list_tb)
    Toolbar accountListTb;


    @BindView(R.id.account_list_rv)
    RecyclerView accountListRv;
    @BindView(R.id.account_list_refresh)
    TwinklingRefreshLayout accountListRefresh;

    private MineAccountListAdapter adapter;
    // 加载更多下标
    private int page = 1;
    /**
     * This same list object is handed to the adapter in initRV. It must keep being mutated rather
     * than reassigned, or the adapter would go on showing the old list.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account_list);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //适配miui
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initRV();
        requestAccountList();
    }

    private void requestAccountList() {
        // page is read when the request is built, so changing it later does not alter a request
        // already in flight.
        OkGo.get("https://api.example//api/consumptionRecord/list")
                .tag(this)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("账户清单", "onSuccess(): " + s);
                        loadAccountList(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, a failed load of page 3 leaves page at 2.
                        // After a refresh, page is already 1 and stays there.
                        if (page > 1) {
                            page--;
                        }
                        accountListRefresh.finishLoadmore();
                        accountListRefresh.finishRefreshing();
                    }
                });
    }

    private void loadAccountList(String s) {
        AccountListInfo info = new Gson().fromJson(s, AccountListInfo.class);
        if (info.getCode() == 200) {
            // Records are appended, never replaced. Refresh empties the list first, so page 1
            // after a refresh fills an empty list and page 2 adds to it.
            list.addAll(info.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            // A non-200 code shows the server message but, unlike a network error, does not lower
            // the page.
            Toast.makeText(this, info.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Both indicators are stopped whichever gesture started the request, because refresh and
        // load-more share this method.
        accountListRefresh.finishLoadmore();
        accountListRefresh.finishRefreshing();
    }

    private void initRV() {
        accountListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineAccountListAdapter(list);
        accountListRv.setAdapter(adapter);


        accountListRefresh.setHeaderView(new SinaRefreshView(this));
        accountListRefresh.setBottomView(new LoadingView(this));
        accountListRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once instead of mixing with the new page 1.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestAccountList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page goes up before the request, for example from 2 to 3 on the second
                // load-more. A failed network request lowers it again in onError.
                page++;
                requestAccountList();
            }
        });
    }

    private void initTB() {
        accountListTb.setTitle("");
        setSupportActionBar(accountListTb);
        // No click listener is set on the icon. Because the toolbar is the action bar, a tap
        // arrives in onOptionsItemSelected as android.R.id.home.
        accountListTb.setNavigationIcon(R.mipmap.black_back);

    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity so their callbacks do not touch views
        // after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
