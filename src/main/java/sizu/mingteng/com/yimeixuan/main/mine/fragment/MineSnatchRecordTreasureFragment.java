/*
 * Shows the user's paged treasure records in a RecyclerView wrapped in a pull-to-refresh layout.
 * onCreateView inflates the layout and binds the views, and onViewCreated sets up the list and
 * refresh listeners before fetching page 1. Pull-to-refresh resets to page 1 and empties the rows,
 * while load-more asks for the next page. Each reply is parsed with Gson: on success its rows are
 * appended to the shared list, and on failure the page counter is stepped back. Both refresh
 * spinners are then stopped.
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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineSnatchRecordTreasureAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.SnatchRecordTreasureInfo;
import sizu.mingteng.com.yimeixuan.model.network.Mine;

public class MineSnatchRecordTreasureFragment extends Fragment {
    @BindView(R.id.snatch_record_treasure_rv)
    RecyclerView snatchRecordTreasureRv;
    @BindView(R.id.snatch_record_treasure_refresh)
    TwinklingRefreshLayout snatchRecordTreasureRefresh;
    private MineSnatchRecordTreasureAdapter adapter;
    /**
     * The adapter is built on this same list object, so rows added or cleared here appear once
     * notifyDataSetChanged() is called.
     */
    private List<SnatchRecordTreasureInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. Load-more raises it before the request and a
     * failed reply lowers it again, never below 1. For example, load-more from 2 asks for page 3,
     * and an error brings it back to 2.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_snatch_record_treasure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRV() has to run first, because the reply callback uses the adapter and the refresh
        // layout that it creates.
        initRV();
        requestTreasure();
    }

    private void requestTreasure() {
        // Sends the current page and the token of the cached user, and passes the fragment itself
        // to the request helper.
        Mine.requestTreasureData(this,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("我的夺宝记录", "onSuccess(): "+s );
                SnatchRecordTreasureInfo snatchRecordTreasureInfo=new Gson().fromJson(s,SnatchRecordTreasureInfo.class);
                // Only code 200 counts as success. Any other code shows the server's message as a
                // toast.
                if(snatchRecordTreasureInfo.getCode()==200){
                    list.addAll(snatchRecordTreasureInfo.getData().getList());
                    adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getContext(), snatchRecordTreasureInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    // The failed page was never loaded, so the counter is stepped back and the
                    // next load-more asks for the same page again.
                    if (page > 1) {
                        page--;
                    }
                }
                // Both finish calls run whether a refresh or a load-more started the request, so
                // whichever spinner is showing stops.
                snatchRecordTreasureRefresh.finishRefreshing();
                snatchRecordTreasureRefresh.finishLoadmore();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("我的夺宝记录", "onError(): ");
                if (page > 1) {
                    page--;
                }
                snatchRecordTreasureRefresh.finishRefreshing();
                snatchRecordTreasureRefresh.finishLoadmore();
            }
        },page, CachePreferences.getUserInfo().getToken());
    }

    private void initRV() {
        snatchRecordTreasureRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineSnatchRecordTreasureAdapter(list);
        snatchRecordTreasureRv.setAdapter(adapter);
        snatchRecordTreasureRefresh.setHeaderView(new SinaRefreshView(getContext()));
        snatchRecordTreasureRefresh.setBottomView(new LoadingView(getContext()));
        snatchRecordTreasureRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The old rows are dropped before the request, so the reply for page 1 replaces
                // them rather than adding to them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestTreasure();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before requestTreasure() reads it, so the request asks for
                // the next page.
                page++;
                requestTreasure();
            }
        });
    }
}
