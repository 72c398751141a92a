/*
 * Shows a paged list fetched from the shield-user list endpoint, with pull-to-refresh and
 * load-more through EasyRecyclerView. onRefresh and onLoadMore both set pageNum and then call
 * getShieldList with a mode string. That string decides whether a response replaces or extends the
 * adapter, and how empty or failed responses are shown. A ShieldEvent posted on EventBus triggers
 * a refresh from page 1. onDestroy cancels pending requests and unregisters from EventBus.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.ShieldViewHolder;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.ShieldEvent;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 这个是屏蔽的人的信息
 */

public class ShieldPeopleActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.shield_recyclerview)
    EasyRecyclerView shieldRecyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private RecyclerArrayAdapter<ShieldInfo.DataBean.ListBean> adapter;
    /**
     * Page the next request asks for. It is 1 for a refresh, incremented before each load-more,
     * and rolled back if that load-more fails.
     */
    private int pageNum = 1;
    private View view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);//设置状态栏字体黑色
        // The check keeps the activity from being registered with EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setToolbar();
        initRecyclerView();
        // getShieldList reads pageNum rather than taking a page argument, so it is set before
        // every "Refresh" call.
        pageNum = 1;
        getShieldList("Refresh");
    }

    /**
     * MAIN thread mode runs this on the UI thread whatever thread posted the event, so the adapter
     * can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShieldEvent event) {
        //接受信息后在这刷新
        pageNum = 1;
        getShieldList("Refresh");
    }

    private void setToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * load_type must be "Refresh" or "LoadMore"; with any other value, a code-200 or code-500
     * response is ignored.
     */
    private void getShieldList(final String load_type) {
        OkGo.get("https://www.backend.example//api/social/shieldUserList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ShieldInfo shieldInfo = new Gson().fromJson(s, ShieldInfo.class);

                        // On 200, a refresh replaces the adapter's contents and a load-more
                        // appends to them.
                        if (shieldInfo.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(shieldInfo.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(shieldInfo.getData().getList());
                            }
                        } else if (shieldInfo.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                shieldRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            adapter.setError(R.layout.view_error);
                            shieldRecyclerview.showError();
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment from onLoadMore: if page 3 fails, pageNum returns
                        // to 2, so the next load-more asks for 3 again.
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        shieldRecyclerview.showError();
                    }
                });
    }

    private void initRecyclerView() {
        shieldRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<ShieldInfo.DataBean.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShieldViewHolder(parent);
            }

        };

        // The progress view shows until the adapter first receives data.
        shieldRecyclerview.setAdapterWithProgress(adapter);
        // Showing the "more" footer calls onLoadMore on this activity.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        shieldRecyclerview.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getShieldList("Refresh");
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getShieldList("LoadMore");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by the activity's tag stops pending callbacks from touching views after
        // destruction; unregistering pairs with the register call in onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
