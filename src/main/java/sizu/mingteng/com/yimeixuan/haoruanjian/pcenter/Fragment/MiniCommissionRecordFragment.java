/*
 * Shows a paged, pull-to-refresh list of commission records fetched from the getMiniCommission
 * endpoint with type 1, each row drawn by ExpenditureViewHolder. onRefresh, which also runs
 * whenever the fragment becomes visible, resets pageNum to 1 and replaces the list; onLoadMore
 * raises pageNum and appends the next page. Both funnel into requestExpenditure, where load_type
 * decides how a reply is applied. A failed load-more pauses the footer and keeps the loaded rows
 * visible, while a failed refresh replaces the list with the error view. Requests are tagged with
 * the fragment and cancelled when the view is destroyed.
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

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.ExpenditureViewHolder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ExpenditureInfo;

/**
 * 佣金记录
 *
 */

public class MiniCommissionRecordFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound by ButterKnife in onCreateView; null before the view exists.
     */
    @BindView(R.id.expenditure_refresh)
    EasyRecyclerView expenditureRv;

    /**
     * Built in initRV; the callbacks clear it, append rows and switch its footers.
     */
    private RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean> adapter;
    private View view;
    /**
     * Page sent with each request: 1 after refresh, plus one per load-more, minus one after a
     * failed load-more so that page is asked for again.
     */
    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_electronic_volume_expenditure, container, false);
        ButterKnife.bind(this, view);
        initRV();
        return view;
    }

    /**
     * Each time the fragment is shown to the user, the list reloads from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * load_type is "Refresh" or "LoadMore"; other values change nothing on a 200 or 500 reply.
     */
    private void requestExpenditure(final String load_type) {

        OkGo.get("https://www.app-server.example//api/user/getMiniCommission")
                .tag(this)
                .params("page", pageNum)
                .params("type", 1)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // The JSON code field picks the branch: 200 carries rows, 500 means no
                        // rows, any other code is an error.
                        ExpenditureInfo info = new Gson().fromJson(result, ExpenditureInfo.class);
                        if (info.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                // Clearing first makes a refresh replace the old rows instead of
                                // appending page 1 again.
                                adapter.clear();
                                adapter.addAll(info.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(info.getData().getList());
                            }
                        } else if (info.getCode() == 500) {
                            // No rows on refresh shows the empty view; on load-more it stops
                            // paging and shows the no-more footer.
                            if (load_type.equals("Refresh")) {
                                expenditureRv.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            // Any other code shows the error footer and the full error view for
                            // both load types.
                            adapter.setError(R.layout.view_error);
                            expenditureRv.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Stopping and setting the error footer apply to both load types before
                        // the branch below picks how visible the failure is.
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        if (load_type.equals("LoadMore")) {
                            // For example, a failed page 3 sets pageNum back to 2, and pauseMore
                            // leaves the loaded rows in place with the error footer, so the next
                            // load-more asks for page 3 again.
                            pageNum -= 1;
                            adapter.pauseMore();
                        } else {
                            // A failed refresh has no rows worth keeping, so the whole list gives
                            // way to the error view.
                            expenditureRv.showError();
                        }
                    }
                });
    }

    /**
     * Adds a progress view until the first data arrives, a load-more footer calling onLoadMore, a
     * no-more footer and the swipe listener calling onRefresh.
     */
    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        expenditureRv.setLayoutManager(layoutManager);
        expenditureRv.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpenditureViewHolder(parent);
            }
        });
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        expenditureRv.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestExpenditure("Refresh");
    }

    @Override
    public void onLoadMore() {
        pageNum += 1;
        requestExpenditure("LoadMore");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops replies from reaching the callbacks once the view is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
