/*
 * Shows a paged list of OneYuanListLatestProductInfo entries with pull-to-refresh and load-more.
 * onCreate creates the list, binds views, and sets up the toolbar and RecyclerView, then fetches
 * page 1. The refresh and load-more gestures change page and then call requestListProduct. Its
 * callback appends rows to list and stops both spinners. The page counter and list are shared
 * state between the gesture listeners and the request callback, and onDestroy ends the work still
 * pending for this screen.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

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
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanListLatestProductInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanListLatestProductAdapter;

public class OneYuanListLatestProductActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.list_latest_product_rv)
    RecyclerView listLatestProductRv;
    @BindView(R.id.list_latest_product_refresh)
    TwinklingRefreshLayout listLatestProductRefresh;

    /**
     * Holds rows from each page loaded so far, in order. It is handed to the adapter in initRV,
     * and each change to it is followed by notifyDataSetChanged.
     */
    private List<OneYuanListLatestProductInfo.DataBean.ListBean> list;
    private OneYuanListLatestProductAdapter adapter;
    /**
     * The 1-based page of the latest request. Load-more raises it before requesting, and a failed
     * request steps it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before initRV passes it to the adapter.
        list = new ArrayList<>();
        setContentView(R.layout.activity_one_yuan_list_latest_product);
        ButterKnife.bind(this);

        initTB();
        initRV();
        requestListProduct();
    }

    /**
     * Passes this activity and the current page to the request helper. A code of 200 appends that
     * page's rows; any other code shows the server's message instead.
     */
    private void requestListProduct() {
        OneYuan.requestOneYuanListLatestProduct(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("最新揭晓列表", "onSuccess(): " + s);
                OneYuanListLatestProductInfo info = new Gson().fromJson(s, OneYuanListLatestProductInfo.class);
                if (info.getCode() == 200){
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                }else{
                    // A rejected load-more rolls the page back, so the next swipe asks for the
                    // same page again. For example, a failing page 3 leaves page at 2, and the
                    // next load-more requests 3 once more. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(OneYuanListLatestProductActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both spinners are stopped because the callback cannot tell whether a refresh or
                // a load-more started the request.
                listLatestProductRefresh.finishRefreshing();
                listLatestProductRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page > 1) {
                    page--;
                }
                listLatestProductRefresh.finishRefreshing();
                listLatestProductRefresh.finishLoadmore();
                Toast.makeText(OneYuanListLatestProductActivity.this, "服务器炸了", Toast.LENGTH_SHORT).show();
            }
        }, page);
    }

    private void initRV() {
        listLatestProductRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanListLatestProductAdapter(list);
        listLatestProductRv.setAdapter(adapter);

        listLatestProductRefresh.setHeaderView(new SinaRefreshView(this));
        listLatestProductRefresh.setBottomView(new LoadingView(this));
        listLatestProductRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh drops all loaded rows and starts again from page 1. The list is emptied
                // and the adapter notified before the request, so old rows don't stay on screen
                // while it runs.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestListProduct();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request reads it, so the callback's rollback
                // undoes exactly this step on failure.
                page++;
                requestListProduct();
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
        // Up closes the screen, and the item still goes to super.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending OkGo requests once the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        // Stops the rows' countdowns, so no timer keeps ticking on this screen's views.
        adapter.cancelTimers();
    }
}
