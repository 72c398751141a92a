/*
 * Lists the boss's group-purchase orders for one status, with pull-to-refresh and paging.
 * getInstance stores the status in the arguments, and onCreateView reads it, builds the
 * EasyRecyclerView adapter and loads page 1. Pull-to-refresh, load-more and any BossOrderEvent
 * from EventBus all go through getData. getData sends the token, status and pageNum to the
 * bossOrder endpoint and then replaces or appends rows according to its load_type string. pageNum
 * is shared state: load-more raises it before the request, and a failed load-more lowers it again.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.content.Context;
import android.content.Intent;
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
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossOrderBean;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossOrderEvent;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.ImmediateDeliveryActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.BossViewHolder;

public class BossOrderFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    @BindView(R.id.ball_recyclerview)
    EasyRecyclerView ballRecyclerview;
    /**
     * This is the order status filter. It is sent with every request and handed to every
     * BossViewHolder, and it is set from the arguments in onCreateView.
     */
    private int status;
    private RecyclerArrayAdapter<BossOrderBean.DataBean.ListBean> adapter;
    /**
     * This is the page number of the next or in-flight request, where 1 is the first page.
     */
    private int pageNum = 1;

    /**
     * The status goes into the argument bundle rather than a field, so it is available again when
     * the system recreates the fragment from its arguments.
     */
    public static BossOrderFragment getInstance(int status) {
        BossOrderFragment sf = new BossOrderFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is added here and removed in onDestroy, so it lasts for the fragment's
        // lifetime rather than the lifetime of its view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i_want_ball_fragment, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The status must be read before initRecyclerView, because the adapter passes it to every
        // view holder it creates.
        status = getArguments().getInt("status");
        initRecyclerView();
        pageNum = 1;
        getData("Refresh");
        return view;
    }

    /**
     * The event is delivered on the main thread, so the handler can touch the adapter directly.
     * Any BossOrderEvent reloads from page 1 and replaces the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BossOrderEvent event) {
        pageNum = 1;
        getData("Refresh");
    }


    private void initRecyclerView() {
        ballRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ballRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BossOrderBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each new holder receives the fragment's current status along with the parent.
                return new BossViewHolder(status, parent);
            }

        });
        // Registering this fragment here makes the adapter call onLoadMore when the user scrolls
        // to the more footer.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore
        );
        ballRecyclerview.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ImmediateDeliveryActivity.class);
                intent.putExtra("name", "查看详情");
                // The tapped order's groupOrderId is taken from the adapter's current data and
                // sent with a fixed "name" extra.
                intent.putExtra("groupOrderId", adapter.getItem(position).getGroupOrderId());
                startActivity(intent);
            }
        });
    }

    /**
     * load_type is either "Refresh" or "LoadMore". With any other value, a 200 reply leaves the
     * list unchanged.
     */
    private void getData(final String load_type) {
        OkGo.get("https://www.shop-api.example/api/grouppurchase/bossOrder")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("status", status)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BossOrderBean data = new Gson().fromJson(s, BossOrderBean.class);
                        // For code 200, Refresh clears the list before adding, so the list ends up
                        // as exactly page 1. LoadMore appends the new page after the rows already
                        // shown.
                        if (data.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(data.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(data.getData().getList());
                            }
                        } else if (data.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                ballRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore
                                );
                            }
                        } else {
                            // For any other code, a failed load-more undoes its increment so the
                            // same page is asked for again. For example, a failed page 3 sets
                            // pageNum back to 2, and the next onLoadMore requests page 3 again.
                            if (load_type.equals("LoadMore")) {
                                pageNum -= 1;
                            }
                            adapter.setError(R.layout.view_error);
                            ballRecyclerview.showError();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport errors use the same rollback. The more footer is also stopped
                        // and the error view is shown.
                        if (load_type.equals("LoadMore")) {
                            pageNum -= 1;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        ballRecyclerview.showError();
                    }
                });

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData("Refresh");
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so that getData sends the next page; after page 1
        // has loaded, this asks for page 2.
        pageNum += 1;
        getData("LoadMore");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
