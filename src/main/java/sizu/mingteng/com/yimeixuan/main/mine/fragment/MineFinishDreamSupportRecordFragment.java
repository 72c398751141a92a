/*
 * Shows a paged, pull-to-refresh list of support records for one status value taken from the
 * fragment's arguments. getInstance stores the status in a Bundle, and onCreateView reads it back
 * before onViewCreated sends the first request, so every request carries it. The fragment and its
 * adapter share one list: a pull-down resets page to 1, clears the list and fetches again, while a
 * pull-up asks for the next page and appends. On failure the page counter is stepped back, so the
 * next pull-up asks for the same page again.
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

public class MineFinishDreamSupportRecordFragment extends Fragment {

    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    private MineFinishDreamDreamOrderSupportAdapter adapter;
    private List<FinishDreamDreamOrderSupportRecordInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Read from the arguments in onCreateView; MineFinishDreamManageOrderFragment creates this
     * fragment with status 0.
     */
    private int status;
    private int page = 1;

    /**
     * Builds the fragment with its status in the arguments; onCreateView reads it from there, so
     * creating the fragment some other way leaves getArguments() null.
     */
    public static MineFinishDreamSupportRecordFragment getInstance(int status){
        MineFinishDreamSupportRecordFragment fragment = new MineFinishDreamSupportRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_dream_support_record, container, false);
        ButterKnife.bind(this,view);
        // Read here, before onViewCreated sends the first request, so status is set when it is
        // sent.
        status = getArguments().getInt("status");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("支持记录","onStart(): ");


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        initRV();
        // Must come after initRV, because the callback uses adapter and fengRefresh.
        initRequestData();
    }

    private void initRequestData() {
        // Each request sends the cached user token, the status filter and the current page.
        MineNetWork.bossOrders_url(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("支持记录","onSuccess(): " + s);
                FinishDreamDreamOrderSupportRecordInfo info = new Gson().fromJson(s, FinishDreamDreamOrderSupportRecordInfo.class);
                // On code 200 the rows are appended to the shared list; otherwise the server
                // message is shown, but only while a context is still attached.
                if (info.getCode()==200) {
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), ""+info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                fengRefresh.finishRefreshing();
                fengRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the pull-up increment: a failed request for page 3 sets page back to 2,
                // so the next pull-up asks for page 3 again; page never goes below 1.
                if (page > 1) {
                    page = page - 1;
                }
                fengRefresh.finishRefreshing();
                fengRefresh.finishLoadmore();
            }
        },CachePreferences.getUserInfo().getToken(),status,page);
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
                page = 1;
                // Clearing before the request keeps refreshed page-1 rows from being added after
                // the old ones.
                list.clear();
                adapter.notifyDataSetChanged();
                initRequestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page = page+1;
                initRequestData();
            }
        });
    }
}
