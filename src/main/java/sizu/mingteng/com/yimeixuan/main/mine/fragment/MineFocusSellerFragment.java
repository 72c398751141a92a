/*
 * Shows the sellers the user follows, fetched page by page from the myFollow endpoint with type 1,
 * in a list with swipe refresh and load-more. Both a swipe and the fragment becoming visible reset
 * pageNum to 1 and request with the "Refresh" load type. A "LoadMore" request raises pageNum first
 * and appends what it receives. Requests are tagged with the fragment and cancelled in
 * onDestroyView. Tapping an item opens the seller detail screen with that merchant's id.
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

public class MineFocusSellerFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mine_focus_rv)
    EasyRecyclerView mineFocusRv;
    private RecyclerArrayAdapter<MineFocusInfo.DataBean.ListBean> adapter;
    /**
     * One-based page number sent with each request; refresh sets it to 1 and each load-more adds
     * one.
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
        // Each time the fragment becomes visible it reloads from page 1, which drops any pages
        // loaded earlier.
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
        // The fragment itself receives the adapter's load-more callback when the footer comes into
        // view.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        mineFocusRv.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SellerDetailActivity.class);
                // Only the merchant id is passed to the detail screen.
                intent.putExtra("mId", adapter.getItem(i).getMerchantInformationId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestSeller(final String load_type) {
        OkGo.get("https://www.api-host.example//api/mai/myFollow")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("type", 1)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("我的卖手", "onSuccess(): " + s);
                        MineFocusInfo info = new Gson().fromJson(s, MineFocusInfo.class);
                        // A 200 reply replaces the items on "Refresh" and appends them on
                        // "LoadMore".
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
                            // Other codes show the error view and keep pageNum as it is, so after
                            // a failed load-more the next one skips ahead one page.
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
                            // A failed refresh stops load-more and replaces the list with the
                            // error view.
                            adapter.stopMore();
                            mineFocusRv.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests tagged with this fragment so their callbacks cannot reach views
        // that no longer exist.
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
        pageNum++;
        requestSeller("LoadMore");
    }

}
