/*
 * Lists the comments on one trial activity page by page, with pull-to-refresh and a load-more
 * footer. onCreate reads the activity id from the pId extra, sets up the toolbar and list, and
 * requests page one. onRefresh and onLoadMoreRequested both call requestComments and share the
 * page and totalPage fields. Tapping a child view in a row opens that commenter's home screen with
 * their user id. Requests are tagged with the activity and cancelled in onDestroy.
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
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.DetailsCommentdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.DetailsCommentBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;

public class DetailedComments extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private DetailsCommentdapter madapter;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    private View notDataView;
    private View errorView;
    /**
     * Page count from the latest 200 response; onLoadMoreRequested compares page against it.
     */
    private int totalPage;

    /**
     * Number of the last page requested. A failed load-more lowers it again, so a retry asks for
     * the same page.
     */
    private int page = 1;

    /**
     * Taken from the pId extra, defaulting to 0, and sent with every request.
     */
    private int probationActivityId;
    /**
     * The adapter holds this same list, so requestComments edits it directly and then notifies the
     * adapter.
     */
    private List<DetailsCommentBean.DataBean.ListBean> datalist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_comments);
        // Binding must happen before initTB and initview, because both use the bound views.
        ButterKnife.bind(this);
        probationActivityId = getIntent().getIntExtra("pId", 0);
        initTB();
        initview();
        page = 1;
        requestComments("refresh");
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
        // Posted, so it runs after onCreate returns and shows the spinner during the first load;
        // requestComments turns it off.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        /**空布局和错误布局*/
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
        //adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the datalist reference, so changes to datalist appear once the adapter
        // is notified.
        madapter = new DetailsCommentdapter(R.layout.item_ontrial_details, datalist);
        madapter.setOnLoadMoreListener(this, recyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(madapter);
        // position indexes madapter.getData(), which is datalist, to find the user id passed to
        // TwitterHomeActivity.
        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
                Intent intent = new Intent(DetailedComments.this, TwitterHomeActivity.class);
                intent.putExtra("userId", madapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets to the first page; the refresh branch of requestComments replaces the whole list.
        page = 1;
        requestComments("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 1 with totalPage 3 requests page 2; once page reaches totalPage the
        // footer ends without a request.
        if (page < totalPage) {
            page = page + 1;
            swipelayout.setRefreshing(false);
            requestComments("load");
        } else {
            madapter.loadMoreEnd(false);
        }
    }

    private void requestComments(final String type) {
        // The loading layout is set as the empty view before every request; a refresh that gets
        // 500 or an error replaces it with notDataView or errorView.
        madapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        OkGo.get("https://www.shop.example//api/probation/activityComments")
                .tag(this)
                .params("probationActivityId", probationActivityId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DetailsCommentBean info = new Gson().fromJson(s, DetailsCommentBean.class);
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                // Replaces all rows with page one and redraws the whole list.
                                datalist.clear();
                                datalist.addAll(info.getData().getList());
                                madapter.notifyDataSetChanged();
                                swipelayout.setRefreshing(false);
                                madapter.setEnableLoadMore(true);
                            } else {
                                // Only the new rows are announced; for example, 10 existing rows
                                // plus 10 new ones give notifyItemRangeInserted(10, 10).
                                int start = datalist.size();
                                datalist.addAll(info.getData().getList());
                                madapter.notifyItemRangeInserted(start, datalist.size() - start);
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
                                // Undoes the increment from onLoadMoreRequested so the next
                                // load-more asks for the same page.
                                page = page - 1;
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
                            page = page - 1;
                            madapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Tagged requests are cancelled before super.onDestroy, so their callbacks do not run
        // against a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
