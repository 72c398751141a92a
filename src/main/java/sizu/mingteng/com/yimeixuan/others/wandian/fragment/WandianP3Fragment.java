/*
 * Shows a two-column product grid with a banner row and a top list, fed by one of two paged
 * endpoints chosen by the adapterType argument. commodityList is shared with OtherAdapter2, so
 * each change to it is followed by a notify call on the adapter. A load runs the first time the
 * fragment becomes visible after its view exists. It runs again on pull-to-refresh, load-more, the
 * reload button or forceToRefresh, while needLoadData blocks repeat loads on later visibility
 * changes until onDestroy. TwinklingRefreshLayout drives the gestures, and LoadingLayout shows the
 * success, empty, error or no-network state.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.MonopolyBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.Constants;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.OtherAdapter2;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class WandianP3Fragment extends BaseFragment {


    @BindView(R.id.wandian_other_recyclerview)
    RecyclerView xRecyclerview;
    @BindView(R.id.wandian_other_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private ActivityUtils activityUtils;
    private boolean isPrepared;
    /**
     * Last page loaded successfully, 0 before any load. Load-more asks for pagecount + 1 and
     * raises it only on success, so a failed page is requested again.
     */
    protected int pagecount = 0;
    protected final int REFRESH = 0;
    protected final int LOADMORE = 1;
    private boolean needLoadData = true;
    protected OtherAdapter2 adapter;
    /**
     * The same list object is handed to the adapter in initView, so it is changed in place and
     * never reassigned.
     */
    protected List<MonopolyBean.DataBean.ListBean> commodityList=new ArrayList<>();
    /**
     * Falls back to 1 when the argument is absent; it selects both the adapter layout and the
     * endpoint used by get.
     */
    private int adapterType;


    public static WandianP3Fragment getInstance(int adapterType) {
        WandianP3Fragment fragment = new WandianP3Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("adapterType", adapterType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is ready before initView builds the adapter with it.
        adapterType = getArguments().getInt("adapterType", 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandianp3_fragment_other, container, false);
        ButterKnife.bind(this, view);
        activityUtils = new ActivityUtils(this);
        // Marks the view as ready. setUserVisibleHint can run before onCreateView, and it does not
        // load until this flag is set.
        isPrepared = true;
        initView();
        return view;
    }

    public void forceToRefresh() {
        // Posts the reload 300 ms later on the calling thread's looper, then fetches the banner
        // and page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initBanner();
                get(REFRESH, 1);
            }
        }, 300);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only updates the status view when offline; no request is made here.
        if (!MeiJiaoApplication.isNetworkAvailable(getActivity())) {
            loading.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once per view: the first success clears needLoadData, so switching away and back
        // does not reload.
        if (isVisibleToUser && isPrepared && needLoadData) {
            initBanner();
            get(REFRESH, 1);
        }
    }

    /**
     * 初始化View
     */
    public void initView() {
        // The reload button refetches page 1 only; the banner is not requested again.
        loading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                get(REFRESH, 1);
            }
        });
        // The span lookup reads the adapter field only at layout time, after the adapter is
        // assigned below.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {// header and nested list rows take the full width
                return adapter.isHeaderView(position) ? manager.getSpanCount() : adapter.isRecyclerView(position) ? manager.getSpanCount() : 1;
            }
        });
        xRecyclerview.setLayoutManager(manager);
        adapter = new OtherAdapter2(getActivity(), adapterType);
        adapter.setList(commodityList);
        xRecyclerview.setAdapter(adapter);


        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));
        // Load-more fetches the next page and also refreshes the banner; pull-to-refresh fetches
        // only page 1.
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                get(LOADMORE, pagecount + 1);
                initBanner();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                get(REFRESH, 1);
            }
        });


    }

    public void initBanner() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BannerBean bean = new Gson().fromJson(s, BannerBean.class);
                if (bean.getCode() == 200) {
                    // On 200 the banner data goes to the adapter and only position 0 is rebound;
                    // other codes and failures leave the current banner as it is.
                    adapter.setBannerImgs(bean.getData());
                    adapter.notifyItemChanged(0);
                } else if (bean.getCode() == 500) {
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        };
        Wandian.bannerList(getContext(), callback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 具体的网络请求
     */
    private void get(final int action, int page) {
        // Callback shared by both endpoints; page goes straight into the request, and pagecount
        // changes only from the response.
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.e("WandianP3Fragment: ", "monoly" + s);
                MonopolyBean bean = new Gson().fromJson(s, MonopolyBean.class);
                if (bean.getCode() == 200) {
                    List<MonopolyBean.DataBean.ListBean> list = bean.getData().getList();
                    if (action == REFRESH) {
                        // Refresh clears the list and notifies first, then adds the new items and
                        // top list and reports size + 1 inserted rows from position 0; with 10
                        // products, positions 0 to 10 are notified.
                        commodityList.clear();
                        adapter.notifyDataSetChanged();
                        commodityList.addAll(list);
                        adapter.setTopList(bean.getData().getTop());
                        adapter.notifyItemRangeInserted(0, commodityList.size() + 1);
                        // Set to 1 because a refresh always fetches page 1.
                        pagecount = 1;
                        refreshlayout.finishRefreshing();
                    } else {
                        // New rows are reported from oldSize + 2: with 10 products already loaded
                        // and 5 new ones, positions 12 to 16 are inserted.
                        int oldSize = commodityList.size();
                        commodityList.addAll(list);
                        adapter.notifyItemRangeInserted(oldSize + 2, list.size());
                        pagecount++;
                        refreshlayout.finishLoadmore();
                    }
                    // Cleared only on a 200 reply, so a failed first load is tried again on the
                    // next visibility change.
                    needLoadData = false;
                    // This is judged on the whole product list, so an empty load-more page keeps
                    // the products already shown.
                    if (commodityList.size() == 0) {
                        loading.setStatus(LoadingLayout.Empty);
                    } else {
                        loading.setStatus(LoadingLayout.Success);
                    }
                } else if (bean.getCode() == 500) {//500表示暂时没有数据了
                    // Both indicators are finished because the same handling serves refresh and
                    // load-more; pagecount stays unchanged.
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                    loading.setStatus(LoadingLayout.Empty);
                    FengSweetDialog.showError(getActivity(), "" + bean.getMessage());
                } else {
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                    loading.setStatus(LoadingLayout.Error);
                    Toast.makeText(getActivity(), "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
                // Separates being offline from server or parse errors, which get the generic error
                // view.
                if (!MeiJiaoApplication.isNetworkAvailable(getActivity())) {
                    loading.setStatus(LoadingLayout.No_Network);
                } else {
                    loading.setStatus(LoadingLayout.Error);
                }
            }
        };
        // The single type calls the integral endpoint with the cached user's token; every other
        // type uses the monopoly list.
        if (adapterType == Constants.TYPE_MONOPOLY_SINGLE) {
            Log.e("WandianP3Fragment: ", "TYPE_MONOPOLY_SINGLE");
            Wandian.commodityIntegral(getContext(), page, CachePreferences.getUserInfo().getToken(), callback);
        } else {
            Wandian.monopoly(getContext(), page, callback);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the flag so that the next time a view of this instance becomes visible, it
        // loads again.
        needLoadData = true;
    }

    @Override
    void forceInit() {

    }
}
