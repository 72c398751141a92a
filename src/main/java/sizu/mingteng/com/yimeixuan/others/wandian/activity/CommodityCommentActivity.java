/*
 * Pages through the comments on one commodity, given by the "commodity" extra, with
 * pull-to-refresh and load-more. Both gestures go through getCommentFromNet, which takes an action
 * code and a page number. A refresh replaces the shared list and resets pageCount to 1. A
 * load-more appends and advances pageCount, but only after the server answers with 200. Every
 * result path ends the refresh or load-more indicator so the layout does not stay busy.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityCommentBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.CommentRcyAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class CommodityCommentActivity extends AppCompatActivity {

    @BindView(R.id.wandian_banner_title)TextView wandianBannerTitle;
    @BindView(R.id.wandian_commodity_comment_toolbar)Toolbar toolbar;
    @BindView(R.id.wandian_comment_recyclerview)RecyclerView recyclerview;
    @BindView(R.id.wandian_comment_refreshlayout) TwinklingRefreshLayout refreshlayout;
    private int commodityId;//商品Id
    private CommentRcyAdapter adapter;
    /**
     * Highest page loaded so far; it stays 0 until the first successful load.
     */
    private int pageCount=0;//页码
    private final int REFRESH = 0;//刷新动作
    private final int LOADMORE = 1;//加载更多动作
    /**
     * The adapter holds this same list object, so updates are made in place.
     */
    private List<WandianCommodityCommentBean.DataBean.ListBean> list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_commodity_comment);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        commodityId = getIntent().getIntExtra("commodity",0);
        initView();
        // The first load takes the refresh path for page 1, so it also sets pageCount to 1.
        getCommentFromNet(REFRESH,1);
        Log.e("Wandian: ", ""+commodityId);
    }

    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentRcyAdapter();
        adapter.setList(list);
        recyclerview.setAdapter(adapter);
        refreshlayout.setHeaderView(new SinaRefreshView(this));
        refreshlayout.setBottomView(new LoadingView(this));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getCommentFromNet(REFRESH,1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the page after the last one loaded; for example, with pageCount 2 this
                // requests page 3.
                getCommentFromNet(LOADMORE,pageCount+1);
            }
        });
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
     * Requests one page of comments for commodityId, and action decides whether that page replaces
     * or extends the list. The request is tagged with this activity and uses the
     * cache-first-then-request mode.
     */
    public void getCommentFromNet(final int action, int page){
        ((GetRequest)OkGo.get("https://www.shop.example//api/commodity/getEvaluate?cId="+commodityId+"&page="+page).tag(this).cacheKey("CommodityCommentActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST))//首先从缓存中获取数据
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("Wandian: ", "success "+s);
                WandianCommodityCommentBean bean = new Gson().fromJson(s,WandianCommodityCommentBean.class);
                if (bean.getCode() == 200){
                    // Clearing before adding means a reload never duplicates comments, and the
                    // page counter goes back to 1 whatever page was requested.
                    if (action==REFRESH){
                        list.clear();
                        list.addAll(bean.getData().getList());
                        pageCount = 1;
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                        refreshlayout.finishRefreshing();
                    }else{
                        list.addAll(bean.getData().getList());
                        // pageCount is incremented only here, on success, so a failed or non-200
                        // load-more leaves it unchanged and the next attempt asks for the same
                        // page. For example, with pageCount 1, a successful request for page 2
                        // makes pageCount 2.
                        pageCount++;
                        adapter.notifyDataSetChanged();
                        refreshlayout.finishLoadmore();
                    }
                }else{
                    Toast.makeText(CommodityCommentActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Both finishers are called because this branch does not know which gesture
                    // started the request.
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A transport error only stops the indicators; the list and pageCount stay as they
                // were.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        });
    }

}
