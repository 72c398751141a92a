/*
 * Shows a paged, pull-to-refresh list of the current user's fresh-sale items, fetched through
 * MineNetWork with the cached token, with two buttons per row that open a notice screen or a
 * progress-update screen for that row. onViewCreated first builds the RecyclerView, adapter and
 * refresh listeners in initRV, then requests page 1. Every response is appended to the list the
 * adapter was given, followed by notifyDataSetChanged. Pull-down resets page to 1 and clears the
 * rows before requesting again, and pull-up increments page before requesting, so page always
 * names the last page asked for.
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
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFreshManageNoticeActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFreshManageUpdataActivity;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineFinishDreamDreamManageAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamManageInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class MineFreshSaleFreshManageFragment extends Fragment {

    @BindView(R.id.feng_rv)
    RecyclerView       fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;

    private MineFinishDreamDreamManageAdapter adapter;
    /**
     * Handed to the adapter in initRV; the fragment adds to it, clears it and indexes it by click
     * position, calling notifyDataSetChanged after each change.
     */
    private List<FinishDreamDreamManageInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page index sent with every request; onRefresh sets it to 1, onLoadMore raises it,
     * and a failed request above page 1 lowers it again.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fresh_manage, container, false);
        // Fields must be bound here, before onViewCreated, because initRV uses fengRv and
        // fengRefresh straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRV runs before the first request so adapter and fengRefresh are set when the
        // callback uses them.
        initRV();
        initRequestData();
    }

    /**
     * Fetches the page currently held in page and appends it; it never clears the list itself, so
     * a caller wanting a fresh list must clear first, as onRefresh does.
     */
    private void initRequestData() {
        MineNetWork.requestFreshSaleFreshManage(this, new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                Log.e("尝鲜管理", "onSuccess(): "+json );
                FinishDreamDreamManageInfo info = new Gson().fromJson(json, FinishDreamDreamManageInfo.class);
                // Only code 200 adds rows; any other code shows the server message, and the
                // getContext check skips the toast once the fragment is detached.
                if (info.getCode() == 200) {
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whether a refresh or a load-more started the
                // request, so whichever spinner is running ends.
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2 and
                // the next pull-up asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }
        }, CachePreferences.getUserInfo().getToken(), page);
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineFinishDreamDreamManageAdapter(getContext(), list);
        fengRv.setAdapter(adapter);
        fengRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into list, the same list the adapter was
                // built with.
                switch (view.getId()) {
                    case R.id.finish_dream_dream_manage_notice://公告
                        Intent intent = new Intent(getContext(), MineFreshManageNoticeActivity.class);
                        // The notice screen receives the row's dream id under the key nId.
                        intent.putExtra("nId", list.get(position).getDreamId());
                        startActivity(intent);
                        break;
                    case R.id.finish_dream_dream_manage_updata://更新进度
                        Intent intentup = new Intent(getContext(), MineFreshManageUpdataActivity.class);
                        intentup.putExtra("userId", list.get(position).getDreamId());
                        startActivity(intentup);
                        break;

                }

            }
        });
        fengRefresh.setHeaderView(new SinaRefreshView(getContext()));
        fengRefresh.setBottomView(new LoadingView(getContext()));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page and rows are reset before the request, otherwise page 1 would be appended
                // after the stale rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                initRequestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before requesting so initRequestData fetches the next page; onError
                // reverts it on failure.
                page += 1;
                initRequestData();
            }
        });
    }
}
