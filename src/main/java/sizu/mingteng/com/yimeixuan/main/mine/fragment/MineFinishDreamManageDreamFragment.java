/*
 * Shows the user's dreams as a paged, pull-to-refresh list and opens a notice or update screen
 * when a button inside a row is tapped. onCreateView inflates and binds the views, and
 * onViewCreated then sets up the refresh layout and adapter before asking for the first page. The
 * fragment and its adapter share listBeen: a pull-down resets page to 1, empties the list and
 * fetches again, while a pull-up moves to the next page and appends. The network callback fills
 * the list and stops both refresh indicators; on failure it steps the page counter back.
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
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFinishDreamDreamManageNoticeActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFinishDreamDreamManageUpdataActivity;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineFinishDreamDreamManageAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamManageInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class MineFinishDreamManageDreamFragment extends Fragment {

    @BindView(R.id.dream_manage_rv)
    RecyclerView dreamManageRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * The adapter holds this same list object, so adding to it or clearing it and then calling
     * notifyDataSetChanged is how rows change on screen; the child-click handler also reads rows
     * from it by position.
     */
    private List<FinishDreamDreamManageInfo.DataBean.ListBean> listBeen = new ArrayList<>();
    private MineFinishDreamDreamManageAdapter adapter;
    /**
     * Page number sent with every request; it starts at 1 and returns to 1 on each pull-down
     * refresh.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_dream_manage_dream,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRV();
        // Must run after initRV, because the callback uses adapter and refresh, and both are set
        // there.
        requestData();
    }

    private void requestData() {
        // Each request carries the token from the cached user info and the current page.
        MineNetWork.requestDreamDreManage(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("实现梦想-梦想管理",s);
                // On code 200 the returned rows are appended; any other code shows the server
                // message, and the "" prefix turns a null message into the text "null" instead of
                // failing.
                FinishDreamDreamManageInfo info = new Gson().fromJson(s, FinishDreamDreamManageInfo.class);
                if (info.getCode()==200) {
                    listBeen.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), ""+info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are finished whichever gesture started the request, so the
                // spinner that is showing always stops.
                refresh.finishLoadmore();
                refresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("实现梦想-梦想管理","onError(): ");
                // Undoes the increment from onLoadMore: if a pull-up moved page from 2 to 3 and
                // the request fails, page goes back to 2, and the next pull-up asks for page 3
                // again; page never goes below 1.
                if (page > 1) {
                    page = page - 1;
                }
                refresh.finishLoadmore();
                refresh.finishRefreshing();
            }
        },CachePreferences.getUserInfo().getToken(),page);

    }

    private void initRV() {
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // Emptying the list before the request keeps page 1 from being appended after rows
                // that are already shown; notifying right away stops the RecyclerView from drawing
                // rows that were removed.
                listBeen.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Appends the next page to the existing rows; onError rolls this back if the
                // request fails.
                page = page+1;
                requestData();
            }
        });
        dreamManageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineFinishDreamDreamManageAdapter(getContext(),listBeen);
        dreamManageRv.setAdapter(adapter);
        // Handles clicks on views inside a row, and i is the row's position in listBeen.
        dreamManageRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.finish_dream_dream_manage_notice:
                        Intent intent = new Intent(getContext(), MineFinishDreamDreamManageNoticeActivity.class);
                        // Both buttons pass the row's dream id, but under different extra keys:
                        // "nId" for the notice screen and "pId" for the update screen.
                        intent.putExtra("nId",listBeen.get(i).getDreamId());
                        startActivity(intent);
                        break;
                    case R.id.finish_dream_dream_manage_updata:
                        Intent intentup = new Intent(getContext(), MineFinishDreamDreamManageUpdataActivity.class);
                        intentup.putExtra("pId",listBeen.get(i).getDreamId());
                        startActivity(intentup);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
