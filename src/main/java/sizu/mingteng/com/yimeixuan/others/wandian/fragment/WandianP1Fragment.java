/*
 * Shows a home page made of an image banner and a product list, with pull-to-refresh and
 * load-more, fetched over HTTP with string callbacks and parsed with Gson. setUserVisibleHint
 * starts the first loads. initBanner fills the banner, getCommodityDataFromNet reloads the list
 * from scratch, and getCommodityDataPage appends the next page. The list callbacks share nameList,
 * list and pageCount with the adapter. The need-flags stop reloading once a load has succeeded,
 * until onDestroy sets them again. The callbacks write to the views bound in onCreateView, so
 * those views must exist before a load is started.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianHomePageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianClient;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.HomeRcyAdapter;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.BannerGlideLoader;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;

public class WandianP1Fragment extends BaseFragment {
    @BindView(R.id.wandian_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.wd_home_xrecyclerview)
    RecyclerView wdHomeXrecyclerview;

    /**
     * Set only after the layout is inflated and bound; setUserVisibleHint loads on its later calls
     * only when this is true.
     */
    private boolean isPrepared;
    /**
     * Cleared after a successful REFRESH load and set again in onDestroy; while false, becoming
     * visible does not reload the list.
     */
    private boolean needLoadData=true;
    /**
     * Cleared after the banner loads from network or cache and set again in onDestroy; while
     * false, becoming visible does not fetch the banner.
     */
    private boolean needLoadBanner=true;
    private boolean hasLoadData,hasLoadBanner;
    private Banner wdHomeBanner;
    private HomeRcyAdapter homeRcyAdapter;
    private List<WandianHomePageBean.DataBean.ListBean> commodityList;//产品列表
    private List<WandianHomePageBean.DataBean.MenuBean> menuBeanList;//分类列表
    Call<WandianHomePageBean> mCall;
    private ActivityUtils activityUtils;
    /**
     * Counts calls to setUserVisibleHint, where it is incremented inside the log call; its value
     * picks which branch runs there.
     */
    int counter = 0;
    private int pageCount = 0;//翻页需要的数字(首页默认为0)

    // 网路请求的方式
    private final int LOADMORE = 1;
    private final int REFRESH = 0;

    /**
     * Rows shown by the adapter, kept index-aligned with nameList, including the blank placeholder
     * entries inserted on refresh.
     */
    private ArrayList<WandianHomePageBean.DataBean.ListBean> list=new ArrayList<>();
    private List<String> nameList=new ArrayList<>();

    /**
     * Filled in the same order as the banner image URLs, so index i of each of these three lists
     * describes banner image i.
     */
    private List<Integer> mTypes = new ArrayList<>();
    private List<Integer> mModulars = new ArrayList<>();
    private List<Integer> mByIds = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCall = WandianClient.getInstance().wandainHome();
        mCall.enqueue(new Callback<WandianHomePageBean>() {
            @Override
            public void onResponse(Call<WandianHomePageBean> call, Response<WandianHomePageBean> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<WandianHomePageBean> call, Throwable t) {

            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_home, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Set only after initView has wired the views, so later visibility changes start loads
        // only once the views they update exist.
        isPrepared = true;
        activityUtils = new ActivityUtils(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        Log.e("WandianP1Fragment: ", "" +
                ""+isVisibleToUser+isPrepared);
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("WandianP1Fragment: ", "" +
                ""+counter++);
        // The log above has already incremented counter, so the first call sees 1 and loads banner
        // and list unconditionally. Later calls see 2 or more and load only when the view exists,
        // the page is visible and the matching need-flag is still set.
        if(counter<1){
            counter++;
        }else if(counter==1){
            initBanner();
            getCommodityDataFromNet(REFRESH,1);
        }else {
            // Setting counter to 3 keeps later calls out of the first two branches; each load runs
            // only if an earlier success has not cleared its flag.
            if (isPrepared &&isVisibleToUser){ counter=3;
                    if(needLoadBanner){
                        initBanner();
                    }
                    if(needLoadData){
                        getCommodityDataFromNet(REFRESH,1);
                    }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Only shows the no-network state and starts no request; the reload listener set in
        // initView fetches page 1 again.
        if(!MeiJiaoApplication.isNetworkAvailable(getActivity())){
            loading.setStatus(LoadingLayout.No_Network);
        }

    }

    @Override
    void forceInit() {
    }

    public void initView() {
        loading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCommodityDataFromNet(REFRESH,1);
            }
        });
        // The callbacks below change nameList and list in place and then only notify the adapter,
        // so the adapter is expected to read these same two lists.
        homeRcyAdapter = new HomeRcyAdapter(getContext());
        homeRcyAdapter.setData(nameList, list);
        wdHomeXrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        wdHomeXrecyclerview.setAdapter(homeRcyAdapter);

        // The banner lives in its own inflated layout handed to the adapter, so wdHomeBanner is
        // looked up there and not in the fragment's view.
        View bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.wandian_column_banner, null);
        homeRcyAdapter.setBannerView(bannerView);
        wdHomeBanner = (Banner)bannerView.findViewById(R.id.wd_home_banner);

        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the page after the last one loaded: after a refresh pageCount is 1, so
                // this requests page 2. pageCount only advances on success, so a failed load
                // requests the same page again.
                getCommodityDataPage(LOADMORE, pageCount + 1);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always takes the full reload path, which resets the lists and
                // sets pageCount back to 1.
                getCommodityDataFromNet(REFRESH,1);
            }
        });
    }

    public void initBanner() {
        // The network callback and the cached-response callback rebuild the banner the same way
        // and differ only in the image loader. Code 500 and errors leave the banner and
        // needLoadBanner unchanged, so a later visible call tries again.
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                Log.e("WandianP1Fragment: ", "success");
                BannerBean bean = new Gson().fromJson(s, BannerBean.class);
                if(bean.getCode()==200){
                    List<String> bannerUrls = new ArrayList<>();
                    // Cleared first so that a repeated load replaces the entries instead of
                    // appending, keeping these lists the same length as bannerUrls.
                    mTypes.clear();
                    mModulars.clear();
                    mByIds.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Image paths from the server are relative; each URL is the image base
                        // URL, a slash, then that path.
                        bannerUrls.add(HttpUrl.getImag_Url()+"/" + bean.getData().get(i).getImgurl());
                        mTypes.add(bean.getData().get(i).getType());
                        mModulars.add(bean.getData().get(i).getModular());
                        mByIds.add(bean.getData().get(i).getById());
                    }
                    wdHomeBanner.setImageLoader(new BannerGlideLoader());
                    wdHomeBanner.setImages(bannerUrls);
                    wdHomeBanner.isAutoPlay(true);
                    wdHomeBanner.setDelayTime(2500);
                    wdHomeBanner.start();
                    // Stops setUserVisibleHint from fetching the banner again until onDestroy
                    // resets the flag.
                    needLoadBanner=false;
                    hasLoadBanner=true;
                }else if(bean.getCode()==500){
                }

            }

            @Override
            public void onCacheSuccess(String s, okhttp3.Call call) {
                super.onCacheSuccess(s, call);
                BannerBean bean = new Gson().fromJson(s, BannerBean.class);
                if(bean.getCode()==200){
                    List<String> bannerUrls = new ArrayList<>();
                    mTypes.clear();
                    mModulars.clear();
                    mByIds.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        bannerUrls.add(HttpUrl.getImag_Url()+"/" + bean.getData().get(i).getImgurl());
                        mTypes.add(bean.getData().get(i).getType());
                        mModulars.add(bean.getData().get(i).getModular());
                        mByIds.add(bean.getData().get(i).getById());
                    }
                    // Same steps as onSuccess except for the image loader used for cached data.
                    wdHomeBanner.setImageLoader(new BannerImageLoader());
                    wdHomeBanner.setImages(bannerUrls);
                    wdHomeBanner.isAutoPlay(true);
                    wdHomeBanner.setDelayTime(2500);
                    wdHomeBanner.start();
                    needLoadBanner=false;
                    hasLoadBanner=true;
                }else if(bean.getCode()==500){
                }
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
            }
        };
        Wandian.bannerList(getContext(),callback);
    }

    /**
     * Fetches the home page endpoint; page is only logged, and the request itself takes no page.
     * With REFRESH it clears and refills the lists; any other action appends the way
     * getCommodityDataPage does.
     */
    public void getCommodityDataFromNet(final int action, final int page) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                WandianHomePageBean bean = new Gson().fromJson(s, WandianHomePageBean.class);
                if(bean.getCode()==200){
                    Log.e("WandianP1Fragment: ",page+s );
                    if(action==REFRESH){
                        // The menu entries are posted on the default EventBus for any subscriber
                        // and are not stored here.
                        EventBus.getDefault().post(bean.getData().getMenu());
                        nameList.clear();
                        list.clear();
                        // The adapter must see the lists as empty before the insert notification
                        // below reports the new rows as inserted.
                        homeRcyAdapter.notifyDataSetChanged();
                        nameList.addAll(bean.getData().getNames());
                        list.addAll(bean.getData().getList());
                        // The placeholders go in after the real rows so that index 3 lands after
                        // two real entries. With fewer than two items the second placeholder
                        // is left out. nameList gets the same
                        // inserts to stay index-aligned with list.
                        nameList.add(0,"");
                        if(nameList.size()>=3) nameList.add(3,"");
                        list.add(0,new WandianHomePageBean.DataBean.ListBean());
                        if(list.size()>=3) list.add(3,new WandianHomePageBean.DataBean.ListBean());
                        homeRcyAdapter.setAdUrl(bean.getData().getImg());
                        // One page is now loaded, so the next load-more asks for page 2.
                        pageCount=1;
                        // Adapter positions run one ahead of list indices, here and in the append
                        // branches (oldSize+1). With 4 items the list holds 6 rows, so positions 1
                        // to 6 are reported, placeholders included.
                        homeRcyAdapter.notifyItemRangeInserted(1,list.size());
                        refreshlayout.finishRefreshing();
                        needLoadData=false;
                        hasLoadData=true;
                    }else {
                        // oldSize is taken before appending so the notified range starts at the
                        // first new row: with 6 rows and 10 new ones, positions 7 to 16.
                        int oldSize=list.size();
                        nameList.addAll(bean.getData().getNames());
                        list.addAll(bean.getData().getList());
                        pageCount++;
                        homeRcyAdapter.notifyItemRangeInserted(oldSize+1,bean.getData().getList().size());
                        refreshlayout.finishLoadmore();
                    }
                    // Empty is judged by the names in this response, so a response with no names
                    // shows the empty state even after placeholders were added on refresh.
                    if(bean.getData().getNames().size()==0){
                        loading.setStatus(LoadingLayout.Empty);
                    }else {
                        loading.setStatus(LoadingLayout.Success);
                    }
                }else if(bean.getCode()==500){
                    // A 500 code only ends the refresh and load-more animations and keeps the
                    // current rows and status; any other non-200 code shows the error state.
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }else{
                    loading.setStatus(LoadingLayout.Error);
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }

            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
                // Errors are split by connectivity: offline shows the no-network view, otherwise
                // the generic error view.
                if(!MeiJiaoApplication.isNetworkAvailable(getActivity())){
                    loading.setStatus(LoadingLayout.No_Network);
                }else {
                    loading.setStatus(LoadingLayout.Error);
                }
            }
        };
        Wandian.homePage(getContext(),callback);
    }

    /**
     * Appends one page from the paged endpoint; action is not read. pageCount advances by one only
     * on success, so a page that fails is requested again next time.
     */
    public void getCommodityDataPage(final int action, final int page) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                WandianHomePageBean bean = new Gson().fromJson(s, WandianHomePageBean.class);
                if(bean.getCode()==200){
                    Log.e("WandianP1Fragment: ",page+s );
                    int oldSize=list.size();
                    nameList.addAll(bean.getData().getNames());
                    list.addAll(bean.getData().getList());
                    pageCount++;
                    homeRcyAdapter.notifyItemRangeInserted(oldSize+1,bean.getData().getList().size());
                    refreshlayout.finishLoadmore();
                    // Judged on the whole list rather than the new page, so an empty last page
                    // keeps the status for rows already shown.
                    if(list.size()==0){
                        loading.setStatus(LoadingLayout.Empty);
                    }else {
                        loading.setStatus(LoadingLayout.Success);
                    }

                }else if(bean.getCode()==500){
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }else{
                    loading.setStatus(LoadingLayout.Error);
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }

            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
                if(!MeiJiaoApplication.isNetworkAvailable(getActivity())){
                    loading.setStatus(LoadingLayout.No_Network);
                }else {
                    loading.setStatus(LoadingLayout.Error);
                }
            }
        };
        Wandian.homePageIndex(getContext(),page,callback);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Auto-play pauses while the fragment is stopped and restarts in onResume; both calls rely
        // on wdHomeBanner having been set in initView.
        wdHomeBanner.stopAutoPlay();

    }

    @Override
    public void onResume() {
        super.onResume();
        wdHomeBanner.startAutoPlay();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting both flags again makes the next visible call of setUserVisibleHint reload the
        // banner and the list if this instance is shown again.
        needLoadBanner=true;
        needLoadData=true;
    }

}
