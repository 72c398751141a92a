/*
 * Shows a paged, pull-to-refresh list of orders requested from the mailist endpoint with status 0.
 * onViewCreated first sets up the RecyclerView, the adapter and the refresh callbacks, then asks
 * for the first page. Each response is parsed with Gson and its rows are appended to the list
 * field the adapter was built from. Pull-down resets to page 1 with an empty list, pull-up asks
 * for the next page, and a network error steps page back so that page is retried. The item button
 * handler only logs.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.SellerWatiBargainAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerWaitBargainInfo;

public class MineProductManageSellerHandHomeSellerWaitBargain extends Fragment {
    @BindView(R.id.seller_wait_bargain_rv)
    RecyclerView sellerWaitBargainRv;
    @BindView(R.id.seller_wait_bargain_refresh)
    TwinklingRefreshLayout sellerWaitBargainRefresh;
    /**
     * Page number sent with each request. It starts at 1, goes up on load-more and goes down again
     * in onError when it is above 1.
     */
    private int page = 1;
    private SellerWatiBargainAdapter adapter;
    /**
     * Rows from every page loaded so far. It was handed to the adapter, so it is changed in place
     * and followed by notifyDataSetChanged, never replaced.
     */
    private List<SellerWaitBargainInfo.DataBean.ListBean> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_product_manage_sellerhandhome_seller_wait_bargain, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run before requestData, because the response callback uses adapter
        // and the bound refresh layout.
        initRecyclerView();
        requestData();
    }

    private void requestData() {
        // The request is tagged with this fragment. The token is read from cached user info each
        // time a request is built, and status is fixed at 0 for this list.
        OkGo.get("https://www.shop.example//api/order/mailist")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("status", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("卖手待成交", "onSuccess(): " + s);
                        SellerWaitBargainInfo info = new Gson().fromJson(s, SellerWaitBargainInfo.class);
                        // Only code 200 appends rows. Any other code shows the server message and
                        // leaves the list unchanged.
                        if (info.getCode() == 200) {

                            loadData(info);
                        } else {
                            Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // header or footer that is spinning stops, on success and on a non-200
                        // code alike.
                        sellerWaitBargainRefresh.finishRefreshing();
                        sellerWaitBargainRefresh.finishLoadmore();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Rolling back a failed load-more makes the next pull-up ask for the same
                        // page. For example, the request for page 3 fails, page drops to 2, and
                        // the next pull-up requests 3 again. A failed page-1 request leaves page
                        // at 1.
                        if (page > 1) {
                            page--;
                        }
                        sellerWaitBargainRefresh.finishRefreshing();
                        sellerWaitBargainRefresh.finishLoadmore();
                    }
                });
    }

    private void loadData(SellerWaitBargainInfo info) {
        // Appends rather than replaces. onRefresh clears the list before its request, so a refresh
        // still ends with page 1's rows only.
        list.addAll(info.getData().getList());
        adapter.notifyDataSetChanged();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        sellerWaitBargainRv.setLayoutManager(manager);
        adapter = new SellerWatiBargainAdapter(getContext(), list);
        sellerWaitBargainRv.setAdapter(adapter);
        sellerWaitBargainRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are matched by view id, so clicks on other child views of a row do
                // nothing.
                if (view.getId() == R.id.seller_wait_bargain_btn) {
                    Log.e("卖手提醒成交", "onSimpleItemChildClick(): ");


                }
            }
        });
        sellerWaitBargainRefresh.setHeaderView(new SinaRefreshView(getContext()));

        sellerWaitBargainRefresh.setBottomView(new LoadingView(getContext()));
        sellerWaitBargainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting and clearing before the request keeps the new page 1 from being
                // appended after old rows. Notifying right away empties the visible list while the
                // request runs.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the call, so requestData sends the new page number.
                page++;
                requestData();
            }
        });

    }


}
