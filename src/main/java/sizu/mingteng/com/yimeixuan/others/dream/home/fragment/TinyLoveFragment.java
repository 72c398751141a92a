/*
 * Shows a paged list of tiny-love entries with pull-down refresh and pull-up load-more, and no
 * banner. onCreateView only binds the views and builds tinyLoveCallback; the first request starts
 * from onStart, which calls startRefresh on the layout. The refresh listener sets action and calls
 * getData. The callback passes each parsed response to updateUI, which replaces or appends to
 * list, the list the adapter holds.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.bean.TinyLoveBean;
import sizu.mingteng.com.yimeixuan.others.dream.home.adapter.DreamTinyLoveAdapter;

public class TinyLoveFragment extends Fragment {

    @BindView(R.id.tinylove_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tinylove_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    private DreamTinyLoveAdapter adapter;
    private final int REFESH = 0;
    private final int LOADMORE = 1;
    /**
     * Stays -1 until a listener sets it; updateUI treats every value other than REFESH as a
     * load-more.
     */
    private int action = -1;
    /**
     * Starts at 0, so a load-more before any page has arrived asks for page 1 and appends it.
     */
    private int pageCount = 0;
    private List<TinyLoveBean.DataBean.ListBean> list = new ArrayList<>();
    private StringCallback tinyLoveCallback;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dream_fragment_tinylove, null);
        ButterKnife.bind(this, view);
        initView();
        // The callback is set here, before onStart starts the first refresh.
        initCallback();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment reloads page 1 and replaces the
        // list.
        refreshlayout.startRefresh();
    }

    private void initView() {
        adapter = new DreamTinyLoveAdapter(getActivity());
        adapter.setList(list);
        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With pageCount 2, load-more asks for page 3; refresh always asks for page 1.
                action = LOADMORE;
                getData(pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                action = REFESH;
                getData(1);
            }
        });
    }

    private void initCallback() {
        tinyLoveCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("TinyLoveFragment: ", s);
                TinyLoveBean bean = new Gson().fromJson(s, TinyLoveBean.class);
                updateUI(bean);
            }

            // A failed request stops both indicators and keeps list and pageCount.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
    }

    /**
     * Only code 200 changes list and pageCount. Both indicators stop for any code.
     */
    private void updateUI(TinyLoveBean bean) {
        if (bean.getCode() == 200) {
            // Example: with pageCount 3, a refresh returning 10 items leaves exactly those 10 and
            // sets pageCount to 1; a load-more would instead append them and make pageCount 4.
            if (action == REFESH) {
                list.clear();
                list.addAll(bean.getData().getList());
                pageCount = 1;
                adapter.notifyDataSetChanged();
            } else {
                list.addAll(bean.getData().getList());
                pageCount++;
                adapter.notifyDataSetChanged();
            }
        }
        refreshlayout.finishLoadmore();
        refreshlayout.finishRefreshing();
    }

    /**
     * Passes this fragment, the page and tinyLoveCallback to DreamNet.tinyLove.
     */
    private void getData(int page) {
        DreamNet.tinyLove(this, page, tinyLoveCallback);
    }

}
