/*
 * Shows a paged list of recruit entries in a pull-to-refresh list that loads more on scroll,
 * parsed into ImStorerInfo rows. onRefresh sets pageNum to 1 and onLoadMore moves it forward; both
 * then call getInterStorerData, whose callback replaces the adapter's items on refresh or appends
 * them on load-more. Failed load-more requests move pageNum back one, so the same page is asked
 * for on the next scroll. The fragment tags its requests and cancels them in onDestroyView.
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.ImStorerInfo;
import sizu.mingteng.com.yimeixuan.others.seller.viewholder.StorerViewHolder;

public class StorerFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.storer_recyclerview)
    EasyRecyclerView storerRecyclerview;
    /**
     * Page the next request fetches; starts at 1 and is set before each request is sent.
     */
    private int pageNum = 1;
    private RecyclerArrayAdapter<ImStorerInfo.DataBean.ListBean> adapter;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sellhandhome_fragment_storer, container, false);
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
        // Cancels this fragment's tagged requests so none complete against a destroyed view.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible page always restarts from page 1, discarding rows loaded before.
        if (isVisibleToUser) {//页面可见，开始刷新
            onRefresh();
        }

    }

    /**
     * load_type is "Refresh" (replace the list) or "LoadMore" (append); other values leave the
     * list alone on a 200 or 500 reply. With FIRST_CACHE_THEN_REQUEST the reply is cached under
     * one fixed key, the same for every page number.
     */
    private void getInterStorerData(final String load_type) {
        OkGo.get("https://www.shopbackend.example//api/recruit/lists?page=" + pageNum).tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("ImStorerDatacacheKey")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImStorerInfo imStorerInfo = new Gson().fromJson(s, ImStorerInfo.class);
                        // 200 carries items; 500 is shown as empty on refresh or as end of list on
                        // load-more; any other code becomes the error view.
                        if (imStorerInfo.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                // Clearing first keeps rows from earlier pages out of a refreshed
                                // list.
                                adapter.clear();
                                adapter.addAll(imStorerInfo.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(imStorerInfo.getData().getList());
                            }
                        } else if (imStorerInfo.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                storerRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                // Ends the loading footer and shows the no-more footer after a 500
                                // on load-more.
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            if (load_type.equals("LoadMore")) {
                                // Returns pageNum to the page before onLoadMore's increment: 2
                                // became 3, the reply failed, and it is 2 again, so the next
                                // scroll retries page 3.
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            storerRecyclerview.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failed request: rolls back a load-more like an unexpected code does, and
                        // also stops the loading footer.
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        storerRecyclerview.showError();
                    }
                });
    }

    /**
     * Runs from onViewCreated once ButterKnife has bound storerRecyclerview. Sets up the adapter
     * getInterStorerData fills, with StorerViewHolder for each row, shows a progress view until
     * data arrives, and registers this fragment for load-more and pull-to-refresh.
     */
    private void initRecyclerView() {
        storerRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ImStorerInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StorerViewHolder(parent);
            }
        };
        storerRecyclerview.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        storerRecyclerview.setRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        // Reset first so the refresh request sends page 1.
        pageNum = 1;
        getInterStorerData("Refresh");
    }

    @Override
    public void onLoadMore() {
        // Moved forward before the request; getInterStorerData's failure paths move it back.
        pageNum++;
        getInterStorerData("LoadMore");
    }
}
