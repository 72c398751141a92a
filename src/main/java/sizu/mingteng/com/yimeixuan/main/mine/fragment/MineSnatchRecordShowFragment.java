/*
 * Shows a paged list of records fetched through Mine.requestSnatchRecordShowData with the current
 * page and the cached user's token. The first page is requested directly in onViewCreated; after
 * that, pull-to-refresh resets the page and clears the list, and load-more moves to the next page.
 * Code 200 appends rows to the list shared with the adapter, any other code or a network error
 * moves the page back, and every response finishes both spinners.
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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineSnatchRecordShowAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.SnatchRecordShowInfo;
import sizu.mingteng.com.yimeixuan.model.network.Mine;

/**
 * 晒单记录
 */

public class MineSnatchRecordShowFragment extends Fragment {
    @BindView(R.id.snatch_record_show_rv)
    RecyclerView snatchRecordShowRv;
    @BindView(R.id.snatch_record_show_refresh)
    TwinklingRefreshLayout snatchRecordShowRefresh;
    /**
     * Shared with the adapter by reference, so it is only cleared or appended to, never replaced.
     */
    private List<SnatchRecordShowInfo.DataBean.ListBean> list = new ArrayList<>();
    private MineSnatchRecordShowAdapter adapter;
    /**
     * Current page, starting at 1; lowered again when a page above 1 fails, so the next load-more
     * retries it.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_snatch_record_show, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRV();
        // The first load is called directly here; every later load comes from the refresh layout's
        // listener.
        requestShow();
    }

    /**
     * 请求晒单数据
     */
    private void requestShow() {
        // page is read when this call is made, so onLoadMore must raise it before calling
        // requestShow; the token is read from the cached user each time.
        Mine.requestSnatchRecordShowData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("晒单记录", "onSuccess(): " + s);
                SnatchRecordShowInfo info = new Gson().fromJson(s, SnatchRecordShowInfo.class);
                if (info.getCode() == 200) {

                    // Appends, because refresh has already emptied the list; each load-more adds
                    // its page below the earlier ones.
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                    // A rejected page is rolled back just like a failed one: page 2 is refused,
                    // page returns to 1, and the next load-more asks for 2 again.
                    if (page > 1) page--;
                }
                // Both spinners are finished on every response, since either gesture may have
                // started the call.
                snatchRecordShowRefresh.finishLoadmore();
                snatchRecordShowRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page > 1) page--;
                snatchRecordShowRefresh.finishLoadmore();
                snatchRecordShowRefresh.finishRefreshing();
            }
        }, page, CachePreferences.getUserInfo().getToken());
    }

    private void initRV() {
        snatchRecordShowRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineSnatchRecordShowAdapter(list);
        snatchRecordShowRv.setAdapter(adapter);

        snatchRecordShowRefresh.setHeaderView(new SinaRefreshView(getContext()));
        snatchRecordShowRefresh.setBottomView(new LoadingView(getContext()));
        snatchRecordShowRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page, list and adapter are reset before the request, so no old rows remain while
                // page 1 is pending.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestShow();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request because requestShow reads page when it builds the
                // call.
                page++;
                requestShow();
            }
        });
    }
}
