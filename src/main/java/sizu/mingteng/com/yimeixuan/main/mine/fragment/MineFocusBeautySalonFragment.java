/*
 * Shows the user's followed beauty salons, fetched page by page from the myFollow endpoint with
 * type 2, in a list with swipe refresh and load-more. Every refresh, whether from a swipe or from
 * the fragment becoming visible, resets pageNum and requests page 1 with the "Refresh" load type.
 * The load type decides whether a successful reply replaces or extends the adapter's items.
 * Requests are tagged with the fragment and cancelled when its view is destroyed. Tapping an item
 * opens the seller detail screen for that merchant.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineFocusViewHolder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineFocusInfo;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;

/**
 * 我关注的fragment（美容院）
 */

public class MineFocusBeautySalonFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mine_focus_rv)
    EasyRecyclerView mineFocusRv;
    private RecyclerArrayAdapter<MineFocusInfo.DataBean.ListBean> adapter;
    /**
     * One-based page sent with each request; it is raised before each load-more and rolled back
     * when a load-more fails.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_focus, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible, so switching back to this tab
        // shows fresh data.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * 初始化数据
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mineFocusRv.setLayoutManager(layoutManager);
        adapter = new RecyclerArrayAdapter<MineFocusInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MineFocusViewHolder(parent, adapter);
            }
        };
        mineFocusRv.setAdapterWithProgress(adapter);
        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        mineFocusRv.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SellerDetailActivity.class);
                // Passes the merchant id of the tapped item together with a true "type" extra for
                // the detail screen.
                intent.putExtra("mId", adapter.getItem(i).getMerchantInformationId());
                intent.putExtra("type",true);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestSeller(final String load_type) {
        // Sends type 2 to select followed salons; the token comes from the cached user info.
        OkGo.get("https://www.api-host.example//api/mai/myFollow")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("type", 2)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("我的卖手", "onSuccess(): " + s);
                        MineFocusInfo info = new Gson().fromJson(s, MineFocusInfo.class);
                        // On code 200, "Refresh" replaces all items and "LoadMore" appends the new
                        // page.
                        if (info.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(info.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(info.getData().getList());
                            }
                        } else if (info.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                mineFocusRv.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            // For any other code a load-more gives back its page increment, so a
                            // later retry asks for the same page again, and then the error view is
                            // shown.
                            if (load_type.equals("LoadMore")) {
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            mineFocusRv.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        adapter.setError(R.layout.view_error);
                        if (load_type.equals("LoadMore")) {
                            // Keeps the loaded list and shows the error footer; a retry asks for the same page.
                            pageNum--;
                            adapter.pauseMore();
                        } else {
                            // A failed refresh stops load-more and shows the full error view
                            // instead of the list.
                            adapter.stopMore();
                            mineFocusRv.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the fragment's pending requests so no callback touches views after they are
        // destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestSeller("Refresh");
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 the first load-more requests page 2, and a failed page 2 sets
        // pageNum back to 1.
        pageNum++;
        requestSeller("LoadMore");
    }

}
