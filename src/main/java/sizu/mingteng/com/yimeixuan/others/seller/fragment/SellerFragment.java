/*
 * Shows a paged list of seller entries in a pull-to-refresh list with scroll-to-load-more,
 * fetching one page per request with no response cache. onRefresh resets pageNum to 1 and
 * onLoadMore advances it, then both call getSellerData, whose callback clears and refills the
 * adapter or appends to it. On a load-more that ends in error or the code 500 reply, pageNum steps
 * back, so the counter tracks the last page actually loaded. Requests carry the fragment as tag
 * and are cancelled when its view is destroyed.
 */
package sizu.mingteng.com.yimeixuan.others.seller.fragment;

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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.ImSellerInfo;
import sizu.mingteng.com.yimeixuan.others.seller.viewholder.MaishouViewHolder;

public class SellerFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.seller_recyclerview)
    EasyRecyclerView sellerRecyclerview;
    /**
     * Page number sent with the next request; 1 is the first page.
     */
    private int pageNum = 1;
    private RecyclerArrayAdapter<ImSellerInfo.DataBean.ListBean> adapter;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sellhandhome_fragment_seller, container, false);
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
        // Drops the requests tagged with this fragment before the view and its list go away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 whenever the page becomes visible, replacing what was shown.
        if (isVisibleToUser) {//页面可见，开始刷新
            onRefresh();
        }

    }

    /**
     * load_type selects replace ("Refresh") or append ("LoadMore"); other values change nothing on
     * a 200 or 500 reply. The page sent is the current pageNum, already set by onRefresh or
     * onLoadMore.
     */
    private void getSellerData(final String load_type) {
        OkGo.get("https://www.shopbackend.example//api/mia/mielist?page=" + pageNum).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImSellerInfo imSellerInfo = new Gson().fromJson(s, ImSellerInfo.class);
                        // 200 means a page of items; 500 means nothing to show; any other code is
                        // treated as a server error.
                        if (imSellerInfo.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                // Clear before adding so a refresh shows only page 1.
                                adapter.clear();
                                adapter.addAll(imSellerInfo.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(imSellerInfo.getData().getList());
                            }
                        } else if (imSellerInfo.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                sellerRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                // Unlike the error branches this runs on a normal "no data" reply:
                                // pageNum 5 set by onLoadMore returns to 4, the last page that
                                // held items.
                                pageNum--;
                                // Stops the loading footer and shows the no-more footer.
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            if (load_type.equals("LoadMore")) {
                                // Rolls back the onLoadMore increment so the same page is asked
                                // for next time; a refresh needs no rollback since it resets to 1.
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            sellerRecyclerview.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failure follows the same path as an unexpected code, plus
                        // stopping the loading footer so it does not stay stuck.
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
     * Called from onViewCreated, after ButterKnife has bound sellerRecyclerview. Creates the
     * adapter read by getSellerData with MaishouViewHolder rows, shows a progress view until the
     * adapter gets data, and makes this fragment the load-more and the refresh listener.
     */
    private void initRecyclerView() {
        sellerRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ImSellerInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MaishouViewHolder(parent);
            }
        };
        sellerRecyclerview.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        sellerRecyclerview.setRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        // Reset before the request so the refresh fetches the first page.
        pageNum = 1;
        getSellerData("Refresh");
    }

    @Override
    public void onLoadMore() {
        // Incremented first so the request asks for the following page; failures in getSellerData
        // decrement it.
        pageNum++;
        getSellerData("LoadMore");
    }
}
