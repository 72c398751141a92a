/*
 * Shows the user's latest news messages in a paged list with a progress view, load-more, no-more
 * and error footers, and pull-to-refresh. getNewsData takes a "Refresh" or "LoadMore" type that
 * decides whether results replace or extend the adapter. pageNum is shared by every path: refresh
 * resets it, load-more raises it before the request, and failures roll it back. Tapping an item
 * opens a detail screen chosen by message and topic type. The clear button asks for confirmation,
 * calls the delete endpoint, and empties the adapter on success.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.content.Intent;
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
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.ArticleDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterDetailsActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.NewsViewHolder;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.NewsInfo;
import sizu.mingteng.com.yimeixuan.others.msg.activity.WholeReadInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 最新动态
 */
public class LatestNewsActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_news)
    Toolbar toolbarNews;
    @BindView(R.id.news_recyclerview)
    EasyRecyclerView newsRecyclerview;
    /**
     * Created in initRecyclerView. Every network callback and the click listener read and modify
     * the list through this field.
     */
    private RecyclerArrayAdapter<NewsInfo.DataBean.ListBean> adapter;
    // 信息列表页数
    private int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.latest_news_activity);
        ButterKnife.bind(this);
        // 状态栏调节
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        setToolbar();
        initRecyclerView();
        // The first load uses the "Refresh" type with pageNum still 1, so the adapter is cleared
        // and then filled.
        getNewsData("Refresh");
    }

    private void setToolbar() {
        toolbarNews.setTitle("");
        setSupportActionBar(toolbarNews);
        // The navigation icon closes this screen directly, without an options-menu handler.
        toolbarNews.setNavigationIcon(R.mipmap.black_back);
        toolbarNews.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        newsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline, so the field is set before the listeners below refer to
        // it. Each row is created as a NewsViewHolder.
        newsRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<NewsInfo.DataBean.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsViewHolder(parent);
            }
        });
        // Registers this activity as the load-more listener with the given footer layout. The
        // no-more footer is set up front for when load-more is stopped.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Pull-to-refresh on the list calls onRefresh below.
        newsRecyclerview.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Items with message type 3 ignore taps. Other items open the article details when
                // socialTopicType is 2 and the twitter details otherwise, and both pass
                // socialTopicId.
                if (adapter.getItem(position).getMessageType()!=3){
                    if (adapter.getItem(position).getSocialTopicType()==2){
                        Intent intent=new Intent(LatestNewsActivity.this, ArticleDetailsActivity.class);
                        intent.putExtra("socialTopicId",adapter.getItem(position).getSocialTopicId());
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(LatestNewsActivity.this, TwitterDetailsActivity.class);
                        intent.putExtra("socialTopicId",adapter.getItem(position).getSocialTopicId());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again on failure. For example, if
        // pageNum 3 fails it drops back to 2, so the next load-more asks for 3 again.
        pageNum++;
        getNewsData("LoadMore");
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page. The "Refresh" type then makes a successful response
        // replace all items.
        pageNum = 1;
        getNewsData("Refresh");
    }

    /**
     * 消息列表网络请求 load_type：加载类型（"Refresh" / "LoadMore"）
     */
    private void getNewsData(final String load_type) {

        // Sends the page number and the cached user's token. The request is tagged with this
        // activity.
        OkGo.get("https://www.app.example//api/social/messagePage")
                .tag(this)
                .params("page", pageNum)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewsInfo Info = new Gson().fromJson(s, NewsInfo.class);
                        // On code 200 a refresh clears the adapter before adding the items, while
                        // a load-more only appends them.
                        if (Info.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(Info.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(Info.getData().getList());
                            }
                        } else if (Info.getCode() == 500) {
                            // Code 500 means no data. A refresh shows the empty view, and a
                            // load-more stops the footer and shows the no-more layout. pageNum is
                            // not rolled back in this case.
                            if (load_type.equals("Refresh")) {
                                newsRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            // 错误页面
                            if (load_type.equals("LoadMore")) {
                                // For any other code a load-more gives its page number back, so a
                                // retry requests the same page. Both load types then show the
                                // error view.
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            newsRecyclerview.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            // A network failure rolls back a load-more page just like the error
                            // branch of onSuccess.
                            pageNum--;
                        }
                        // Stops the load-more footer so it does not keep loading after the
                        // failure.
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        newsRecyclerview.showError();
                    }
                });
    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked() {
        // The cancel button only dismisses the dialog. The confirm button sends the delete
        // request, and the dialog stays open until that request answers.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("是否确认清空消息列表？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                        OkGo.get("https://www.app.example//api/social/messageDelete")
                                .tag(this)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        WholeReadInfo info = new Gson().fromJson(s,WholeReadInfo.class);
                                        // On code 200 the list is emptied locally without
                                        // reloading. Any other code shows the server's message.
                                        // Either way the dialog is dismissed.
                                        if (info.getCode() == 200){
                                            adapter.removeAll();
                                            sweetAlertDialog.dismiss();
                                        } else {
                                            sweetAlertDialog.dismiss();
                                            ToastUtils.showMessage(getApplicationContext(),info.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // On a network error the dialog is closed and the shown
                                        // list is left unchanged.
                                        sweetAlertDialog.dismiss();
                                        ToastUtils.showMessage(getApplicationContext(), "清空失败，请检查网络");
                                    }
                                });
                    }
                })

                .show();
    }
}
