/*
 * Shows a paged list of dream entries under an auto-playing image banner, with pull-down refresh
 * and pull-up load-more. onCreateView binds the views, sets up the adapter and refresh listeners,
 * builds listCallback, and then requests the banner and page 1. Every page request goes through
 * getData with that one callback. Its handler reads action, which is set just before each request,
 * to decide whether to replace or append to list, the same object the adapter holds. pageCount
 * keeps the last page loaded, so load-more asks for pageCount + 1.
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
import android.widget.Toast;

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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.BannerBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DreamListBean;
import sizu.mingteng.com.yimeixuan.others.dream.home.adapter.DreamListAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.message.ChangeMenuMessage;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.tools.BannerGlideLoader;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;

public class DreamListFragment extends Fragment {
    @BindView(R.id.dream_list_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.dream_list_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.one_yuan_banner)
    Banner oneYuanBanner;
    private DreamListAdapter adapter;
    private List<String> strUrl = new ArrayList<>();
    /**
     * Handed to the adapter in initView and only changed in place before notifyDataSetChanged;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<DreamListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Last page loaded: a refresh sets it to 1, each load-more with code 200 raises it by 1, and a
     * failed request leaves it as is, so a retry asks for the same page.
     */
    private int pageCount;
    private StringCallback listCallback;
    private final int REFRESH = 0;
    private final int LOADMORE = 1;
    /**
     * Written just before each request and read when its response arrives; because it is a single
     * field, if a refresh and a load-more overlap, both responses are handled as whichever kind
     * was started later.
     */
    private int action = -1;
    private List<Integer> types = new ArrayList<>();
    private List<Integer> modulars = new ArrayList<>();
    private List<Integer> byIds = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dream_fragment_dream_list, null);
        ButterKnife.bind(this, view);
        initView();
        // This must run before getData below, which hands listCallback to DreamNet; the field is
        // null until this call.
        initCallback();
        requestDreamBanner();
        action = REFRESH;
        Log.e("尝鲜周期", "onStart(): ");
        getData(1);
        return view;
    }

    /**
     * Fetches banner entries with menuId 1; on code 200 it rebuilds strUrl and restarts the
     * banner. The refresh indicator is stopped for every parsed response, whatever its code.
     */
    private void requestDreamBanner() {
        OkGo.get("https://www.app-server.example/api/banner/list").tag(this).params("menuId", 1).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OneYuanBannerInfo info = new Gson().fromJson(s, OneYuanBannerInfo.class);
                if (info.getCode() == 200) {
                    strUrl.clear();
                    for (int i = 0; i < info.getData().size(); i++) {
                        // Each URL is the image base, then "/", then the relative imgurl. strUrl
                        // is cleared before each banner response is added.
                        strUrl.add(HttpUrl.getImag_Url() + "/" + info.getData().get(i).getImgurl());
                    }
                    initBanner(strUrl);
                }
                refreshlayout.finishRefreshing();
            }
        });
    }

    /**
     * Sets the Glide-based loader and the URLs, and turns on auto-play with 2500 ms between
     * slides; an exception from start is logged and not rethrown, so the response handler still
     * stops the refresh indicator.
     */
    private void initBanner(List<String> strings) {
        oneYuanBanner.setImageLoader(new BannerGlideLoader());
        oneYuanBanner.setImages(strings);
        oneYuanBanner.isAutoPlay(true);
        oneYuanBanner.setDelayTime(2500);
        try {
            oneYuanBanner.start();
        } catch (Exception e) {
            Log.e("dd", "DreamList____126   erro");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DreamListAdapter(getActivity(), DreamListAdapter.DREAM);
        adapter.setList(list);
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
        // With pages 1 and 2 shown, pageCount is 2 and load-more sends getData(3); refresh always
        // restarts from page 1.
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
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


    /**
     * Builds the one callback that every list request uses. Code 200 goes to upDateUI; any other
     * code shows the server message in a toast and stops the refresh indicator. The load-more
     * indicator is stopped after either branch.
     */
    private void initCallback() {
        listCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                DreamListBean bean = new Gson().fromJson(s, DreamListBean.class);
                if (bean.getCode() == 200) {
                    upDateUI(bean);
                } else {
                    // getContext is null once the fragment is detached, which can happen before a
                    // late response arrives; the toast is skipped then.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "" + bean.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    refreshlayout.finishRefreshing();
                }
                refreshlayout.finishLoadmore();
                LogUtils.e("DreamActivity  " + s);
            }

            // A failed request stops both indicators and leaves list and pageCount untouched.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
    }

    private void setBannerData(BannerBean bean) {

    }

    /**
     * Example: a refresh returning 10 items leaves exactly those 10 and sets pageCount to 1; a
     * load-more returning 10 more makes 20 items and pageCount 2. Each branch stops only its own
     * indicator.
     */
    private void upDateUI(DreamListBean bean) {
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
    }

    private void getData(int page) {
        DreamNet.dreamList(this, page, listCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible posts a ChangeMenuMessage with this list's fixed label on the
        // default EventBus; being hidden posts nothing.
        if (isVisibleToUser){
            EventBus.getDefault().post(new ChangeMenuMessage("申请心愿"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
