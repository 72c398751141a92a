/*
 * Shows one tab of group-purchase goods: a banner header above a paged list whose pages come from
 * the server for the menu id given by setMenuId. onCreateView binds the list, builds the adapter
 * with its banner header and load-more and no-more footers, then requests the banner images. Every
 * time the tab becomes visible, and on each pull-to-refresh, onRefresh resets the page to 1.
 * Scrolling to the end runs onLoadMore, which moves to the next page. Both go through
 * requestEachMenuData, whose "Refresh" or "LoadMore" argument decides whether the returned rows
 * replace or extend the list.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseGoodsInfo;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenuData;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.KaiTuanViewHolder;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseHomeTabFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the goods rows and one header item for the banner; it is created in initRecyclerView,
     * so requests that touch it expect onCreateView to have run.
     */
    private RecyclerArrayAdapter<GroupPurchaseGoodsInfo> adapter;
    private View headview;
    /**
     * Assigned only when the header is bound, and setBanner reads it, so the banner request
     * depends on the header having been bound.
     */
    private Banner bannerHomeGroupPurchase;
    /**
     * The page sent with the next menu request: 1 after a refresh, raised before each load-more,
     * and lowered again when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Sent with every menu request; it stays 0 until setMenuId is called.
     */
    private int mMenuId;

    @BindView(R.id.rv_goods_info_home_group_purchase)
    EasyRecyclerView rvGoodsInfoHomeGroupPurchase;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab_group_purchase,container,false);
        ButterKnife.bind(this,view);
        // The list and its header are set up before the banner request so the header exists when
        // the response arrives.
        initRecyclerView();
        requestHomeBannerData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads from page 1 on every switch to this tab, not only the first.
            onRefresh();
        }
    }

    private void initRecyclerView(){
        rvGoodsInfoHomeGroupPurchase.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<GroupPurchaseGoodsInfo>(getActivity()){
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new KaiTuanViewHolder(parent);
            }
        };
        // The progress variant shows a loading view until the adapter first receives data.
        rvGoodsInfoHomeGroupPurchase.setAdapterWithProgress(adapter);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflated with no parent; the adapter places it as the first row.
                headview = LayoutInflater.from(getActivity()).inflate(R.layout.wandian_kaituan_banner, null);
                return headview;
            }

            @Override
            public void onBindView(View headerView) {
                bannerHomeGroupPurchase = (Banner) headview.findViewById(R.id.banner_home_group_purchase);
            }
        });

        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        rvGoodsInfoHomeGroupPurchase.setRefreshListener(this);
    }

    private void requestHomeBannerData(){
        GroupPurchase.requestHomeBannerData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only a code of 200 updates the banner; other codes leave it unchanged.
                BannerBean homebanner = new Gson().fromJson(s, BannerBean.class);
                String banner;
                List<String> banners = new ArrayList<>();
                if (homebanner.getCode()==200){
                    List<BannerBean.Data> datas = homebanner.getData();
                    for (BannerBean.Data data : datas) {
                        // Each image address is the server image base followed by the item's
                        // relative imgurl, kept in server order.
                        banner= HttpUrl.getImag_Url()+data.getImgurl();
                        int type=data.getType();
                        int modular = data.getModular();
                        int byId = data.getById();
                        banners.add(banner);
                    }
                   setBanner(banners);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network failure only a toast is shown and the banner keeps whatever it had.
                OkGoExceptionCheck.checkExceptionShowToast(getActivity(), e);
            }
        });
    }

    private void setBanner(List<String> list){
        bannerHomeGroupPurchase.setImageLoader(new BannerImageLoader());
        bannerHomeGroupPurchase.setImages(list);
        bannerHomeGroupPurchase.isAutoPlay(true);
        // Each slide stays for 2500 ms before auto-play advances.
        bannerHomeGroupPurchase.setDelayTime(2500);
        // start comes last so the loader, images and timing set above take effect.
        bannerHomeGroupPurchase.start();
    }

    /**
     * load_type must be exactly "Refresh" or "LoadMore"; any other string leaves the list
     * unchanged for codes 200 and 500. The menu id and pageNum are read when the call is made.
     */
    public void requestEachMenuData(final String load_type){
        GroupPurchase.requestEachMenuData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团对应菜单数据："+s);
                GroupPurchaseMenuData homeData = new Gson().fromJson(s, GroupPurchaseMenuData.class);
                int code = homeData.getCode();
                if(code==200){
                    if(load_type.equals("Refresh")){
                        // Clearing first means a refresh drops every earlier page before the new
                        // first page is added.
                        adapter.clear();
                        adapter.addAll(homeData.getData().getList());
                    }else if (load_type.equals("LoadMore")){
                        adapter.addAll(homeData.getData().getList());
                    }
                }else if(code==500){
                    if(load_type.equals("Refresh")){
                        rvGoodsInfoHomeGroupPurchase.showEmpty();
                    }else if (load_type.equals("LoadMore")){
                        adapter.stopMore();
                        adapter.setNoMore(R.layout.view_nomore);
                    }
                }else {
                    adapter.setError(R.layout.view_error);
                    rvGoodsInfoHomeGroupPurchase.showError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (load_type.equals("LoadMore")) {
                    // Undoes the increment from onLoadMore so a retry asks for the same page; for
                    // example, a failed request for page 3 sets pageNum back to 2, and the next
                    // onLoadMore asks for 3 again.
                    pageNum = pageNum - 1;
                }
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                rvGoodsInfoHomeGroupPurchase.showError();
            }
        },mMenuId,pageNum);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestEachMenuData("Refresh");
    }

    @Override
    public void onLoadMore() {
        //去加载分页
        pageNum++;
        // The increment runs before the request so the request carries the next page; after page
        // 1, this asks for page 2.
        requestEachMenuData("LoadMore");
    }

    /**
     * Only stores the id for later requests; it does not load anything itself.
     */
    public void setMenuId(int id){
        mMenuId = id;
    }

}
