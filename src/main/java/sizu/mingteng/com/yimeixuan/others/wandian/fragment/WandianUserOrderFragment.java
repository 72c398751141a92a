/*
 * Lists the current user's orders for one status in a paged, pull-to-refresh list, and shows or
 * hides two placeholder layouts depending on the result. getInstance stores the status in the
 * arguments, and onCreateView reads it and hands it to the adapter. Every onStart reloads page 1.
 * getData sends the request with the cached user token; its callback replaces or appends to the
 * list shared with the adapter, and records the last loaded page in pageCount. While its view
 * exists, the fragment also listens on EventBus for receipt confirmations.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianOrderListBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.UserOrderRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ConfirmReceiptMessage;

public class WandianUserOrderFragment extends Fragment {
    @BindView(R.id.wandian_fragment_order_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wandian_user_order_manage_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    private int status;
    private UserOrderRcyAdapter adapter;
    /**
     * Last page successfully loaded: a refresh sets it to 1, each successful load-more adds 1, and
     * load-more requests pageCount + 1.
     */
    private int pageCount;

    private final int REFRESH = 0;
    private final int LOADMORE = 1;
    private List<WandianOrderListBean.DataBean.ListBeanX> beanXList = new ArrayList<>();
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;

    /**
     * The status is kept in the arguments Bundle, so it survives when the system recreates the
     * fragment; onCreateView reads it back.
     */
    public static WandianUserOrderFragment getInstance(int status) {
        WandianUserOrderFragment fragment = new WandianUserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_order, null);
        ButterKnife.bind(this, view);
        // Must run before initView, which passes status to the adapter.
        status = getArguments().getInt("status");
        initView();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the first page and replaces the
        // list.
        getData(REFRESH, 1);
    }

    public void initView() {
        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserOrderRcyAdapter(getActivity());
        adapter.setBean(beanXList);
        adapter.setType(UserOrderRcyAdapter.MAIJIA);
        adapter.setStatus(status);
        recyclerview.setAdapter(adapter);

        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getData(LOADMORE, pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData(REFRESH, 1);
            }
        });

    }

    /**
     * Delivered on the main thread; passes the order id from the message to confirmReceipt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveConfirmReceipt(ConfirmReceiptMessage message) {
        Log.e("WandianUserOrder: ", "confirm");
        confirmReceipt(message.getOrderId());
    }

    private void confirmReceipt(int oId) {
    }

    public void getData(int action, int page) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                WandianOrderListBean bean = new Gson().fromJson(body, WandianOrderListBean.class);
                if (bean.getCode() == 200) {
                    // Both placeholders are hidden only when the response holds at least one
                    // order; an empty successful page leaves them as they were.
                    if (bean.getData().getList().size() > 0){
                        llLoad.setVisibility(View.GONE);
                        llPro.setVisibility(View.GONE);
                    }
                    // A refresh clears the list and reports it empty before inserting the new
                    // orders from position 0, e.g. 5 orders give notifyItemRangeInserted(0, 5).
                    if (action == REFRESH) {
                        beanXList.clear();
                        adapter.notifyDataSetChanged();
                        beanXList.addAll(bean.getData().getList());
                        adapter.notifyItemRangeInserted(0, beanXList.size());
                        pageCount = 1;
                        refreshlayout.finishRefreshing();
                    } else {
                        // Load-more appends: with 10 orders shown and 10 returned, the insert is
                        // reported as range (10, 10).
                        int oldSize = beanXList.size();
                        beanXList.addAll(bean.getData().getList());
                        pageCount++;
                        adapter.notifyItemRangeInserted(oldSize, bean.getData().getList().size());
                        refreshlayout.finishLoadmore();
                    }
                } else {
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                    // A failed refresh empties the list and shows llLoad, while a failed load-more
                    // keeps the orders already shown.
                    if (action == REFRESH) {
                        llLoad.setVisibility(View.VISIBLE);
                        llPro.setVisibility(View.GONE);
                        beanXList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network error shows llLoad for both refresh and load-more, unlike the non-200
                // path, which does so only on refresh.
                llLoad.setVisibility(View.VISIBLE);
                llPro.setVisibility(View.GONE);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
        Wandian.userOrderList(getContext(), CachePreferences.getUserInfo().getToken(), status, page, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
