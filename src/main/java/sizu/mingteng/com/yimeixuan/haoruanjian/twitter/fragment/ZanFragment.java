/*
 * Shows a paged list of likes for one social topic, whose id arrives through the arguments bundle
 * built by newInstance. After the view is created, initView builds the adapter and the empty and
 * error views, and only then is the first refresh requested, since every response callback writes
 * into those. DataRequest fetches one page: a refresh resets page to 1 and replaces the rows, a
 * load appends them, and onLoadMoreRequested advances page while it is below the totalPage from
 * the last success. An RfZanEvent on the EventBus, subscribed between onCreate and onDestroy, also
 * triggers a refresh.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.TwitterZanAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfZanEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterZanBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class ZanFragment  extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private Context context;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Current 1-based page; raised by onLoadMoreRequested before a load and lowered again if that
     * load fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so an early load-more
     * request ends the list at once.
     */
    private int totalPage;
    private TwitterZanAdapter adapter;
    private View notDataView;
    private View errorView;
    private List<TwitterZanBean.DataBean.ListBean> datalist = new ArrayList<>();
    private int socialTopicId;

    public static ZanFragment newInstance(int socialTopicId){
        ZanFragment newFragment = new ZanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("socialTopicId",socialTopicId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps the fragment from being registered twice with the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twitter_zan,container,false);
        ButterKnife.bind(this,view);
        context = getActivity();
        // Defaults to 0 when the key is absent; it is read here, before onViewCreated issues the
        // first request that sends it.
        socialTopicId = getArguments().getInt("socialTopicId",0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        DataRequest("refresh");
    }

    /**
     * Delivered on the main thread, so the refresh and its adapter updates start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RfZanEvent event) {
        //更新数据
        DataRequest("refresh");
    }


    /**
     * type is either "refresh" or "load"; only "refresh" resets page, and the same string picks
     * the branch in each callback.
     */
    private void DataRequest(final String type) {
        if (type.equals("refresh")) {
            page = 1;
        }
        OkGo.<String>get("https://www.shop.example//api/social/sociaTopicLikePage")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("socialTopicId",socialTopicId)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterZanBean info = new Gson().fromJson(s, TwitterZanBean.class);
                        // Code 200 carries rows and the page count; 500 means no likes, which
                        // shows the empty view on refresh or just closes the load footer on load;
                        // any other code counts as an error.
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                adapter.replaceData(info.getData().getList());
                                // Turns paging back on for the new first page.
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")){
                                adapter.setEmptyView(notDataView);
                            }else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (type.equals("refresh")){
                                adapter.setEmptyView(errorView);
                            }else {
                                // Undoes the increment from onLoadMoreRequested so the next
                                // attempt asks for the same page: with page raised from 1 to 2, a
                                // failure puts it back to 1 and the retry requests 2 again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (type.equals("refresh")) {
                            adapter.setEmptyView(errorView);
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initView() {
        //网络错误和无数据两个view的初始化
        //无数据
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_zan_empty, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the no-data placeholder retries a full refresh; the view is inflated against the
        // list's parent only for layout params and is not attached.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        //错误界面
        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        // The error placeholder retries the same way.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on datalist; once it is registered as load-more listener below,
        // reaching the end of the list calls onLoadMoreRequested.
        adapter = new TwitterZanAdapter(R.layout.item_twitetr_zan_list, datalist);
        //加载更多
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3, load-more requests pages 2 and 3, and once page equals 3 the
        // adapter is told no more data remains.
        if (page < totalPage) {
            page++;
            DataRequest("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_headimg:
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                // Opens the home screen of the user in the tapped row, read from the adapter's
                // current data at that position.
                intent.putExtra("userId", adapter.getData().get(position).getUserId());
                startActivity(intent);
                break;
        }
    }
}
