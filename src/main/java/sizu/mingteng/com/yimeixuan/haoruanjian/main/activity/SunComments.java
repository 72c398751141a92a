/*
 * Shows a paged list of comments for the item whose id arrives as the "sId" intent extra, with
 * pull-to-refresh, load-more paging and a like button on each row. Pull-to-refresh resets page to
 * 1 and load-more raises it, and both go through requestComments, whose type argument ("refresh"
 * or "load") decides whether results replace or extend datalist, the list the adapter displays. A
 * like request bumps the row's count locally on success and posts an OnTrailEvent, while onEvent
 * applies the same bump for events whose isSunComment() is false. EventBus registration in
 * onCreate is undone, and pending requests tagged with this activity are cancelled, in onDestroy.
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
import android.util.Log;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.SunCommentdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OnTrailEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunCommentBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class SunComments extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * Built in initview around datalist, so changes made to datalist followed by a notify call are
     * what the adapter shows.
     */
    private SunCommentdapter madapter;
    /**
     * Same list object the adapter holds; refresh clears and refills it, load appends to it.
     */
    private List<SunCommentBean.DataBean.ListBean> datalist = new ArrayList<>();
    private View notDataView;
    /**
     * One-based page number sent with each request; a failed load-more steps it back so a retry
     * asks for the same page.
     */
    private int page = 1;
    /**
     * Set only from a successful response; it is 0 before that, so a load-more request that comes
     * first ends paging at once (1 < 0 is false).
     */
    private int totalPage;
    /**
     * Falls back to 0 when the intent has no "sId" extra.
     */
    private int sId;
    private View errorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_comments);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(SunComments.this)) {
            EventBus.getDefault().register(SunComments.this);
        }
        sId = getIntent().getIntExtra("sId", 0);
        initTB();
        initview();
        page = 1;
        requestComments("refresh");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnTrailEvent event) {
        // Only events whose isSunComment() is false change a row: its like count goes up by one,
        // it is marked liked, and only that row is redrawn.
        if (!event.isSunComment()) {
            int position = event.getPosition();
            int praiseCount = madapter.getData().get(position).getLikeCount() + 1;
            madapter.getData().get(position).setLikeCount(praiseCount);
            madapter.getData().get(position).setIsLike(true);
            madapter.notifyItemChanged(position);
        }
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SunComments.this.finish();
            }
        });

    }

    private void initview() {
        //设置刷新进度条滚动颜色
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //自动刷新
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        // The parent is passed only for layout parameters; false keeps the view unattached until
        // the adapter sets it as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onRefresh();
            }
        });
        //引入layout，设置LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        madapter = new SunCommentdapter(R.layout.item_sun_details, datalist);
        //设置加载更多监听
        madapter.setOnLoadMoreListener(this, recyclerView);
        // 设置是否开启动画
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // 设置recycleView的适配器
        recyclerView.setAdapter(madapter);
        madapter.setOnItemChildClickListener(this);
        madapter.setOnItemClickListener(this);
        // Set after the activity itself was registered, so this listener is the one in effect:
        // clicks on the like view go to the activity's onItemChildClick, any other child click
        // opens the author's profile with that row's userId.
        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.txt_zan) {
                    SunComments.this.onItemChildClick(mBaseQuickAdapter, view, position);
                    return;
                }
                Intent intent = new Intent(SunComments.this, TwitterHomeActivity.class);
                intent.putExtra("userId", SunComments.this.madapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //网络请求
        page = 1;
        requestComments("refresh");
    }

    /**
     * 上啦加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, page 2 becomes 3 and is requested; at page 3 the adapter is told
        // paging has ended.
        if (page < totalPage) {
            page++;
            // Clears any pull-to-refresh spinner so it does not run alongside the load-more
            // footer.
            swipelayout.setRefreshing(false);
            requestComments("load");
        } else {
            madapter.loadMoreEnd(false);
        }

    }

    private void requestComments(final String type) {
        // The loading layout becomes the empty view and appears only while the adapter has no
        // rows, such as before the first response.
        madapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // tag(this) lets onDestroy cancel this call; the token comes from the cached user info.
        OkGo.get("https://www.shop.example//api/probation/getEvaluateBySun").tag(this).params("sId", sId).params("page", page).params("token", CachePreferences.getUserInfo().getToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                SunCommentBean info = new Gson().fromJson(body, SunCommentBean.class);
                // Code 200 is success: refresh replaces the list and re-enables load-more, load
                // appends and closes the footer.
                if (info.getCode() == 200) {
                    totalPage = info.getData().getTotalPage();
                    if (type.equals("refresh")) {
                        datalist.clear();
                        datalist.addAll(info.getData().getList());
                        madapter.notifyDataSetChanged();
                        swipelayout.setRefreshing(false);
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
                        madapter.loadMoreEnd(false);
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
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Sends the like for the tapped row's comment id, reached by the anonymous child listener
        // only for the like view.
        Zan(position, madapter.getData().get(position).getProbationSunEvaluateId());

    }

    private void Zan(final int position, int probationSunEvaluateId) {
        OkGo.get("https://www.shop.example//api/probation/sunThumbLike").tag(this).params("probationSunEvaluateId", probationSunEvaluateId).params("token", CachePreferences.getUserInfo().getToken()).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                TrailCenterShowOrderPraise praise = new Gson().fromJson(body, TrailCenterShowOrderPraise.class);
                // On success the row is updated in place rather than reloaded, and the change is
                // broadcast with this row's position and true.
                if (praise.getCode() == 200) {
                    Log.e("dd", position + "*********************************");
                    int praiseCount = madapter.getData().get(position).getLikeCount() + 1;
                    madapter.getData().get(position).setLikeCount(praiseCount);
                    madapter.getData().get(position).setIsLike(true);
                    madapter.notifyItemChanged(position);
                    EventBus.getDefault().post(new OnTrailEvent(position, true));

                } else {
                    // Any other code shows the server's message.
                    Toast.makeText(SunComments.this, praise.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(SunComments.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        Intent intent = new Intent(this, CommentDetailsActivity.class);
        // The position is the adapter index, sent along with the comment id.
        intent.putExtra("probationSunEvaluateId", madapter.getItem(position).getProbationSunEvaluateId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling tagged requests keeps their callbacks from touching this activity's views
        // after it is gone.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }
}
