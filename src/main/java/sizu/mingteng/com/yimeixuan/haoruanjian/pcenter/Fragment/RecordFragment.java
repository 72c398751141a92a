/*
 * Shows a paged list of expenditure records, requested with the cached token and a currencyType
 * parameter fixed at 4, with pull-to-refresh and load-more. onRefresh resets pageNum to 1 and
 * onLoadMore increments it. Both then call requestExpenditure, whose load_type argument decides
 * whether the response replaces or extends the adapter's list. A failed load-more rolls pageNum
 * back, so the next attempt asks for the same page. The list also reloads whenever the fragment
 * becomes visible to the user.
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

public class RecordFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private View view;
    @BindView(R.id.expenditure_refresh)
    EasyRecyclerView expenditureRv;//数据的展现方式，上下拉刷新，下拉自动加载更多

    /**
     * One-based page sent to the server; shared by refresh and load-more, and kept in step with
     * what the adapter holds.
     */
    private int pageNum = 1;//当前页码
    //适配器
    private RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_electronic_volume_expenditure, container, false);
        ButterKnife.bind(this, view);
        initRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time this page becomes visible, the list reloads from page 1 through onRefresh.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * 发送支出记录请求
     *
     * @param load_type "Refresh" 或 "LoadMore"
     */
    private void requestExpenditure(final String load_type) {
        // Sends whatever pageNum currently holds, so callers set it before calling. The tag lets
        // onDestroyView cancel the request.
        OkGo.<String>get("https://api.example//api/user/booksByType")
                .tag(this)
                .params("page", pageNum)
                .params("currencyType", 4)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String string, Call call, Response response) {
                        ExpenditureInfo expenditureInfo = new Gson().fromJson(string, ExpenditureInfo.class);
                        if (expenditureInfo.getCode() == 200) {
                            // "Refresh" replaces the list and "LoadMore" appends to it; any other
                            // load_type string leaves the adapter untouched.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(expenditureInfo.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(expenditureInfo.getData().getList());
                            }
                        } else {
                            // Undoes the increment made in onLoadMore, so the same page is
                            // requested on the next attempt.
                            if (load_type.equals("LoadMore")) {
                                pageNum--;
                            }
                            //这些的错误界面都可以自己再设置
                            if (expenditureInfo.getCode() == 500) {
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

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        // On a network failure the loading footer is stopped first, then the error
                        // footer and error view are shown.
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        expenditureRv.showError();
                    }
                });
    }

    /**
     * 初始化ＲｅｃｙｃｌｅｒＶｉｅｗ
     */
    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        expenditureRv.setLayoutManager(layoutManager);
        //适配器
        adapter = new RecyclerArrayAdapter<ExpenditureInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpenditureViewHolder(parent);
            }
        };
        //支出记录评论没有类型 没有点击事件
        expenditureRv.setAdapterWithProgress(adapter);

        //设置视图
        adapter.setMore(R.layout.view_more, this);//站位，实际加载中为空
        adapter.setNoMore(R.layout.view_nomore);//站位，实际加载中没更多

        //刷新监听
        expenditureRv.setRefreshListener(this);
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        //下拉刷新,我们默认pageNum是１，所以刷新对应为初始化
        pageNum = 1;
        //发送请求
        requestExpenditure("Refresh");
    }

    /**
     * Called by the adapter when the footer appears. The page is increased before the request and
     * decreased again in requestExpenditure if the load fails.
     */
    @Override
    public void onLoadMore() {
        //上拉加载　页码++  发送请求获取支出记录
        pageNum++;
        //发送请求
        requestExpenditure("LoadMore");
    }
}
