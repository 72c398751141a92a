/*
 * Shows a paged list of the seller's orders fetched over HTTP with status 0, with pull-to-refresh
 * and load-more. The refresh layout's callbacks set page and call requestData, which sends the
 * page, the saved user token and the status. On a 200 code, loadData appends the results to list,
 * which the adapter reads directly; on failure, page is stepped back. Tapping an item's button
 * opens an activity with that order's contact details and id. Requests are tagged with the
 * fragment so onDestroyView can cancel any that are still running.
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
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineSellerFinishDeal;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.StoterWatiBargainAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerWaitBargainInfo;

/**
 * A simple {@link Fragment} subclass.
 */
public class MineProductManageSellerHandHomeStorerWaitBargain extends Fragment {


    @BindView(R.id.seller_wait_bargain_rv)
    RecyclerView sellerWaitBargainRv;
    @BindView(R.id.seller_wait_bargain_refresh)
    TwinklingRefreshLayout sellerWaitBargainRefresh;

    /**
     * Built in initRecyclerView over the same list instance, so loadData only has to change list
     * and notify.
     */
    private StoterWatiBargainAdapter adapter;
    /**
     * 1-based page number sent to the server; load-more raises it before requesting, and failures
     * lower it again.
     */
    private int page=1;
    /**
     * Shared with the adapter and never reassigned, only cleared or appended to, so the adapter
     * always sees the current rows.
     */
    private List<SellerWaitBargainInfo.DataBean.ListBean> list = new ArrayList<>();
    // The item click listener must only be attached once, not on every load
    private boolean itemClickListenerAdded;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine_product_manage_sellerhandhome_storer_wait_bargain, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before requestData, because the response handler notifies it.
        initRecyclerView();
        // The fragment instance can outlive its view, so the state is reset: the new RecyclerView
        // has no touch listener yet, and rows from the old view are dropped.
        page = 1;
        itemClickListenerAdded = false;
        list.clear();
        requestData();
    }

    private void requestData() {
        // Caching is off, so each page comes fresh from the server.
        OkGo.get("https://shop.example//api/order/dianlist")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("status", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("店主确定成交", "onSuccess(): " + s);
                        Gson gson = new Gson();
                        SellerWaitBargainInfo info = gson.fromJson(s, SellerWaitBargainInfo.class);
                        // Any other code shows the server message and undoes the page advance. For
                        // example, a failed load-more from page 2 to 3 leaves page at 2, so the
                        // next load-more asks for 3 again; page 1 is never lowered.
                        if (info.getCode() == 200) {
                            loadData(info);
                        } else {
                            Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                            if (page > 1) {
                                page -= 1;
                            }
                        }
                        // Both finish calls run whichever gesture started the request, so both the
                        // header and the footer spinner stop.
                        sellerWaitBargainRefresh.finishRefreshing();
                        sellerWaitBargainRefresh.finishLoadmore();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same rollback as for a non-200 code, so a failed load-more can be
                        // retried with the same page.
                        if (page > 1) {
                            page -= 1;
                        }
                        sellerWaitBargainRefresh.finishRefreshing();
                        sellerWaitBargainRefresh.finishLoadmore();
                    }
                });
    }

    private void loadData(SellerWaitBargainInfo info) {
        // Appends rather than replaces: a refresh clears list before requesting, so page 1 starts
        // empty while later pages add to the end.
        list.addAll(info.getData().getList());
        adapter.notifyDataSetChanged();
        if (itemClickListenerAdded) {
            return;
        }
        itemClickListenerAdded = true;
        // The listener is attached to the RecyclerView, not the adapter, so it survives
        // notifyDataSetChanged and one listener per view is enough.
        sellerWaitBargainRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.seller_wait_bargain_btn:
                        Log.e("店主确定成交", "onSimpleItemChildClick(): "+position );
                        Intent intent = new Intent(getContext(), MineSellerFinishDeal.class);
                        // position indexes list directly, which works because the adapter was
                        // built over this same list.
                        intent.putExtra("img",list.get(position).getHeadUrl());
                        intent.putExtra("name",list.get(position).getName());
                        intent.putExtra("phone",list.get(position).getPhone());
                        intent.putExtra("QQ",list.get(position).getQQ());
                        intent.putExtra("email",list.get(position).getEmail());
                        intent.putExtra("address",list.get(position).getAddress());
                        intent.putExtra("time",list.get(position).getTime());
                        intent.putExtra("orderId",list.get(position).getMjId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        sellerWaitBargainRv.setLayoutManager(manager);
        adapter = new StoterWatiBargainAdapter(getContext(), list);
        sellerWaitBargainRv.setAdapter(adapter);

        sellerWaitBargainRefresh.setHeaderView(new SinaRefreshView(getContext()));
        sellerWaitBargainRefresh.setBottomView(new LoadingView(getContext()));
        sellerWaitBargainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying at once removes the old rows before the new page 1
                // arrives.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, load-more from page 1 requests page 2; if that fails, page returns
                // to 1.
                page += 1;
                requestData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests tagged with this fragment in requestData, so they do not finish
        // against a view being torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

}
