/*
 * Shows the winners list page by page: request sends the current page number and appends each
 * page's rows to a list that the adapter shares. Pulling down resets to page 1 and clears the
 * list; pulling up increments the page before requesting, and a failed request moves the page
 * back. After any response both the refresh and the load-more spinners are stopped, because the
 * callback cannot tell which gesture started it. Up navigation goes through onOptionsItemSelected,
 * and onDestroy cancels requests tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanWinnerInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanWinnerAdapter;

public class OneYuanWinnerActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.winner_rv)
    RecyclerView winnerRv;
    @BindView(R.id.winner_refresh)
    TwinklingRefreshLayout winnerRefresh;
    private OneYuanWinnerAdapter adapter;
    /**
     * The page last asked for; on failure it is rolled back so the next pull-up asks for the same
     * page again.
     */
    private int page = 1;
    private List<OneYuanWinnerInfo.DataBean.ListBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_winner);

        ButterKnife.bind(this);

        initTB();
        initRV();
        request();
    }

    private void request() {
        OneYuan.requestWinner(
                this,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OneYuanWinnerInfo info = new Gson().fromJson(s, OneYuanWinnerInfo.class);
                        if (info.getCode() == 200) {
                            // Pages accumulate: each successful load appends its rows after those
                            // already shown.
                            list.addAll(info.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment from onLoadMore without ever going below 1. For
                            // example, from page 2 a pull-up sets 3, the request fails, page goes
                            // back to 2, and the next pull-up asks for 3 again.
                            if (page > 1) {
                                page = page - 1;
                            }
                            Toast.makeText(OneYuanWinnerActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Both spinners are finished because the same callback serves both refresh
                        // and load-more.
                        winnerRefresh.finishLoadmore();
                        winnerRefresh.finishRefreshing();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (page > 1) {
                            page = page - 1;
                        }
                        winnerRefresh.finishLoadmore();
                        winnerRefresh.finishRefreshing();
                    }
                },
                page
        );
    }

    private void initRV() {
        winnerRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanWinnerAdapter(list);
        winnerRv.setAdapter(adapter);

        winnerRefresh.setHeaderView(new SinaRefreshView(this));
        winnerRefresh.setBottomView(new LoadingView(this));
        winnerRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // Clearing before the request keeps page 1 from being appended after the rows
                // already loaded.
                list.clear();
                adapter.notifyDataSetChanged();
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so that request sends the next page; the
                // callbacks roll it back on failure.
                page = page + 1;
                request();
            }
        });
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This id is the up button enabled in initTB; the activity closes, and the superclass
        // result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this screen, so no callback reaches this
        // activity's views after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
