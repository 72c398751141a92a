/*
 * Every fetch goes through requestComments, which sends the page in mCurrentPage and appends that
 * page's rows on code 200. The refresh listener clears the list and resets the counter before
 * calling it, and load-more calls it unchanged. onCreate makes the first call once the adapter and
 * listeners are in place. Whatever the outcome, both the refresh indicator and the load-more
 * indicator are stopped when the response or the error arrives.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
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
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailTopicsCommentsListInfo;
import sizu.mingteng.com.yimeixuan.others.seller.Seller;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerDetailAllCommentsAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 卖手的全部评价，下拉刷新从第 1 页开始，上拉加载下一页。extra：CommentsmId（卖手 id）。
 */
public class SellerDetailAllCommentsActivity extends AppCompatActivity {

    @BindView(R.id.all_comments_toolbar)
    Toolbar allCommentsToolbar;
    @BindView(R.id.all_comments_refresh)
    TwinklingRefreshLayout allCommentsRefresh;
    @BindView(R.id.all_comments_rv)
    RecyclerView allCommentsRv;

    /**
     * Seller id from the CommentsmId extra, 0 when absent.
     */
    private int mId;
    /**
     * 下一次请求的页数，只有请求成功后才加一
     */
    private int mCurrentPage = 1;
    /**
     * Accumulates every page loaded since the last refresh.
     */
    private List<SellerDetailTopicsCommentsListInfo.DataBean.ListBean> mComments = new ArrayList<>();
    private SellerDetailAllCommentsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_detail_all_comments);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        mId = getIntent().getIntExtra("CommentsmId", 0);

        allCommentsToolbar.setTitle("");
        setSupportActionBar(allCommentsToolbar);
        allCommentsToolbar.setNavigationIcon(R.mipmap.black_back);

        allCommentsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SellerDetailAllCommentsAdapter(this, mComments);
        allCommentsRv.setAdapter(mAdapter);

        allCommentsRefresh.setHeaderView(new SinaRefreshView(this));
        allCommentsRefresh.setBottomView(new LoadingView(this));
        // Lets load-more start automatically at the bottom of the list.
        allCommentsRefresh.setAutoLoadMore(true);
        allCommentsRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and resetting before the request keeps the fresh page 1 from being
                // appended after stale rows.
                mComments.clear();
                mAdapter.notifyDataSetChanged();
                mCurrentPage = 1;
                requestComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests whatever page mCurrentPage holds; after pages 1 and 2 have succeeded,
                // that is page 3.
                requestComments();
            }
        });
        requestComments();
    }

    private void requestComments() {
        Seller.maiEvaluateList(this, mId, mCurrentPage, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SellerDetailTopicsCommentsListInfo info = new Gson().fromJson(s, SellerDetailTopicsCommentsListInfo.class);
                if (info.getCode() == 200) {
                    mComments.addAll(info.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    // If page 3 comes back as 500, the counter stays at 3, so the next load-more
                    // asks for page 3 again.
                    mCurrentPage++;
                } else if (info.getCode() == 500) {
                    Toast.makeText(SellerDetailAllCommentsActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run whichever gesture started the request, so the header or
                // footer spinner stops in every case.
                allCommentsRefresh.finishRefreshing();
                allCommentsRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors leave the page counter and the list unchanged before stopping the
                // spinners.
                OkGoExceptionCheck.checkExceptionShowToast(SellerDetailAllCommentsActivity.this, e);
                allCommentsRefresh.finishRefreshing();
                allCommentsRefresh.finishLoadmore();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen; the superclass result is still returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
