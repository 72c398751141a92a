/*
 * Shows the user's pea recharge records as a paged list with pull-to-refresh and load-more. The
 * page field is the shared state: refresh resets it to 1 and empties the list, load-more
 * increments it, and requestData reads it and appends whatever page comes back. On a transport
 * error, requestData steps page back by one, but never below 1. Every reply, whether success,
 * server error code or failure, ends both the refresh and the load-more animation.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MinePayJiXiangDouRecordAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.JiXiangDouPayRecordInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class MineJiXiangDouPayRecordActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    private MinePayJiXiangDouRecordAdapter adapter;
    /**
     * Passed by reference to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is all that updates the rows.
     */
    private List<JiXiangDouPayRecordInfo.DataBean.ListBean> list = new ArrayList<>();

    // 请求页码
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_ji_xiang_dou_pay_record);
        ButterKnife.bind(this);
        initTB();
        initRV();
        requestData();
    }

    private void requestData() {
        // Appends the requested page to list and never replaces it. When the code is not 200, the
        // server's message is shown; concatenating with an empty string turns a null message into
        // the text null instead of failing.
        MineNetWork.requestPeasRechargeRecord(MineJiXiangDouPayRecordActivity.this, CachePreferences.getUserInfo().getToken(), page,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("充值记录", "onSuccess(): " + s);
                        JiXiangDouPayRecordInfo info = new Gson().fromJson(s, JiXiangDouPayRecordInfo.class);
                        if (info.getCode() == 200) {
                            list.addAll(info.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MineJiXiangDouPayRecordActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls are made whichever gesture started the request,
                        // because the callback does not know which spinner is running.
                        fengRefresh.finishLoadmore();
                        fengRefresh.finishRefreshing();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.e("充值记录", "onError(): " + response);
                        Toast.makeText(MineJiXiangDouPayRecordActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                        // For example, a failed load-more from page 3 to 4 puts page back to 3, so
                        // the next load-more asks for page 4 again. A failure on page 1 leaves it
                        // at 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        fengRefresh.finishLoadmore();
                        fengRefresh.finishRefreshing();
                    }
                });
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // Shows the up arrow on the toolbar; the listener below makes it close the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MinePayJiXiangDouRecordAdapter(this, list);
        fengRv.setAdapter(adapter);
        fengRefresh.setHeaderView(new SinaRefreshView(this));
        fengRefresh.setBottomView(new LoadingView(this));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // The list is cleared and the adapter notified before the request, so old rows are
                // gone even if page 1 fails to load.
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before requesting; requestData undoes this on a transport error.
                page = page + 1;
                requestData();
            }
        });
    }
}
