/*
 * Shows the user's top-up history as a paged list with pull-to-refresh and load-more. page and
 * listBeen are shared by the loading listener and the request callback: refresh resets both,
 * load-more advances page, and each successful response appends its items to listBeen. A failed
 * request rolls page back, so the same page is requested again next time.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MinePayRecordAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.PayRecordInfo;

public class MinePayRecordActivity extends AppCompatActivity {


    @BindView(R.id.pay_record_toolbar)
    Toolbar payRecordToolbar;
    @BindView(R.id.pay_record_rv)
    XRecyclerView payRecordRv;
    /**
     * Backing list of the adapter. On refresh it is replaced, not cleared, so the next page-1
     * response has to build a new adapter over it.
     */
    private List<PayRecordInfo.DataBean.ListBean> listBeen;
    private MinePayRecordAdapter adapter;
    /**
     * 1-based page number sent with the next request.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pay_record);
        ButterKnife.bind(this);
        listBeen = new ArrayList<>();
        payRecordToolbar.setTitle("");
        setSupportActionBar(payRecordToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        payRecordRv.setLayoutManager(new LinearLayoutManager(this));
        payRecordRv.setRefreshProgressStyle(22);//下拉刷新样式
        payRecordRv.setLoadingMoreProgressStyle(22);//上拉加载
        payRecordRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A new list is created rather than the old one cleared, so the adapter keeps
                // showing the old rows until the page-1 response swaps in a new adapter.
                listBeen = new ArrayList<>();
                requestPayRecord();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent; onError undoes this so that a
                // failed load-more can be retried.
                page = page + 1;
                requestPayRecord();

            }
        });
        requestPayRecord();
    }

    private void requestPayRecord() {

        OkGo.get("https://www.server.example//api/goldRechargeRecords/recordsPage")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("MinePayRecordActivity")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("充值记录", "onSuccess(): " + s);

                        PayRecordInfo recordInfo = new Gson().fromJson(s, PayRecordInfo.class);
                        if (recordInfo.getCode() == 200) {

                            for (int i = 0; i < recordInfo.getData().getList().size(); i++) {
                                listBeen.add(recordInfo.getData().getList().get(i));
                            }
                            // Page 1, or a load with no adapter yet, gets a fresh adapter over
                            // listBeen; later pages only notify, because the existing adapter
                            // already holds the same listBeen.
                            if (page == 1 || adapter == null) {
                                adapter = new MinePayRecordAdapter(getApplicationContext(), listBeen);
                                payRecordRv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (recordInfo.getCode() == 500) {
                            // Code 500 shows the server's message as a toast; other non-200 codes
                            // show nothing.
                            Toast.makeText(MinePayRecordActivity.this, recordInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are stopped because this callback does not know whether
                        // a refresh or a load-more started the request.
                        payRecordRv.refreshComplete();
                        payRecordRv.loadMoreComplete();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // For example, if loading page 3 fails, page goes back to 2 and the next
                        // load-more asks for 3 again; page 1 stays at 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        payRecordRv.refreshComplete();
                        payRecordRv.loadMoreComplete();
                    }

                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
