/*
 * Shows a paged list of seller entries from the backend in a pull-to-refresh list that loads more
 * rows on scroll. Becoming visible or pulling down calls onRefresh, which resets pageNum to 1;
 * reaching the list end calls onLoadMore, which advances pageNum first; both go through
 * getSellerData, whose callback replaces or appends the adapter's items. pageNum is the one piece
 * of paging state both paths share, so failed load-more requests roll it back. Requests are tagged
 * with the fragment so onDestroyView can cancel those still pending.
 */
package sizu.mingteng.com.yimeixuan.others.seller.fragment;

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
import sizu.mingteng.com.yimeixuan.model.bean.seller.ImSellerInfo;
import sizu.mingteng.com.yimeixuan.others.seller.viewholder.DianzhuViewHolder;

public class RecruitFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recruit_recyclerview)
    EasyRecyclerView sellerRecyclerview;
    /**
     * Page the next request asks for, starting at 1; callers change it before sending the request,
     * not after the reply arrives.
     */
    private int pageNum = 1;
    private RecyclerArrayAdapter<ImSellerInfo.DataBean.ListBean> adapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sellhandhome_fragment_recruit, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests tagged with this fragment before the view is torn down, so their
        // callbacks do not work on a destroyed list.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list restarts at page 1, dropping any pages
        // loaded earlier.
        if (isVisibleToUser) {//页面可见，开始刷新
            onRefresh();
        }
    }

    /**
     * load_type is "Refresh" or "LoadMore"; any other value leaves the list unchanged on a 200 or
     * 500 reply. The request reads pageNum as it is at call time, and FIRST_CACHE_THEN_REQUEST
     * stores replies under one fixed cache key whatever the page number.
     */
    private void getSellerData(final String load_type) {
        OkGo.get("https://www.shopbackend.example//api/mai/dianList?page=" + pageNum).tag(this)
                .cacheKey("ImSellerDatacacheKey")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("SellerFragment", s);
                        ImSellerInfo imSellerInfo = new Gson().fromJson(s, ImSellerInfo.class);
                        // Code 200 carries a page of items; 500 is handled as no data (empty view
                        // on refresh, end of list on load-more); any other code is shown as an
                        // error.
                        if (imSellerInfo.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                // Clearing first keeps earlier pages from staying above the fresh
                                // page 1.
                                adapter.clear();
                                adapter.addAll(imSellerInfo.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(imSellerInfo.getData().getList());
                            }
                        } else if (imSellerInfo.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                sellerRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                // Ends the loading footer and swaps in the no-more footer for this
                                // page.
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            if (load_type.equals("LoadMore")) {
                                // Undoes the increment from onLoadMore so the next scroll asks for
                                // the same page again: pageNum 3 becomes 4, the reply fails, and
                                // it returns to 3.
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            sellerRecyclerview.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Request failure gets the same rollback as an unexpected code, and also
                        // stops the loading footer.
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        sellerRecyclerview.showError();
                    }
                });
    }

    /**
     * Needs sellerRecyclerview bound by ButterKnife first, so it runs from onViewCreated. It
     * builds the adapter getSellerData fills, with a DianzhuViewHolder for each row, shows a
     * progress view until data arrives, and registers this fragment as both the load-more and the
     * refresh listener.
     */
    private void initRecyclerView() {
        sellerRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ImSellerInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DianzhuViewHolder(parent);
            }
        };
        sellerRecyclerview.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        sellerRecyclerview.setRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; getSellerData's failure paths step it back.
        pageNum++;
        getSellerData("LoadMore");
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getSellerData("Refresh");
    }
}
