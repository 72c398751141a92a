/*
 * Shows a paged list of account records for the logged-in user, with pull-to-refresh and
 * load-more. Each time the fragment becomes visible, and on every pull, onRefresh resets to page 1
 * and replaces the list; onLoadMore asks for the next page and appends it. requestExpenditure
 * turns code 200 into list data, code 500 into an empty or no-more state, and any other code or a
 * network error into the error view. pageNum is shared by both paths, and pending requests are
 * cancelled by tag when the view is destroyed.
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

//收银
public class CashRegisterFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root view returned from onCreateView.
     */
    private View view;
    @BindView(R.id.expenditure_refresh)
    EasyRecyclerView expenditureRv;
    /**
     * Built once in initRV; the request callbacks clear and fill it.
     */
    private RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean> adapter;
    /**
     * 1-based page number sent with each request.
     */
    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_electronic_volume_expenditure, container, false);
        // Must precede initRV, which uses the bound EasyRecyclerView.
        ButterKnife.bind(this, view);
        initRV();
        return view;
    }

    /**
     * Becoming visible always reloads from page 1, so switching back to this page shows fresh
     * data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //刷新数据
            onRefresh();
        }
    }

    //请求数据
    private void requestExpenditure(final String load_type) {
        // Sends pageNum, the two fixed filter values and the user token; tag(this) is what
        // onDestroyView cancels.
        OkGo.get("https://www.shopserver.example//api/user/booksByType")
                .tag(this)
                .params("page", pageNum)
                .params("currencyType", 3)
                .params("modular", 18)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        ExpenditureInfo info = new Gson().fromJson(s, ExpenditureInfo.class);

                        if (info.getCode() == 200) {
                            // Refresh replaces the content; LoadMore appends. A load_type other
                            // than these two changes nothing.
                            if (load_type.equals("Refresh")) {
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
                            // Other codes undo the page step of a load-more: pageNum goes from 3
                            // back to 2, so the next load-more asks for page 3 again.
                            if (load_type.equals("LoadMore")) {
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            expenditureRv.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        expenditureRv.showError();

                    }
                });
    }

    //初始化
    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        expenditureRv.setLayoutManager(layoutManager);
        // Anonymous adapter whose only job is to create an ExpenditureViewHolder for each row.
        adapter = new RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpenditureViewHolder(parent);
            }
        };
        // Shows a progress view until the adapter receives data.
        expenditureRv.setAdapterWithProgress(adapter);
        // Registers this fragment as the load-more listener, with the footer shown while the next
        // page loads.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Pull-to-refresh calls onRefresh on this fragment.
        expenditureRv.setRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests first, so their callbacks do not touch views that are being
        // destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1.
        pageNum = 1;
        requestExpenditure("Refresh");
    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented before the request and rolled back if it fails, so the next
        // attempt asks for the same page.
        pageNum++;
        requestExpenditure("LoadMore");
    }
}
