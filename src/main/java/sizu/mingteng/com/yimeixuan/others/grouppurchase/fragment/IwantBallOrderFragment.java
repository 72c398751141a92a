/*
 * Shows one status-filtered list of group-purchase orders, page by page, in a refreshable
 * EasyRecyclerView. getInstance stores the status in the arguments, and onCreateView reads it
 * back, builds the adapter and requests page 1. Swipe-to-refresh, the load-more footer and any
 * YhKtOrderEvent posted on the EventBus all call getData. getData uses the shared pageNum and a
 * "Refresh" or "LoadMore" mode to decide whether to replace or append rows. The fragment stays
 * registered with the EventBus from onCreate until onDestroy.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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
import sizu.mingteng.com.yimeixuan.others.grouppurchase.YhKtOrderEvent;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.BallViewHolder;

public class IwantBallOrderFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ball_recyclerview)
    EasyRecyclerView ballRecyclerview;
    private Context context;
    /**
     * Page number sent as the page parameter, starting at 1. It is reset to 1 on every refresh,
     * raised before each load-more, and lowered again if that load-more fails in onError.
     */
    private int pageNum = 1;
    /**
     * Order status taken from the arguments; it is sent with every request and handed to each
     * BallViewHolder.
     */
    private int status;
    private View view;
    private RecyclerArrayAdapter<BallOrderBean.DataBean.ListBean> adapter;

    /**
     * Puts status in the arguments bundle rather than a field, so the system keeps it when it
     * recreates the fragment, and onCreateView reads it back.
     */
    public static IwantBallOrderFragment getInstance(int status) {
        IwantBallOrderFragment iWantBallFragment = new IwantBallOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        iWantBallFragment.setArguments(bundle);


        return iWantBallFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, onEvent reloads the list
        // whenever a YhKtOrderEvent is posted.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i_want_ball_fragment, null);
        // Binding must come before initRecyclerView, which uses ballRecyclerview.
        ButterKnife.bind(this, view);
        context = getActivity();
        // Read before the first request, because getData sends status as a parameter.
        status = getArguments().getInt("status");
        //设置RecyclerView
        initRecyclerView();
        // A new view gets a new, empty adapter, so loading restarts from page 1.
        pageNum=1;
        getData("Refresh");


        return view;
    }

    /**
     * Runs on the main thread so it can change the adapter; any posted event discards the appended
     * pages and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YhKtOrderEvent event) {
        pageNum=1;
        getData("Refresh");
    }

    private void initRecyclerView() {
        ballRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The progress view shows until the first result arrives; every row holder is a
        // BallViewHolder built with this fragment's status.
        ballRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BallOrderBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                return new BallViewHolder(status,parent);
            }
        });
        // When the list reaches its end, the more footer calls onLoadMore on this fragment; the
        // no-more footer is shown once more-loading stops.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        ballRecyclerview.setRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData("Refresh");
    }


    private void getData(final String load_type) {
        OkGo.get("https://www.api-host.example/api/grouppurchase/userOrder")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("status", status)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        BallOrderBean data = new Gson().fromJson(s, BallOrderBean.class);
                        if (data.getCode() == 200) {
                            // Refresh replaces all rows with the returned page, while LoadMore
                            // appends the page after the rows already shown.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(data.getData().getList());

                            } else if (load_type.equals("LoadMore")) {

                                adapter.addAll(data.getData().getList());

                            }

                        } else if (data.getCode() == 500) {
                            // A 500 code counts as no data. On a refresh the empty view is shown;
                            // on a load-more the footer stops and shows no-more.
                            if (load_type.equals("Refresh")) {
                                ballRecyclerview.showEmpty();

                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }

                        } else {

                            // Any other code shows the error view in either mode, and pageNum is
                            // not rolled back on this path.
                            adapter.setError(R.layout.view_error);
                            ballRecyclerview.showError();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment from onLoadMore so the same page is asked for
                        // again. For example, after pages 1 and 2, a failed request for page 3
                        // sets pageNum back to 2, and the next load-more asks for 3 again.
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        // Stops the load-more footer before the error layout is set and shown.
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        ballRecyclerview.showError();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; onError rolls it back on failure.
        pageNum++;
        getData("LoadMore");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus releases this fragment.
        EventBus.getDefault().unregister(this);
    }
}
