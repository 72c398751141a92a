/*
 * Lists the projects of one coordinated shop, fetched page by page from a remote list endpoint,
 * with pull-to-refresh and load-more. onCreate reads the coordinateShopId extra, sets up the
 * toolbar and list, then fetches the first page as a "refresh". DataRequest is the single fetch
 * path: a refresh replaces the list and a "load" appends to it. The response code chooses between
 * showing the data, the empty view or the error view. The page and totalPage fields are shared by
 * onRefresh, onLoadMoreRequested and the callbacks, and a failed load undoes its page increment.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter.ProjectManageAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean.ProjectManageBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/**
 * 项目管理
 */
public class ProjectManageActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.product_manage_tb)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    private ProjectManageAdapter adapter;
    private Context context;
    private View notDataView;
    private View errorView;

    /**
     * Page count from the last 200 response. It stays 0 until then, so a load-more before any data
     * ends at once, since 1 < 0 is false.
     */
    private int totalPage;
    /**
     * 1-based page sent with each request. onRefresh resets it, onLoadMoreRequested raises it
     * before fetching, and failed loads lower it back.
     */
    private int page = 1;

    /**
     * Sent with every request, and 0 when the extra is missing.
     */
    private int coordinateShopId;

    /**
     * Backing list handed to the adapter. Later changes go through replaceData and addData.
     */
    private List<ProjectManageBean.DataBean.ListBean> datalist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_activity);
        ButterKnife.bind(this);
        context = this;
        coordinateShopId = getIntent().getIntExtra("coordinateShopId", 0);
        initTool();
        initView();
        DataRequest("refresh");
    }

    private void initTool() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        // Inflated with the list's parent only for layout params and left unattached. The adapter
        // shows it as its empty view after a 500 refresh. A tap runs DataRequest as a refresh.
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectManageAdapter(R.layout.item_gost_sp, datalist);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * method is "refresh" for the first or a pull-down fetch, and any other value means load-more.
     * It decides whether results replace or extend the list, and which spinner or footer to reset.
     * The token comes from the cached user info, and page is read from the field at call time.
     */
    private void DataRequest(final String method) {
        OkGo.get("https://www.store-service.example//api/coordinateRecord/coordinateShopProjectList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("coordinateShopId", coordinateShopId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        ProjectManageBean bean = new Gson().fromJson(s, ProjectManageBean.class);
                        // 200 carries data. For example, with totalPage 3 after page 1, two more
                        // load-more calls fetch pages 2 and 3.
                        if (bean.getCode() == 200) {
                            totalPage = bean.getData().getTotalPage();
                            if (method.equals("refresh")) {
                                // A refresh swaps the whole list, stops the spinner and turns
                                // load-more back on after onRefresh disabled it.
                                adapter.replaceData(bean.getData().getList());
                                swipelayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(bean.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (bean.getCode() == 500) {
                            if (method.equals("refresh")) {
                                adapter.replaceData(new ArrayList<ProjectManageBean.DataBean.ListBean>());
                                adapter.setEnableLoadMore(true);
                                adapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (method.equals("refresh")) {
                                adapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            } else {
                                // Undoing the increment from onLoadMoreRequested makes the retry
                                // ask for the same page again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (method.equals("refresh")) {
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // At page 2 of 3 this requests page 3. At page 3 it calls loadMoreEnd(false), which keeps
        // the end-of-list footer visible rather than hiding it.
        if (page < totalPage) {
            page++;
            DataRequest("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so a scroll cannot append to a list that is being replaced.
        // Only the 200 and 500 refresh branches switch it back on.
        adapter.setEnableLoadMore(false);
        page = 1;
        DataRequest("refresh");
    }
}
