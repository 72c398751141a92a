/*
 * Shows a paged list of the user's records for currencyType 5 in an EasyRecyclerView with
 * pull-to-refresh and load-more. initRV sets up the adapter, its footers and the listeners.
 * onRefresh resets pageNum to 1 and onLoadMore advances it; both call requestExpenditure with a
 * load type that decides whether the returned page replaces or extends the list. Each time the
 * fragment becomes visible, it refreshes. Requests are tagged with the fragment and cancelled in
 * onDestroyView.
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
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.ExpenditureViewHolder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ExpenditureInfo;

public class TixianFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.expenditure_refresh)
    EasyRecyclerView expenditureRv;
    private View view;
    private RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean> adapter;
    /**
     * The next page to request, counting from 1; shared by refresh, load-more and the rollback in
     * onError.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * load_type must be "Refresh" or "LoadMore"; any other value leaves the list unchanged when
     * the reply has code 200.
     */
    private void requestExpenditure(final String load_type) {
        OkGo.<String>get("https://www.shop.example//api/user/booksByType")
                .tag(this)
                .params("page", pageNum)
                .params("currencyType", 5)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ExpenditureInfo info = new Gson().fromJson(s, ExpenditureInfo.class);
                        // Code 200 carries a page of data. Code 500 is treated as no data: an
                        // empty view on refresh, or the no-more footer on load-more. Any other
                        // code shows the error view.
                        if (info.getCode() == 200) {
                            if (load_type.equals("Refresh")) {
                                // Clearing before adding makes a refresh replace the list rather
                                // than append page 1 to it.
                                adapter.clear();
                                adapter.addAll(info.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(info.getData().getList());
                            }
                        } else if (info.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                expenditureRv.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            adapter.setError(R.layout.view_error);
                            expenditureRv.showError();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            // Rolling back keeps pageNum pointing at the last page that loaded. If
                            // loading page 3 fails, pageNum drops back to 2, and the next
                            // onLoadMore requests page 3 again.
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        expenditureRv.showError();
                    }
                });
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        expenditureRv.setLayoutManager(layoutManager);
        // Each row is built by an ExpenditureViewHolder; the adapter holds ListBean items from the
        // reply.
        adapter = new RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpenditureViewHolder(parent);
            }
        };
        // With progress, the recycler view shows a loading view until the first data or a state
        // change arrives.
        expenditureRv.setAdapterWithProgress(adapter);
        // Registers this fragment as the load-more listener, with view_more as the loading footer
        // and view_nomore shown once setNoMore applies.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // A pull gesture calls onRefresh, which goes through the same page-1 path as becoming
        // visible.
        expenditureRv.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestExpenditure("Refresh");
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        requestExpenditure("LoadMore");
    }

    @Override
    public void onDestroyView() {
        // Cancels any in-flight list request tagged with this fragment before the view and adapter
        // are torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
