/*
 * Shows a paged list of participation records for the item whose id arrives in the "id" intent
 * extra. requestData sends the current page and that id; a 200 response appends the page's rows to
 * the list the adapter wraps. Pull-down resets page to 1 and clears the list before asking again,
 * while pull-up raises page first. A failed request or a non-200 code steps page back, and both
 * the refresh and load-more animations are finished after every response.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanAllRecordInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanAllRecordAdapter;

public class OneYuanAllRecordActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    private OneYuanAllRecordAdapter adapter;
    /**
     * Item id read from the intent in onCreate; 0 when the extra is missing.
     */
    private int id;
    private List<OneYuanAllRecordInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_all_record);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id",0);
        initTB();
        initRV();
        // Called after initRV because the callback notifies the adapter it creates.
        requestData();

    }

    //请求数据
    private void requestData() {
        OneYuan.IndianaGetIndianaUser(this, id, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("所有参与记录", "onSuccess(): " + s);
                OneYuanAllRecordInfo info = new Gson().fromJson(s, OneYuanAllRecordInfo.class);
                if (info.getCode() == 200) {
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();

                } else {
                    // Stepping back only above 1 means a failed load-more of page 3 resets page to
                    // 2, so the next pull-up asks for 3 again, while a failed first page stays at
                    // 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                    Toast.makeText(OneYuanAllRecordActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page > 1) {
                    page = page - 1;
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }
        });
    }

    //初始化RV适配器以及其它操作
    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanAllRecordAdapter(list);
        fengRv.setAdapter(adapter);
        fengRefresh.setHeaderView(new SinaRefreshView(this));
        // The footer view is what shows while pull-up load-more is running.
        fengRefresh.setBottomView(new LoadingView(this));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before clearing so the request that follows asks for the first page.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before requestData so the request carries the next page; the callbacks
                // lower it again on failure.
                page = page + 1;
                requestData();
            }
        });
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow is handled by a navigation listener that finishes the activity, not through
        // onOptionsItemSelected.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
