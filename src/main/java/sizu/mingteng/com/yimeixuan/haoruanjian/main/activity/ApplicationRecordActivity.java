/*
 * Shows the list of trial applications for the user whose token is cached, as a paged list with
 * pull-to-refresh and load-more. onCreate binds the views, builds the toolbar and adapter, then
 * asks for page 1. Both onRefresh and onLoadMoreRequested go through requestApplyRecords, whose
 * type argument ("refresh" or "load") decides whether the response replaces datalist or adds to
 * it. The page and totalPage fields are shared by these paths: page is reset to 1 on refresh,
 * moved forward before each load, and moved back when a load fails. Tapping a row opens
 * OntrialDetailsActivity with that row's probation activity id.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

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
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.RecordAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.RecordBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * <pre>
 * 描述:申请记录
 * </pre>
 */
public class ApplicationRecordActivity extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * Built over datalist; the request callback edits datalist and then calls notifyDataSetChanged
     * to update the rows.
     */
    private RecordAdapter madapter;

    /**
     * 1-based page number sent as the "page" query parameter.
     */
    private int page = 1;
    private List<RecordBean.DataBean.ListBean> datalist = new ArrayList<>();
    /**
     * Placeholder views swapped in as the adapter's empty view; tapping either one runs a full
     * refresh.
     */
    private View notDataView;
    private View errorView;
    /**
     * Page count from the last successful response. It is 0 until then, so a load-more before any
     * response ends the list, because 1 < 0 is false.
     */
    private int totalPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_record_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // Views must be bound before initTB and initview use them, and initview must create
        // madapter before the first request, which sets an empty view on it.
        ButterKnife.bind(this);
        initTB();
        initview();
        page = 1;
        requestApplyRecords("refresh");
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


    private void initview() {

        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // Posted so the spinner is switched on after the layout pass; each refresh branch of the
        // request callback switches it off again.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });

        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // the adapter attaches it when it becomes the empty view.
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
        madapter = new RecordAdapter(R.layout.item_record, datalist);
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        madapter.setOnLoadMoreListener(this, recyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(ApplicationRecordActivity.this,OntrialDetailsActivity.class);
                // Reads from the adapter's data, which was built over datalist, so position
                // indexes the same list the request fills.
                intent.putExtra("mPid",madapter.getData().get(position).getProbationActivityId());
                startActivity(intent);

            }
        });


    }

    @Override
    public void onRefresh() {
        // Every refresh, including taps on the empty and error views, starts again from page 1, so
        // the callback clears datalist and fills it again.
        page = 1;
        requestApplyRecords("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, pages 1 and 2 move forward to 2 and 3. At page 3 no request is sent,
        // and loadMoreEnd(false) keeps the end footer visible instead of hiding it.
        if (page < totalPage) {
            page++;
            // Turns off the pull-to-refresh spinner while the load-more footer shows progress.
            swipelayout.setRefreshing(false);
            requestApplyRecords("load");
        } else {
            madapter.loadMoreEnd(false);
        }
    }


    private void requestApplyRecords(final String type) {
        // The loading layout becomes the empty view for the duration of the request; the adapter
        // shows an empty view only while the list has no rows.
        madapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // Tagged with this activity so onDestroy can cancel it by tag.
        OkGo.get("https://api.shop.example/api/probation/myApply")
                .tag(this)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RecordBean info = new Gson().fromJson(s, RecordBean.class);
                        // 200 means success. totalPage is updated from every successful page, so
                        // load-more uses the newest count.
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                datalist.clear();
                                datalist.addAll(info.getData().getList());
                                madapter.notifyDataSetChanged();
                                swipelayout.setRefreshing(false);
                                // Turns load-more back on for the new first page.
                                madapter.setEnableLoadMore(true);
                            } else {
                                datalist.addAll(info.getData().getList());
                                madapter.notifyDataSetChanged();
                                madapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                madapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                madapter.loadMoreComplete();
                            }
                        } else {
                            if (type.equals("refresh")) {
                                madapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            } else {
                                page--;
                                madapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (type.equals("refresh")) {
                            madapter.setEmptyView(errorView);
                            swipelayout.setRefreshing(false);
                        } else {
                            page--;
                            madapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
