/*
 * Shows a paged list of records fetched with the cached user's token and currencyType 3, with each
 * row drawn by ExpenditureViewHolder. onRefresh, which runs on visibility or pull-down, resets
 * pageNum to 1, and onLoadMore, which runs when the footer is reached, advances it. Both call
 * requestExpenditure, and its callback picks among replacing rows, appending rows, the empty view,
 * the no-more footer and the error view, based on the response code and load type. Requests are
 * tagged with the fragment and cancelled in onDestroyView.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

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
// OkGo.getInstance().cancelTag is used in onDestroyView.

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.ExpenditureViewHolder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ExpenditureInfo;

public class MjbShouzhiFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.expenditure_refresh)
    EasyRecyclerView expenditureRv;
    private RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean> adapter;
    private View view;
    /**
     * Next page to fetch: reset to 1 by onRefresh and raised before each load-more request, so
     * after one load-more it holds 2.
     */
    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_electronic_volume_expenditure, container, false);
        // initRV depends on expenditureRv, so binding must happen first.
        ButterKnife.bind(this, view);
        initRV();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always triggers a fresh page-1 load rather than keeping rows already
        // shown.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * 加载一页记录，load_type 为 "Refresh" 或 "LoadMore"
     */
    private void requestExpenditure(final String load_type) {
        // The current pageNum goes into the query, so onRefresh and onLoadMore update it before
        // calling.
        OkGo.<String>get("https://www.api-host.example//api/user/booksByType")
                .tag(this)
                .params("page", pageNum)
                .params("currencyType", 3)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ExpenditureInfo info = new Gson().fromJson(s, ExpenditureInfo.class);
                        if (info.getCode() == 200) {
                            // With code 200, a refresh clears existing rows before adding page 1,
                            // and a load-more appends after them.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(info.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(info.getData().getList());
                            }
                        } else if (info.getCode() == 500) {
                            // Code 500 means no rows here: an initial load shows the empty view,
                            // and a later page stops load-more and shows the no-more footer.
                            if (load_type.equals("Refresh")) {
                                expenditureRv.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            // Any other response code puts the whole list into its error view.
                            adapter.setError(R.layout.view_error);
                            expenditureRv.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure, load-more is stopped for both load types, and the footer's
                        // error layout is set.
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        if (load_type.equals("LoadMore")) {
                            // Undoing the increment keeps pageNum pointing at the last page that
                            // loaded: a failed request for page 4 leaves it at 3.
                            --pageNum;
                        } else {
                            // A failed refresh replaces the list with its error view.
                            expenditureRv.showError();
                        }
                    }
                });

    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        expenditureRv.setLayoutManager(layoutManager);
        // The adapter only creates row holders; rows come from the request callback.
        adapter = new RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpenditureViewHolder(parent);
            }
        };
        // setAdapterWithProgress shows a progress view until the adapter first gets data or
        // another state is shown.
        expenditureRv.setAdapterWithProgress(adapter);

        // Makes this fragment the load-more listener, so reaching the footer calls onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        expenditureRv.setRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with this fragment, so their callbacks do not run
        // against a destroyed view.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestExpenditure("Refresh");
    }

    @Override
    public void onLoadMore() {
        ++pageNum;
        requestExpenditure("LoadMore");
    }
}
