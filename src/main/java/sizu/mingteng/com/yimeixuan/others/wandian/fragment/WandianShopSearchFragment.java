/*
 * Shows shop search results in a paged, pull-to-refresh list that can be ordered by default or by
 * sales. A search key arrives over EventBus while the view exists. Each request goes through
 * search, which calls searchShop or searchShopBySales depending on which sort tab is selected.
 * Their callbacks fill the list that the adapter shares, and pageCount records the last page
 * loaded so that load-more can ask for the next one. lastSelected and inited stop a tab change
 * from repeating, or from starting a request before the view is ready.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianShopSearchResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ShopSearchRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianSearchMessage;

public class WandianShopSearchFragment extends Fragment {

    @BindView(R.id.wandian_search_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wandian_search_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.wandian_search_sortby_all)
    TextView sortbyAll;
    @BindView(R.id.wandian_search_sortby_sales)
    TextView sortbySales;
    private ShopSearchRcyAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; the callbacks change it in place and then
     * notify the adapter.
     */
    private List<WandianShopSearchResultBean.DataBean.ListBean> list = new ArrayList<>();

    private String searchKey;
    /**
     * Last page successfully loaded: a refresh sets it to 1 and each successful load-more adds 1,
     * so after a refresh the next load-more asks for page 2.
     */
    private int pageCount;
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Index of the selected sort tab, with -1 meaning none, so the first call to sortTypeSelected
     * always applies.
     */
    private int lastSelected = -1;
    /**
     * Stays false while initView runs, so the first tab selection does not start a search before
     * the adapter and refresh listener exist.
     */
    private boolean inited = false;

    private final int REFRESH = 0;
    private final int LOADMORE = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_search_shop, null);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so search keys are only received while the view
        // exists.
        EventBus.getDefault().register(this);
        initView();
        inited = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Resetting the tab list and the selection lets the next onCreateView rebuild them from
        // the newly bound views instead of appending stale ones.
        textViewList.clear();
        lastSelected = -1;
        inited = false;
    }

    public void initView() {
        // Order matters: index 0 is the default-order tab and index 1 the sales tab, matching the
        // indices that onClick passes to sortTypeSelected.
        textViewList.add(sortbyAll);
        textViewList.add(sortbySales);

        sortTypeSelected(0);

        adapter = new ShopSearchRcyAdapter(getActivity());
        adapter.setListBean(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));

        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // A failed request leaves pageCount unchanged, so the next load-more asks for the
                // same page again.
                search(LOADMORE, pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                search(REFRESH, 1);
            }
        });
    }

    /**
     * Colours the tab at index orange and the others gray, then restarts paging. Choosing the tab
     * that is already selected does nothing; once initialised, a change starts a first-page search
     * with the new ordering.
     */
    public void sortTypeSelected(int index) {
        if (index == lastSelected) {
            return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == index) {
                Log.e("WandianCommodityt: ", "select" + i);
                textViewList.get(i).setSelected(true);
                textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                textViewList.get(i).setSelected(false);
                textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.gray));
            }
        }
        lastSelected = index;
        pageCount = 0;

        if (inited) {
            search(REFRESH, 1);
        }
    }

    public void search(int action, int page) {
        // With no key yet, both indicators are stopped so a pull gesture does not spin forever.
        if (searchKey == null || searchKey.length() == 0) {
            refreshlayout.finishLoadmore();
            refreshlayout.finishRefreshing();
            return;
        }
        // The selected state set in sortTypeSelected, not a stored field, decides which endpoint
        // is called.
        if (sortbyAll.isSelected()) {
            searchShop(action, page);
        } else if (sortbySales.isSelected()) {
            searchShopBySales(action, page);
        }
    }

    public void searchShop(int action, int page) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Log.e("WandianShopSearc: ", body);
                WandianShopSearchResultBean bean = new Gson().fromJson(body, WandianShopSearchResultBean.class);
                if (bean.getCode() == 200) {
                    // A refresh replaces the list: it is cleared and the adapter told before the
                    // new items are added, then all of them are reported as inserted from 0, e.g.
                    // 10 results give notifyItemRangeInserted(0, 10).
                    if (action == REFRESH) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        list.addAll(bean.getData().getList());
                        pageCount = 1;
                        adapter.notifyItemRangeInserted(0, list.size());
                        refreshlayout.finishRefreshing();
                    } else {
                        // Load-more appends: with 10 items shown and 8 new ones, the insert is
                        // reported as range (10, 8).
                        int oldSize = list.size();
                        list.addAll(bean.getData().getList());
                        pageCount++;
                        adapter.notifyItemRangeInserted(oldSize, list.size() - oldSize);
                        refreshlayout.finishLoadmore();
                    }
                } else {
                    // A non-200 code finishes both indicators, because the callback does not track
                    // which one is running.
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();

            }
        };
        Wandian.searchDefault(getContext(), page, searchKey, 1, callback);
    }

    public void searchShopBySales(int action, int page) {
        StringCallback callback = new StringCallback() {

            @Override
            public void onSuccess(String body, Call call, Response response) {
                Log.e("WandianShopSearc: ", body);
                WandianShopSearchResultBean bean = new Gson().fromJson(body, WandianShopSearchResultBean.class);
                if (bean.getCode() == 200) {
                    // Handles refresh and load-more the same way as searchShop, except that the
                    // whole adapter is redrawn at the end instead of reporting an inserted range.
                    if (action == REFRESH) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        list.addAll(bean.getData().getList());
                        pageCount = 1;
                        refreshlayout.finishRefreshing();
                    } else {
                        list.addAll(bean.getData().getList());
                        pageCount++;
                        refreshlayout.finishLoadmore();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };

        Wandian.searchBySales(getContext(), page, searchKey, 1, 1, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearchMessage(WandianSearchMessage message) {
        // Only messages of type 1 apply here; they replace the key and reload page 1 with the
        // current ordering.
        if (message.getType() == 1) {
            searchKey = message.getSearchKey();
            search(REFRESH, 1);
        }
    }

    @OnClick({R.id.wandian_search_sortby_all, R.id.wandian_search_sortby_sales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wandian_search_sortby_all:
                sortTypeSelected(0);
                break;
            case R.id.wandian_search_sortby_sales:
                sortTypeSelected(1);
                break;
        }
    }
}
