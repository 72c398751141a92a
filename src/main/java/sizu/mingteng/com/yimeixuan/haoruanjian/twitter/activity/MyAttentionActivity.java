/*
 * Shows a paged list of the users followed by the user whose id comes in the intent, loaded with
 * OkGo and parsed with Gson into a quick adapter. Pull-to-refresh resets page to 1 and replaces
 * the rows, while load-more raises page and appends them. Both paths share one request method that
 * tells them apart by its type string, and a failed load-more lowers page again. Tapping a child
 * view of a row sends a follow request, and an unfollow removes that user's row.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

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
import android.widget.Toast;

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
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.MyAttenAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.MyFollowBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MyAttentionActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    private MyAttenAdapter adapter;
    /**
     * Read from the "userId" intent extra, 0 when the extra is absent; sent with every list
     * request.
     */
    private int userId;
    /**
     * One-based page sent with each list request; it is raised before a load-more and lowered
     * again when that load-more fails, so a retry asks for the same page.
     */
    private int page=1;
    private List<MyFollowBean.DataBean.ListBean> datalist=new ArrayList<>();
    /**
     * Page count from the latest successful response; it stays 0 until then, so a load-more before
     * the first success sees 1 < 0 as false and ends loading.
     */
    private int totalPage;
    /**
     * Both views below are set as the adapter's empty view, and tapping either reruns onRefresh.
     */
    private View notDataView;
    private View errorView;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_atten_activity);
        userId = getIntent().getIntExtra("userId", 0);
        // Must run before initTB and initView, which use the bound toolbar, list and refresh
        // layout.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        initTB();
        initView();
        // The first load takes the refresh path, so its rows replace the list and the spinner is
        // cleared.
        initdata("refresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels list requests tagged with this activity, so their callbacks do not reach views
        // after it is gone.
        OkGo.getInstance().cancelTag(this);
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
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));

        // The recycler's parent supplies layout params, but with false the view is not attached
        // here; the adapter shows it later.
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
        adapter=new MyAttenAdapter(R.layout.item_my_atten,datalist);
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }
    /**
     * Any type other than "refresh" is handled as a load-more by the callbacks.
     */
    private void initdata(String type) {
        OkGo.get("https://api.example//api/social/followList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("userId", userId)
                .params("type", 1)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        MyFollowBean info = new Gson().fromJson(s, MyFollowBean.class);
                        // 200 means rows came back, 500 is treated as no data, and any other code
                        // as an error.
                        if (info.getCode() == 200) {
                            totalPage= info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                adapter.replaceData(info.getData().getList());
                                swipelayout.setRefreshing(false);
                                // Turns load-more back on, since onRefresh turned it off.
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            // For a load-more a 500 just completes loading and page is not
                            // lowered, so the next load-more asks for the page after it.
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
                                // Undoes the page++ from onLoadMoreRequested, e.g. a failed page 3
                                // leaves page at 2.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                                // The spinner is cleared on both paths; the load-more path lowers
                                // page like a load-more that gets an error code.
                                swipelayout.setRefreshing(false);
                                if (type.equals("refresh")) {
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
        // Turned off so a load-more cannot run while page is reset and the refresh is in flight; a
        // successful refresh turns it back on.
        adapter.setEnableLoadMore(false);
        page = 1;
        initdata("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, page 2 becomes 3 and loads, but at page 3 loading is ended instead.
        if (page < totalPage) {
            page++;
            // Stops any refresh spinner while a load-more runs.
            swipelayout.setRefreshing(false);
            initdata("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, final int position) {
        // The tapped row's user id is the one sent in the follow request.
        int followUserId=adapter.getData().get(position).getUserId();
        Follow(followUserId,position);

    }
    // Toggles the follow state; when the user is no longer followed, the row is removed.
    private void Follow(int followUserId,final int position) {
        OkGo.get("https://api.example//api/social/follow")
                .params("followUserId", followUserId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FollowBean info = new Gson().fromJson(s, FollowBean.class);
                        if (info.getCode() == 200) {
                            // A false data flag means the user is no longer followed; the row is
                            // found again by user id, not by the tapped position, and only the
                            // first match is removed.
                            if(!info.isData()){
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getUserId() == followUserId) {
                                        adapter.getData().remove(i);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Any code other than 200 shows the server's message as a toast and
                            // leaves the list as it is.
                            Toast.makeText(MyAttentionActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
