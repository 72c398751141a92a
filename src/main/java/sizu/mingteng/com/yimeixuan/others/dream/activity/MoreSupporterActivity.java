/*
 * Shows a paged list of supporters for one project and keeps it in step with pull-to-refresh and
 * load-more gestures. onCreate binds the views, sets up the toolbar and list, and picks the
 * project id and kind from the launching Intent before the first request. requestData sends the
 * current page to one of two DreamNetWork endpoints, chosen by type. loadData parses the reply
 * with Gson and appends the rows to the list shown by the adapter. The refresh listener resets or
 * advances page, and every failure path rolls it back so the next load-more asks for the same page
 * again.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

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
import sizu.mingteng.com.yimeixuan.others.dream.adapter.MoreSupportAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.bean.MoreSupportInfo;
import sizu.mingteng.com.yimeixuan.others.dream.network.DreamNetWork;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MoreSupporterActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    /**
     * Built in initRV around list, so initRV must run before any reply reaches loadData.
     */
    private MoreSupportAdapter adapter;
    /**
     * One-based page sent with each request. Load-more raises it before sending, and failures
     * lower it again but never below 1: on page 3, load-more asks for 4, and an error puts it back
     * to 3.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initRV and afterwards only changed in place (addAll, clear), never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<MoreSupportInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Taken from the "fundId" extra, or from "dreamfundId" when that is 0 or missing; it stays 0
     * if neither is set.
     */
    private int fundId;
    //判断 圆梦项目或 天赋项目，type =0圆梦 type=1 天赋
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_supporter);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Both setup calls use views filled in by ButterKnife.bind above, and both must finish
        // before requestData, because loadData touches adapter and fengRefresh.
        initTB();
        initRV();
        // A nonzero "fundId" wins and selects type 1. For example, only "dreamfundId"=7 gives
        // fundId 7 with type 0, while "fundId"=12 gives type 1 whatever else is sent.
        fundId = getIntent().getIntExtra("fundId", 0);
        if (fundId == 0) {
            fundId = getIntent().getIntExtra("dreamfundId", 0);
            type = 0;
        } else {
            type = 1;
        }
        Log.e("更多支持者", "onCreate(): fundId" + fundId);

        requestData();
    }

    /**
     * Used for the first load, for refresh and for load-more alike; the page field alone decides
     * which page is fetched.
     */
    private void requestData() {

        if (type == 0) {
            DreamNetWork.requestDreamGetSustain(this, fundId, page, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    loadData(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Toast.makeText(MoreSupporterActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    // Undoes the page++ from onLoadMore so a retry asks for the page that failed;
                    // the first page is never rolled back.
                    if (page > 1) page--;
                    // Both indicators are closed because the request may have come from either
                    // gesture, and the code does not track which one.
                    fengRefresh.finishRefreshing();
                    fengRefresh.finishLoadmore();
                }
            });

        } else {
            DreamNetWork.requestTasteGetSustain(this, fundId, page, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    loadData(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Toast.makeText(MoreSupporterActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    if (page > 1) page--;
                    fengRefresh.finishRefreshing();
                    fengRefresh.finishLoadmore();
                }
            });
        }

    }

    /**
     * Called only from the success callbacks. A code of 200 appends the rows; any other code shows
     * the server message and rolls the page back, e.g. a refused page 2 returns page to 1. The
     * refresh and load-more indicators are closed on both paths.
     */
    private void loadData(String s) {
        Log.e("更多支持者", "onSuccess(): " + s);
        MoreSupportInfo moreSupportInfo = new Gson().fromJson(s, MoreSupportInfo.class);
        if (moreSupportInfo.getCode() == 200) {
            // Appending is right for a refresh too, because onRefresh has already cleared list
            // before asking for page 1.
            list.addAll(moreSupportInfo.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(MoreSupporterActivity.this, "" + moreSupportInfo.getMessage(), Toast.LENGTH_SHORT).show();
            if (page > 1) page--;
        }
        fengRefresh.finishRefreshing();
        fengRefresh.finishLoadmore();
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreSupportAdapter(list);
        fengRv.setAdapter(adapter);

        fengRefresh.setHeaderView(new SinaRefreshView(this));
        fengRefresh.setBottomView(new LoadingView(this));

        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The page is reset and the list cleared and redrawn first, so old rows vanish at
                // once and the reply for page 1 is not added after them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so requestData sends the next page; the error paths
                // undo this.
                page++;
                requestData();
            }
        });


    }

    /**
     * Clears the default title and makes the navigation icon close the activity.
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
