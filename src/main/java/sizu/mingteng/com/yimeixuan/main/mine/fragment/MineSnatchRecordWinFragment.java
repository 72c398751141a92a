/*
 * Shows the user's paged winning records and lets the user act on a row. onViewCreated only builds
 * the list and the refresh listeners. Data loads in onStart, and again on pull-to-refresh or
 * load-more, all through requestWin(), which appends successful rows to the list the adapter
 * shares. Clicks on two child buttons inside a row open one of two activities, each carrying that
 * row's indianaId. A failed reply steps the page counter back, and every reply stops both
 * spinners.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineSnatchRecordWinGetActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineSnatchRecordWinUpImgActivity;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineSnatchRecordWinAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.SnatchRecordWinInfo;
import sizu.mingteng.com.yimeixuan.model.network.Mine;

public class MineSnatchRecordWinFragment extends Fragment {
    @BindView(R.id.snatch_record_win_rv)
    RecyclerView snatchRecordWinRv;
    @BindView(R.id.snatch_record_win_refresh)
    TwinklingRefreshLayout snatchRecordWinRefresh;
    private MineSnatchRecordWinAdapter adapter;
    /**
     * The adapter is built on this list object, so clearing it or adding rows here changes what is
     * shown after notifyDataSetChanged().
     */
    private List<SnatchRecordWinInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. Load-more raises it, a failed reply lowers it
     * again without going below 1, and both onStart and refresh set it to 1.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_snatch_record_win, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first fetch is left to onStart, which comes after onViewCreated, so the adapter that
        // onStart notifies already exists.
        initRV();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including a return from the activities opened below. The rows
        // are cleared and the first page is fetched again, so the reply replaces the old rows.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        requestWin();
    }

    private void requestWin() {
        // Sends the current page and the token of the cached user, and passes the fragment itself
        // to the request helper.
        Mine.requestSnatchRecordWinData(this,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SnatchRecordWinInfo snatchRecordWinInfo=new Gson().fromJson(s,SnatchRecordWinInfo.class);
                // Code 200 appends the returned rows. Any other code shows the server's message
                // instead.
                if(snatchRecordWinInfo.getCode()==200){
                    list.addAll(snatchRecordWinInfo.getData().getList());
                    adapter.notifyDataSetChanged();
                } else{
                    Toast.makeText(getContext(), snatchRecordWinInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    // The requested page did not load, so the counter goes back one. For example,
                    // a failed load-more for page 3 leaves page at 2.
                    if (page > 1) {
                        page--;
                    }
                }
                // Both are stopped on each reply, because the same callback serves the first load,
                // refresh and load-more.
                snatchRecordWinRefresh.finishRefreshing();
                snatchRecordWinRefresh.finishLoadmore();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("中奖记录", "onError(): ");
                if (page > 1) {
                    page--;
                }
                snatchRecordWinRefresh.finishRefreshing();
                snatchRecordWinRefresh.finishLoadmore();
            }
        },page, CachePreferences.getUserInfo().getToken());
    }

    private void initRV() {
        snatchRecordWinRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineSnatchRecordWinAdapter(list);
        snatchRecordWinRv.setAdapter(adapter);
        // The position counts into the list the adapter shows, so list.get(position) is the record
        // of the clicked row. The two id checks are separate, and a click on any other child does
        // nothing.
        snatchRecordWinRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.snatch_record_win_shai){
                    Log.e("立即晒单", "onSimpleItemChildClick(): "+list.get(position).getIndianaId());
                    Intent intent=new Intent(getContext(), MineSnatchRecordWinUpImgActivity.class);
                    // The upload activity gets the value under the key "indianaId".
                    intent.putExtra("indianaId",list.get(position).getIndianaId());
                    startActivity(intent);
                }
                if(view.getId()==R.id.snatch_record_win_ling){
                    Log.e("立即领取", "onSimpleItemChildClick(): "+list.get(position).getIndianaId());
                    Intent intent=new Intent(getContext(), MineSnatchRecordWinGetActivity.class);
                    // The claim activity gets the same indianaId value, but under the key "id".
                    intent.putExtra("id",list.get(position).getIndianaId());
                    startActivity(intent);
                }
            }
        });
        snatchRecordWinRefresh.setHeaderView(new SinaRefreshView(getContext()));
        snatchRecordWinRefresh.setBottomView(new LoadingView(getContext()));
        snatchRecordWinRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting the page and emptying the rows before the request lets the page-1
                // reply replace the old rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestWin();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before requestWin() reads it, so the request asks for the
                // next page.
                page++;
                requestWin();
            }
        });
    }
}
