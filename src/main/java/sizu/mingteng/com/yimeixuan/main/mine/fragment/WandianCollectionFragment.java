/*
 * Shows the user's collection from the server in a RecyclerView one page at a time, with pull-down
 * refresh and pull-up load-more. The page counter and the listBeen list are the shared state.
 * Refresh resets page to 1 and empties the list, and load-more increments page. Each reply either
 * appends its items or steps page back by one. Every request is tagged with the fragment, so
 * onDestroyView can cancel outstanding calls before the bound views are released.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Context;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineCollectionAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineCollectionInfo;

public class WandianCollectionFragment extends Fragment {


    @BindView(R.id.collection_rv)
    RecyclerView collectionRv;
    @BindView(R.id.collection_refresh)
    TwinklingRefreshLayout collectionRefresh;
    private Context context;
    /**
     * Next page to ask for, starting at 1. The failure paths decrement it only while it is above
     * 1, so they never take it below 1.
     */
    private int page = 1;
    private MineCollectionAdapter adapter;
    /**
     * Items from every page loaded so far, in arrival order; cleared on view creation and on
     * refresh.
     */
    private List<MineCollectionInfo.DataBean.ListBean> listBeen = new ArrayList<>();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wandian_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Reset here because the fragment instance and its fields can outlive its view. Without
        // this, a recreated view would resume at an old page with stale items.
        page = 1;
        listBeen.clear();
        requestCollection();
        initRV();
        return view;
    }

    //网络请求
    private void requestCollection() {
        // Sends the saved user token and the current page; tag(this) lets onDestroyView cancel the
        // call.
        OkGo.<String>get("https://www.app-server.example//api/commoditycollection/myCollection")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("我的收藏", "onSuccess(): " + s);
                        loadCollection(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment from onLoadMore. A failed request for page 3 leaves
                        // page at 2, so the next pull-up asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped because the request may have come from
                        // either gesture.
                        collectionRefresh.finishLoadmore();
                        collectionRefresh.finishRefreshing();
                    }
                });
    }

    private void loadCollection(String s) {
        // Parses the whole body with Gson. Any code other than 200 counts as a failure and its
        // message is shown.
        MineCollectionInfo mineCollectionInfo = new Gson().fromJson(s, MineCollectionInfo.class);
        if (mineCollectionInfo.getCode() == 200) {
            // Appends rather than replaces, so earlier pages stay in the list; refresh clears the
            // list before asking for page 1.
            listBeen.addAll(mineCollectionInfo.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            if (page > 1) {
                page--;
            }
            Toast.makeText(context, mineCollectionInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so the header or footer animation ends whatever the code was.
        collectionRefresh.finishLoadmore();
        collectionRefresh.finishRefreshing();
    }

    private void initRV() {
        collectionRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineCollectionAdapter(context, listBeen);
        collectionRv.setAdapter(adapter);
        // The header view serves pull-down refresh and the bottom view serves pull-up load-more.
        collectionRefresh.setHeaderView(new SinaRefreshView(context));
        collectionRefresh.setBottomView(new LoadingView(context));
        collectionRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clears before the request so the page-1 reply lands in an empty list. Notifying
                // now also blanks the screen while loading.
                page = 1;
                listBeen.clear();
                adapter.notifyDataSetChanged();
                requestCollection();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances first, then requests; onError or a non-200 code moves page back.
                page++;
                requestCollection();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this fragment's requests before unbinding, so no callback reaches
        // collectionRefresh after its field is set to null.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
