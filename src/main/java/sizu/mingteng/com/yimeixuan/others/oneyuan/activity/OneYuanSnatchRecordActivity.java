/*
 * Lists the user's snatch records page by page: onCreate sets up the toolbar and list and requests
 * page 1, pull-to-refresh empties the list and requests page 1 again, and pull-up requests the
 * next page. Each successful reply is appended to the list the adapter wraps, and a failed reply
 * steps the page counter back. Tapping a row opens the record detail screen with that row's
 * indianaId, and onDestroy cancels pending requests tagged with this screen.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.SnatchRecordInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.SnatchRecordAdapter;

/**
 * 夺宝记录
 */

public class OneYuanSnatchRecordActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.snatch_record_rv)
    RecyclerView snatchRecordRv;
    private SnatchRecordAdapter adapter;
    @BindView(R.id.snatch_record_refresh)
    TwinklingRefreshLayout snatchRecordRefresh;
    /**
     * 1-based page to request; it holds the highest page asked for and is rolled back by one when
     * that page fails.
     */
    private int page = 1;
    /**
     * Rows from every page loaded so far; the adapter keeps this same object, so it is cleared and
     * appended to but never replaced.
     */
    private List<SnatchRecordInfo.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snatch_record1);
        ButterKnife.bind(this);

        initTB();
        initRV();
        request();
    }

    /**
     * Requests the current page; on code 200 its rows are appended, otherwise a message is shown,
     * and in every branch both the refresh and load-more indicators are ended since the handler
     * can't tell which gesture started it.
     */
    private void request() {
        OneYuan.requestSnatchRecord(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("夺宝记录", "onSuccess(): "+s);
                SnatchRecordInfo info = new Gson().fromJson(s, SnatchRecordInfo.class);
                if (info.getCode() == 200){
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                }else {
                    // Example: a failed page 4 sets page to 3 so the next pull-up retries page 4,
                    // while a failed page 1 stays at 1.
                    if (page > 1) page--;
                    Toast.makeText(OneYuanSnatchRecordActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                snatchRecordRefresh.finishRefreshing();
                snatchRecordRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page > 1) page--;
                Toast.makeText(OneYuanSnatchRecordActivity.this, "服务器炸了", Toast.LENGTH_SHORT).show();
                snatchRecordRefresh.finishRefreshing();
                snatchRecordRefresh.finishLoadmore();
            }
        },page);
    }

    private void initRV() {
        snatchRecordRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SnatchRecordAdapter(list);
        snatchRecordRv.setAdapter(adapter);
        snatchRecordRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OneYuanSnatchRecordActivity.this,OneYuanSnatchRecordDetailActivity.class);
                // position indexes the field list because it is the list the adapter shows; the
                // callback's adapter parameter hides the field of the same name.
                intent.putExtra("indianaId",list.get(position).getIndianaId());
                startActivity(intent);
            }
        });

        snatchRecordRefresh.setHeaderView(new SinaRefreshView(this));
        snatchRecordRefresh.setBottomView(new LoadingView(this));
        snatchRecordRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset and clear come before the request because the handler only appends, so
                // rows would otherwise repeat.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The counter is raised before requesting so the request carries the next page
                // number.
                page = page+1;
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
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending OkGo requests so no reply reaches these views after the screen is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}
