/*
 * Shows a shop's comments a page at a time in an EasyRecyclerView. onCreate reads the shop id and
 * starts a first load, pull-to-refresh resets to page 1, and reaching the end of the list asks for
 * the next page. Both paths go through getComments, whose load_type string decides whether the
 * answer replaces or extends the list and how an empty answer is shown. pageNum is the shared
 * state: callers change it before the request, and a failed load-more rolls it back. Requests are
 * tagged with the activity so onDestroy can cancel them.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.AllCommentViewHolder;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.ShopCommentsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 店铺的全部评价：按页读取（coordinateShopId），下拉刷新，上拉加载下一页。
 */
public class AllCommentsActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView mRecyclerview;
    private RecyclerArrayAdapter<ShopCommentsBean.DataBean.ListBean> adapter;
    private int coordinateShopId;
    /**
     * Page of the most recent request, starting at 1; it is changed before each request is sent,
     * not after the answer arrives.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // A missing extra gives shop id 0, which is still sent as the request parameter.
        coordinateShopId = getIntent().getIntExtra("coordinateShopId", 0);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerview = (EasyRecyclerView) findViewById(R.id.all_comments_recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ShopCommentsBean.DataBean.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AllCommentViewHolder(parent);
            }
        });
        // setMore makes the adapter call onLoadMore when the end of the list is reached; the two
        // layouts are the footers for loading and for no more data.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        mRecyclerview.setRefreshListener(this);
        getComments("Refresh");
    }

    private void getComments(final String load_type) {
        OkGo.<String>get(HttpUrl.commentPage_url)
                .tag(this)
                .params("coordinateShopId", coordinateShopId)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ShopCommentsBean info = new Gson().fromJson(s, ShopCommentsBean.class);
                        // With code 200, a refresh clears the old rows before adding, so page 1
                        // replaces the list, while load-more appends. Code 500 is treated as no
                        // data: on refresh the empty view is shown, on load-more the footer stops.
                        // Any other code shows the error view.
                        if (info.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                            }
                            adapter.addAll(info.getData().getList());
                        } else if (info.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                mRecyclerview.showEmpty();
                            } else {
                                adapter.stopMore();
                            }
                        } else {
                            mRecyclerview.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            // Undoes the increment from onLoadMore so the next try asks for the
                            // same page: with pages 1 and 2 shown, a failed request for page 3
                            // sets pageNum back to 2, and the next scroll asks for 3 again.
                            pageNum--;
                        }
                        adapter.stopMore();
                        mRecyclerview.showError();
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getComments("Refresh");
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getComments("LoadMore");
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
