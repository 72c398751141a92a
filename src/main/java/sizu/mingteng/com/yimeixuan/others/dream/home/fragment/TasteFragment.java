/*
 * Shows the taste list with its own image banner, using the same refresh and load-more scheme as
 * DreamListFragment but with DreamListAdapter in TASTE mode, banner menuId 7 and
 * DreamNet.tasteList. onCreateView sends the banner request, sets up the views and dataCallback,
 * and then requests page 1 with action set to REFRESH. Every page response goes to updateUI, which
 * checks the code itself and then replaces or appends to list according to action.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanBannerInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DreamListBean;
import sizu.mingteng.com.yimeixuan.others.dream.home.adapter.DreamListAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.message.ChangeMenuMessage;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.tools.BannerGlideLoader;

public class TasteFragment extends Fragment {

    @BindView(R.id.dream_taste_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.dream_taste_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.one_yuan_banner)
    Banner oneYuanBanner;
    private DreamListAdapter adapter;
    private final int REFRESH = 0;
    private final int LOADMORE = 1;
    private List<DreamListBean.DataBean.ListBean> list = new ArrayList<>();
    private List<String> strUrl = new ArrayList<>();
    private int pageCount;
    /**
     * Starts at 0, which equals REFRESH even before onCreateView sets it.
     */
    private int action;
    private List<Integer> types = new ArrayList<>();
    private List<Integer> modulars = new ArrayList<>();
    private List<Integer> byIds = new ArrayList<>();
    private StringCallback dataCallback;

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dream_fragment_taste_list, null);
        ButterKnife.bind(this, view);
        // The banner request only needs the views that ButterKnife.bind has already set, so it can
        // be sent before initview.
        requestTasteBanner();
        initview();
        initCallback();
        action = REFRESH;
        // getData must follow initCallback, because it passes dataCallback, which is null until
        // then.
        getData(1);
        return view;
    }

    /**
     * Same as the dream banner request but with menuId 7; the refresh indicator is stopped for
     * every parsed response.
     */
    private void requestTasteBanner() {
        OkGo.get("https://www.app-server.example/api/banner/list").tag(this).params("menuId", 7).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OneYuanBannerInfo info = new Gson().fromJson(s, OneYuanBannerInfo.class);
                if (info.getCode() == 200) {
                    strUrl.clear();
                    for (int i = 0; i < info.getData().size(); i++) {
                        strUrl.add(HttpUrl.getImag_Url() + "/" + info.getData().get(i).getImgurl());
                    }
                    // Uses strUrl directly, with the URLs from this response.
                    initBanner();
                }
                refreshlayout.finishRefreshing();
            }
        });
    }

    /**
     * Reads the strUrl field directly, with 2500 ms between slides; a failing start is caught, so
     * the caller still reaches finishRefreshing.
     */
    private void initBanner() {
        oneYuanBanner.setImageLoader(new BannerGlideLoader());
        oneYuanBanner.setImages(strUrl);
        oneYuanBanner.isAutoPlay(true);
        oneYuanBanner.setDelayTime(2500);
        try {
            oneYuanBanner.start();
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Posts a different fixed label from DreamListFragment when this page becomes visible.
            EventBus.getDefault().post(new ChangeMenuMessage("申请梦想"));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initview() {
        adapter = new DreamListAdapter(getActivity(), DreamListAdapter.TASTE);
        adapter.setList(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SellerRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // super here is RefreshListenerAdapter, so this calls the listener's own
                // onLoadmoreCanceled hook; it does not act on the layout.
                super.onLoadmoreCanceled();
                // With pageCount 3, this asks for page 4.
                action = LOADMORE;
                getData(pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                action = REFRESH;
                getData(1);
            }
        });
    }

    private void initCallback() {

        // Every parsed response goes to updateUI, whatever its code; no message is shown to the
        // user here.
        dataCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("TastFragment: ", s);
                DreamListBean bean = new Gson().fromJson(s, DreamListBean.class);
                updateUI(bean);
            }

            // A failure stops both indicators and keeps list and pageCount.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
    }

    /**
     * With code 200, REFRESH replaces list and sets pageCount to 1; otherwise the page is appended
     * and pageCount goes up by 1. Each path stops only its own indicator. Any other code leaves
     * list and pageCount as they were.
     */
    private void updateUI(DreamListBean bean) {
        if (bean.getCode() == 200) {
            if (action == REFRESH) {
                list.clear();
                list.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
                pageCount = 1;
                refreshlayout.finishRefreshing();
            } else {
                list.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
                pageCount++;
                refreshlayout.finishLoadmore();
            }
        } else {
            // On a failed code, load-more is switched on again before both indicators are stopped,
            // so pulling up asks for the same page once more.
            refreshlayout.setEnableLoadmore(true);
            refreshlayout.finishLoadmore();
            refreshlayout.finishRefreshing();
        }
    }

    /**
     * Sends the page request through DreamNet.tasteList with the shared dataCallback.
     */
    private void getData(int page) {
        DreamNet.tasteList(this, page, dataCallback);
    }
}
