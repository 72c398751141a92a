/*
 * Shows one page-by-page list of support records, chosen by a status passed in when the fragment
 * is created. getInstance stores the status in the fragment arguments, onCreateView binds the
 * views and reads the status back, and onViewCreated sets up the list before the first request.
 * Each request sends the user token, the status and the current page, and a successful reply is
 * appended to the list the adapter shows. Pull-down refresh clears the list and starts again at
 * page 1, pull-up asks for the next page, and a failed request moves the page counter back.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineFinishDreamDreamOrderSupportAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamOrderSupportRecordInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class MineFreshOrderSupportRecordFragment extends Fragment {
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    private MineFinishDreamDreamOrderSupportAdapter adapter;
    /**
     * The adapter is built over this list, and every change to it is followed by a notify call so
     * the screen matches the data.
     */
    private List<FinishDreamDreamOrderSupportRecordInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request: it is set back to 1 on refresh, raised before
     * load-more and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Read from the arguments in onCreateView and sent unchanged with every request, so it picks
     * which records this list shows.
     */
    private int status;

    /**
     * Put the status in the arguments instead of a constructor so it survives when the system
     * recreates the fragment; onCreateView reads it back under the same "status" key.
     */
    public static MineFreshOrderSupportRecordFragment getInstance(int status) {
        MineFreshOrderSupportRecordFragment fragment = new MineFreshOrderSupportRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fresh_order_support_record, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is expected to be non-null here, so the fragment has to be created
        // through getInstance.
        status = getArguments().getInt("status");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRV has to run first because the request callbacks use adapter and fengRefresh, which
        // initRV sets up.
        initRV();
        initRequestData();
    }

    private void initRequestData() {
        MineNetWork.requestFreshSaleAlready(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("尝鲜预售-订单管理-支持记录", "onSuccess(): " + s);
                FinishDreamDreamOrderSupportRecordInfo info = new Gson().fromJson(s, FinishDreamDreamOrderSupportRecordInfo.class);
                // A reply counts as successful only when its code is 200; any other code shows the
                // server message instead.
                if (info.getCode() == 200) {
                    // Rows are appended, not replaced, so loaded pages build up; a refresh empties
                    // the list before it asks for page 1.
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whatever gesture started the request, so the
                // callback does not need to know whether it was a refresh or a load-more.
                fengRefresh.finishRefreshing();
                fengRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the increment from onLoadMore: if loading page 3 fails, page goes back to
                // 2, so the next pull-up asks for page 3 again; it never goes below 1.
                if (page > 1) {
                    page--;
                }
                fengRefresh.finishRefreshing();
                fengRefresh.finishLoadmore();
            }
        }, CachePreferences.getUserInfo().getToken(), status, page);
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineFinishDreamDreamOrderSupportAdapter(list);
        fengRv.setAdapter(adapter);

        fengRefresh.setHeaderView(new SinaRefreshView(getContext()));
        fengRefresh.setBottomView(new LoadingView(getContext()));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page and list are reset before the request so page 1 replaces the old rows
                // instead of adding to them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                initRequestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request because initRequestData reads page when it
                // builds the call.
                page++;
                initRequestData();
            }
        });
    }
}
