/*
 * Shows a paged list of hot friends-group topics with pull-to-refresh and automatic load-more.
 * onCreate binds the views, then initView sets up the toolbar, the refresh layout and the adapter
 * before initData sends the page-1 request. That order matters because the response callback calls
 * notifyDataSetChanged on the adapter. mCurrentPage is shared by every path: refresh resets it to
 * 1, and a successful response advances it. Each response and each error stops both the refresh
 * and the load-more indicators.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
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
import sizu.mingteng.com.yimeixuan.main.publish.activity.FriendsGroupPublishActivity;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.FriendsGroupData;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.TopicBean;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.FriendsGroupAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

/**
 * 热门朋友圈话题
 */
public class HotFriendsGroupActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_hot_friends_group)
    Toolbar toolbarHotFriendsGroup;
    @BindView(R.id.rv_hot_friends_group)
    RecyclerView rvHotFriendsGroup;
    @BindView(R.id.refresh_layout_hot_friends_group)
    TwinklingRefreshLayout refreshLayoutHotFriendsGroup;

    /**
     * Items handed to the adapter in setRecyclerView. The activity only changes this list in place
     * and then calls notifyDataSetChanged.
     */
    private List<TopicBean> mHotFriendsGroupData = new ArrayList<>();
    private FriendsGroupAdapter mHotFriendsGroupAdapter;
    /**
     * The next page to request. It advances by one only after a code-200 response, so a failed or
     * code-500 load asks for the same page again on the next load-more.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_friends_group);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because initView uses the bound fields.
        init();
    }

    /**
     * 初始化View和Data
     */
    private void init() {

        //初始化View
        initView();

        //初始化Data
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //-----toolbar
        setToolbar();

        //------刷新控件
        setRefreshLayout();

        //------RecyclerView
        setRecyclerView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Page 1 marks a fresh load, which makes onSuccess clear the list before adding items.
        mCurrentPage = 1;
        requestHotFriendsGroupData();
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Empties the list as soon as a pull-to-refresh starts, so the list stays empty if that
        // refresh request then fails.
        mHotFriendsGroupData.clear();
        mHotFriendsGroupAdapter.notifyDataSetChanged();
    }

    /**
     * 设置ToolBar
     */
    private void setToolbar() {
        // An empty title keeps the toolbar from showing any title text.
        toolbarHotFriendsGroup.setTitle("");
        setSupportActionBar(toolbarHotFriendsGroup);

        // getSupportActionBar can return null, so the back arrow is enabled only when an action
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //发布朋友圈
        findViewById(R.id.txt_publish_hot_friends_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HotFriendsGroupActivity.this, FriendsGroupPublishActivity.class));
            }
        });
    }

    /**
     * 设置刷新控件
     */
    private void setRefreshLayout() {

        // 下拉效果
        refreshLayoutHotFriendsGroup.setHeaderView(new SinaRefreshView(this));

        // 上拉效果
        refreshLayoutHotFriendsGroup.setBottomView(new LoadingView(this));
        // With auto load-more, onLoadMore fires when the list is scrolled to its end, without an
        // extra pull.
        refreshLayoutHotFriendsGroup.setAutoLoadMore(true);// 自动加载更多

        // 刷新加载事件
        refreshLayoutHotFriendsGroup.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the shown items, then restarts from page 1 through initData.
                clearData();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests mCurrentPage, which already points past the last loaded page. For
                // example, after page 1 succeeds it is 2, so the first load-more fetches page 2.
                requestHotFriendsGroupData();
            }
        });
    }

    /**
     * 设置recyclerView
     */
    private void setRecyclerView() {
        rvHotFriendsGroup.setLayoutManager(new LinearLayoutManager(this));
        mHotFriendsGroupAdapter = new FriendsGroupAdapter(this, this);
        mHotFriendsGroupAdapter.setList(mHotFriendsGroupData);
        rvHotFriendsGroup.setAdapter(mHotFriendsGroupAdapter);
    }

    /**
     * 获取服务器上的热门朋友圈详情数据
     */
    private void requestHotFriendsGroupData() {
        FriendsGroup.requestHotFriendsGroupData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                FriendsGroupData friendsGroupHome = new Gson().fromJson(s,FriendsGroupData.class);

                int code = friendsGroupHome.getCode();
                if(code == 200) {
                    FriendsGroupData.Data mHotFriendsGroupHomeData = friendsGroupHome.getData();
                    List<TopicBean> dataList = mHotFriendsGroupHomeData.getList();
                    // On page 1 the old items are dropped first, so a refresh replaces the list
                    // instead of duplicating it.
                    if (mCurrentPage == 1) {
                        mHotFriendsGroupData.clear();
                    }
                    mHotFriendsGroupData.addAll(dataList);
                    mHotFriendsGroupAdapter.notifyDataSetChanged();
                    // Advanced only after items were added. A later load-more then asks for the
                    // following page.
                    mCurrentPage ++;
                } else if(code == 500) {
                    Toast.makeText(HotFriendsGroupActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }

                // Both indicators are finished regardless of which gesture started the request, so
                // neither can stay spinning.
                refreshLayoutHotFriendsGroup.finishRefreshing();
                refreshLayoutHotFriendsGroup.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Shows a toast that depends on the exception. The page number stays unchanged, so
                // a retry asks for the same page.
                OkGoExceptionCheck.checkExceptionShowToast(HotFriendsGroupActivity.this, e);
                refreshLayoutHotFriendsGroup.finishRefreshing();
                refreshLayoutHotFriendsGroup.finishLoadmore();
            }
        }, mCurrentPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen. The item is still passed to super.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
