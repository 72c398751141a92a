/*
 * Lists prize-draw award records with pull-to-refresh and page-by-page loading, and opens a
 * winner's home screen when a record is tapped. One page counter serves both modes: onRefresh
 * resets it to 1 and loads with type "refresh", and onLoadMoreRequested increments it while it is
 * below totalPage and loads with type "load". initdata's callback branches on that type. A refresh
 * replaces the list or shows an empty or error view. A load appends data, completes, or fails and
 * rolls page back so that the next attempt asks for the same page. Requests tagged with the
 * activity are cancelled in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter.GreatAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.GreatBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GreatTurntableActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * Page most recently requested, starting at 1; it is shared by refresh and load-more.
     */
    private int page = 1;
    /**
     * Total page count from the last 200 response. It is 0 until the first success, so a load-more
     * before then fails the check 1 < 0 and ends loading.
     */
    private int totalPage;
    private List<GreatBean.DataBean.ListBean> datalist = new ArrayList<>();
    private GreatAdapter adapter;
    private View errorView;
    private View notDataView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_turntable_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //小米手机设置狀態欄字体顏色为深色
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initView();
        initdata("refresh");
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        //设置刷新监听及刷新时动画的颜色
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        // The empty and error views are inflated against the list's parent without being attached.
        // Tapping either one retries through onRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GreatAdapter(R.layout.item_great, datalist);
        // Registers this activity as the load-more listener; it is called when the list scrolls to
        // its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);// 动画效果
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    /**
     * type is "refresh" or "load"; any value other than "refresh" takes the load-more branches.
     * Code 200 updates the list, code 500 is treated as no data, and any other code or a network
     * error is treated as a failure.
     */
    private void initdata(final String type) {
        OkGo.get("https://www.shop.example//api/draw/cashAwardRecord")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        GreatBean info = new Gson().fromJson(s, GreatBean.class);
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                adapter.replaceData(info.getData().getList());
                                swipelayout.setRefreshing(false);
                                // Turns load-more back on after onRefresh switched it off.
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            } else {
                                // Undoes the increment from onLoadMoreRequested so that retrying
                                // requests the same page again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (type.equals("refresh")) {
                            swipelayout.setRefreshing(false);
                            adapter.setEmptyView(errorView);
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page is reset, so a load-more cannot start during the
        // refresh; the 200 branch turns it back on.
        adapter.setEnableLoadMore(false);
        page = 1;
        initdata("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPage 3 and page 3, the check fails and loadMoreEnd reports that
        // there is nothing left. With page 2, it moves to 3 and loads that page.
        if (page < totalPage) {

            page++;
            // Stops any refresh spinner so only the load-more indicator is shown.
            swipelayout.setRefreshing(false);
            initdata("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(GreatTurntableActivity.this, TwitterHomeActivity.class);
        // Reads the record from the adapter's current data at the tapped position and passes its
        // user id to the home screen.
        intent.putExtra("userId",adapter.getData().get(i).getUserId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity before it is destroyed, so their
        // callbacks do not touch views that have been torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
