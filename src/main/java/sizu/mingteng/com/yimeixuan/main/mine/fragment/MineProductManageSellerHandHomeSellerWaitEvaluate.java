/*
 * Shows a paged, pull-to-refresh list of orders requested from the mailist endpoint with status 1,
 * and opens MineSellerPublishedEvaluationActivity for a tapped row. onViewCreated only wires the
 * views and callbacks. The first load comes from onStart calling startRefresh, which goes through
 * the onRefresh callback. This order works because onViewCreated runs before onStart, so the
 * listener exists by then. Pages are appended to one list field that the adapter was built from. A
 * failed request steps page back, and requests tagged with this fragment are cancelled when its
 * view is destroyed.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Intent;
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
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineSellerPublishedEvaluationActivity;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.SellerWatiEvaluateAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerWaitBargainInfo;

public class MineProductManageSellerHandHomeSellerWaitEvaluate extends Fragment {
    @BindView(R.id.seller_wait_evaluate_rv)
    RecyclerView sellerWaitEvaluateRv;
    @BindView(R.id.seller_wait_evaluate_refresh)
    TwinklingRefreshLayout sellerWaitEvaluateRefresh;
    /**
     * Page sent with each request. onRefresh sets it to 1, load-more raises it, and onError lowers
     * it when it is above 1.
     */
    private int page = 1;
    private SellerWatiEvaluateAdapter adapter;
    /**
     * Rows from all loaded pages. The click handler reads it by adapter position, so it must match
     * what the adapter shows.
     */
    private List<SellerWaitBargainInfo.DataBean.ListBean> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_product_manage_sellerhandhome_seller_wait_evaluate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back to this fragment, for example from the
        // evaluation screen, reloads from page 1 instead of keeping earlier pages.
        sellerWaitEvaluateRefresh.startRefresh();

    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with this fragment before the views go away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No request here, because the first load is triggered from onStart.
        initRecyclerView();


    }

    private void requestData() {
        // status 1 selects this list's rows. page and the cached token are read when the request
        // is built.
        OkGo.get("https://www.shop.example//api/order/mailist")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("status", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("卖手待评价", "onSuccess(): " + s);
                        SellerWaitBargainInfo info = new Gson().fromJson(s, SellerWaitBargainInfo.class);
                        // Only code 200 adds rows. Other codes show the server message and leave
                        // list as it was.
                        if (info.getCode() == 200) {
                            loadData(info);
                        } else {
                            Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are finished, because the same callback serves refresh
                        // and load-more.
                        sellerWaitEvaluateRefresh.finishRefreshing();
                        sellerWaitEvaluateRefresh.finishLoadmore();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Steps back after a failed load-more so the next pull-up retries it. For
                        // example, page 2 fails, page becomes 1, and the next pull-up requests 2
                        // again. Page 1 is not lowered.
                        if (page > 1) {
                            page--;
                        }
                        sellerWaitEvaluateRefresh.finishRefreshing();
                        sellerWaitEvaluateRefresh.finishLoadmore();

                    }
                });
    }

    private void loadData(SellerWaitBargainInfo info) {
        // Appends to the existing rows. A refresh has already cleared them, so page 1 replaces the
        // old contents.
        list.addAll(info.getData().getList());
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        sellerWaitEvaluateRv.setLayoutManager(manager);
        adapter = new SellerWatiEvaluateAdapter(getContext(), list);
        sellerWaitEvaluateRv.setAdapter(adapter);
        // Registered once here so repeated loads don't stack click listeners
        sellerWaitEvaluateRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the button with id seller_wait_bargain_btn opens the screen. position
                // indexes list directly, so rows must map one-to-one to adapter positions.
                if (view.getId() == R.id.seller_wait_bargain_btn) {
                    // Passes the tapped row's photo, name, contact fields, start and end time, and
                    // mjId under the key orderId as extras with these exact keys.
                    Intent intent = new Intent(getContext(), MineSellerPublishedEvaluationActivity.class);
                    intent.putExtra("sellerimg", list.get(position).getHeadUrl());
                    intent.putExtra("sellername", list.get(position).getName());
                    intent.putExtra("sellerphone", list.get(position).getPhone());
                    intent.putExtra("sellerQQ", list.get(position).getQQ());
                    intent.putExtra("selleraddress", list.get(position).getAddress());
                    intent.putExtra("selleremail", list.get(position).getEmail());
                    intent.putExtra("sellertime", list.get(position).getTime());
                    intent.putExtra("sellerendtime", list.get(position).getEndTime());
                    intent.putExtra("orderId", list.get(position).getMjId());
                    startActivity(intent);


                }
            }
        });
        sellerWaitEvaluateRefresh.setHeaderView(new SinaRefreshView(getContext()));

        sellerWaitEvaluateRefresh.setBottomView(new LoadingView(getContext()));
        sellerWaitEvaluateRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset and clear before requesting, so page 1 is not appended after stale rows.
                // This is also the path taken by startRefresh in onStart.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the call, so requestData sends the next page.
                page++;
                requestData();
            }
        });

    }

}
