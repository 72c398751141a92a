/*
 * Shows a paged list of 吉祥豆 expenditure records with pull-to-refresh and load-more. onViewCreated
 * sets up the RecyclerView and the refresh layout, then requests page 1 through
 * MineNetWork.requestPeasExpenditure. Each successful reply is parsed with Gson and its records
 * are appended to list, which the adapter displays. Refresh resets page to 1 and clears list
 * before requesting, and load-more increments page. Both the success and error callbacks end the
 * refresh and load-more animations.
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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineJiXiangDouExpendAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.JiXiangDouExpendInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class JiXiangDouTwoFragment extends Fragment {

    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    /**
     * The adapter is built on this same list instance, so changes here followed by
     * notifyDataSetChanged update the rows on screen.
     */
    private List<JiXiangDouExpendInfo.DataBean.ListBean> list = new ArrayList<>();
    private MineJiXiangDouExpendAdapter adapter;
    /**
     * The page number sent with the next request. It starts at 1 and goes up by one with each
     * load-more.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jixiangdou_two, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRV();
        // initRV must run first, because the success callback calls adapter.notifyDataSetChanged
        // and the adapter is created in initRV.
        requestData();
    }

    private void requestData() {
        MineNetWork.requestPeasExpenditure(this, CachePreferences.getUserInfo().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("支付记录", "onSuccess(): " + s);
                Gson gson = new Gson();
                JiXiangDouExpendInfo info = gson.fromJson(s, JiXiangDouExpendInfo.class);
                if (info.getCode() == 200) {
                    // Records are appended, not replaced. A list that starts fresh on refresh
                    // comes from the clear in onRefresh.
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                }

                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, a failed page 3 leaves page at 2, and the next load-more retries 3.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }
        });
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineJiXiangDouExpendAdapter(list);
        fengRv.setAdapter(adapter);

        fengRefresh.setHeaderView(new SinaRefreshView(getContext()));
        fengRefresh.setBottomView(new LoadingView(getContext()));
        //设置下拉刷新和上拉加载监听
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // Clearing and notifying before the request keeps the new page-1 rows from being
                // appended after the old ones.
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                requestData();
            }
        });
    }
}
