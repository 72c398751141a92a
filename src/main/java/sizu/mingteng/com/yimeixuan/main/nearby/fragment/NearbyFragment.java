/*
 * Shows a paged, pull-to-refresh list of nearby shops under a banner header, driven by a one-shot
 * device location fix. onCreateView binds the views and starts three independent requests: the
 * input tag text, the category menu kept in flist, and the banner. It then calls initView, which
 * sets up the list and starts locating. onLocationChanged stores the coordinates and makes the
 * first NearbyShop("Refresh") call. NearbyShop reads the shared fields latitude, longitude, lat,
 * lng, sort and pageNum, so every caller sets them (pageNum back to 1 for a refresh) before
 * calling it; the popups, city picker and layout toggle all feed into those fields or the adapter.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.citypicker.CityPickerActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.NearbySearchActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.SearchResultActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.StoreUploadActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.GoodsListRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.NearbyFenleiAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.ZnpxAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.InputTagInfo;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.NearbyShopBean;
import sizu.mingteng.com.yimeixuan.model.bean.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.RecyclerItemClickListener;

/**
 * Receives the location fix itself: initView registers this fragment as the listener of the
 * location client.
 */
public class NearbyFragment extends Fragment implements AMapLocationListener {
    @BindView(R.id.txt_nearby_city)
    TextView txtNearbyCity;
    @BindView(R.id.iv_nearby_qiehuan)
    ImageView ivNearbyQiehuan;
    @BindView(R.id.txt_nearby_znpx)
    TextView txtNearbyZnpx;
    @BindView(R.id.txt_nearby_fenlei)
    TextView txtNearbyFenlei;
    @BindView(R.id.txt_nearby_rmtj)
    TextView txtNearbyRmtj;
    @BindView(R.id.rl_nearby_fenlei)
    RelativeLayout rlNearbyFenlei;
    @BindView(R.id.rl_nearby_rmtj)
    RelativeLayout rlNearbyRmtj;
    @BindView(R.id.rl_nearby_znpx)
    RelativeLayout rlNearbyZnpx;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.txt_input_tag)
    TextView txtInputTag;
    @BindView(R.id.rv_nearby_list)
    XRecyclerView recyclerView;
    /**
     * Category menu entries filled by requestFenlei; the category popup's adapter shows this same
     * list, and item clicks index into it by position.
     */
    private List<HelpCenterInfo.DataBean> flist = new ArrayList<>();
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private NearbyFenleiAdapter nearbyFenleiAdapter;
    private RecyclerView FrecyclerView;
    private List<String> mBannerImages = new ArrayList<>();
    /**
     * Backing list shared with the shop adapter. NearbyShop clears it on a refresh that returns
     * code 200 or 500 and appends to it on load-more, then notifies the adapter.
     */
    private List<NearbyShopBean.DataBean.ShopsBean.ListBean> datalist = new ArrayList<>();
    private GoodsListRecyclerViewAdapter adapter;
    private Banner nearbyBanner;
    /**
     * 0 means the linear list layout and 1 the two-column grid; the toggle icon flips it.
     */
    private int goodsType = 0;
    private PopupWindow popupwindow;
    /**
     * 1-based page number sent by NearbyShop. Refresh paths reset it to 1, onLoadMore increments
     * it before the request, and onError steps it back. For example, if page 3 fails, pageNum
     * returns to 2, so the next load-more asks for page 3 again.
     */
    private int pageNum = 1;
    /**
     * Sort labels in popup order; a label's index is both the sort value sent to the server and
     * the text put on the sort tab.
     */
    private String[] sorts = new String[]{"智能排序", "离我最近", "人气最高", "评价最好", "人均最低", "人均最高"};
    private ZnpxAdapter mAdapter;
    private ListView listview;
    private PopupWindow popupwindow1;
    /**
     * Search centre, set by the location fix and overwritten by a picked city; it is also what the
     * category popup hands to SearchResultActivity.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Device position, set only from the location fix; picking a city leaves these alone, so the
     * server receives both the search centre and the user's own position.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    /**
     * Index into sorts; defaults to 0, the first label.
     */
    private int sort;
    /**
     * Built in initView for each created view and released in onDestroyView.
     */
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private Context context;
    /**
     * Matches the city picker launch with its result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private View headview;
    /**
     * Parallel to mBannerImages: entry i of each list belongs to banner item i, filled together in
     * GetNearbyBanner.
     */
    private List<Integer> mTypes = new ArrayList<>();
    private List<Integer> mModulars = new ArrayList<>();
    private List<Integer> mByIds = new ArrayList<>();
    private int classifyId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.bind(this, view);
        // context must be assigned before initView, which builds the location client and layout
        // managers from it; the cast throws ClassCastException if the host is any other activity.
        context = (TwoMainActivity) getActivity();
        // These three requests run asynchronously and independently; their callbacks write to
        // views bound just above.
        inputTag();
        requestFenlei();
        GetNearbyBanner();
        initView();
        return view;
    }

    private void requestFenlei() {
        // FIRST_CACHE_THEN_REQUEST can deliver a cached response under key "NearbyFragment" and
        // then the network one, so onSuccess may run twice; clearing flist before addAll keeps the
        // second result from duplicating the first.
        OkGo.<String>get("https://www.app-server.example//api/menu/level")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("NearbyFragment")
                .params("level", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(json, HelpCenterInfo.class);
                        // Only code 200 replaces the menu; any other code leaves flist as it was,
                        // possibly empty, and the popup then shows nothing.
                        if (info.getCode() == 200) {
                            flist.clear();
                            flist.addAll(info.getData());
                        }
                    }
                });
    }

    private void inputTag(){
        OkGo.get("https://www.app-server.example//api/coordinateRecord/inputTag").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        InputTagInfo info = new Gson().fromJson(json, InputTagInfo.class);
                        if (info.getCode() == 200) {
                            // Concatenating with "" turns the data into text whatever its type.
                            txtInputTag.setText(info.getData() + "");
                        }
                    }
                });
    }

    /**
     * load_type picks the mode: "Refresh" replaces the list and closes the pull-down header, while
     * "LoadMore" appends and closes the footer. Every other request value comes from the fields,
     * and the token comes from the cached user info.
     */
    private void NearbyShop(String load_type) {
        OkGo.get("https://www.app-server.example//api/coordinateRecord/nearbyShop").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("lat", lat)
                .params("lng", lng)
                .params("sort", sort)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        NearbyShopBean bean = new Gson().fromJson(json, NearbyShopBean.class);
                        if (bean.getCode() == 200) {
                            // On success a refresh also moves the loading layout to Success, which
                            // the initial and error states need in order to reveal the list.
                            if (load_type.equals("Refresh")) {
                                datalist.clear();
                                datalist.addAll(bean.getData().getShops().getList());
                                loading.setStatus(LoadingLayout.Success);
                                recyclerView.refreshComplete();
                            } else if (load_type.equals("LoadMore")) {
                                datalist.addAll(bean.getData().getShops().getList());
                                recyclerView.loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                            txtEmpty.setVisibility(View.GONE);
                        } else if (bean.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                datalist.clear();
                                adapter.notifyDataSetChanged();
                                txtEmpty.setVisibility(View.VISIBLE);
                                recyclerView.refreshComplete();
                            } else if (load_type.equals("LoadMore")) {
                                recyclerView.setNoMore(true);
                                recyclerView.loadMoreComplete();
                                txtEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            // Any other code shows the loading layout's error state, whose reload
                            // button restarts from page 1.
                            loading.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        txtEmpty.setVisibility(View.GONE);
                        if (load_type.equals("Refresh")) {
                            recyclerView.refreshComplete();
                        } else if (load_type.equals("LoadMore")) {
                            // Undoes the increment made in onLoadMore so the failed page is
                            // requested again.
                            pageNum--;
                            recyclerView.loadMoreComplete();
                        }
                    }
                });


    }


    //高德定位------------------
    private void initView() {
        // Reload from the error state behaves like a pull-to-refresh.
        loading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageNum = 1;
                NearbyShop("Refresh");
            }
        });
        mlocationClient = new AMapLocationClient(context);
        // The banner lives in the list header, so it scrolls with the shops; it is filled later by
        // GetNearbyBanner through setBanner.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_headview, null);
        nearbyBanner = (Banner) headview.findViewById(R.id.nearby_banner);
        // 初始化adapter
        adapter = new GoodsListRecyclerViewAdapter(getActivity(), datalist);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addHeaderView(headview);
        // The adapter wraps datalist, so NearbyShop changes the list and only needs to notify.
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // The footer starts in its no-more state; a code-500 load-more sets the same state.
        recyclerView.setNoMore(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLoadingMoreProgressStyle(2);
        recyclerView.setArrowImageView(R.drawable.qiandao_img1);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always starts over at page 1.
                pageNum = 1;
                NearbyShop("Refresh");
            }

            @Override
            public void onLoadMore() {
                // Increment first so the request asks for the next page; onError reverts it on
                // failure.
                pageNum++;
                NearbyShop("LoadMore");
            }
        });
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次模式
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    ///轮播图
    private void GetNearbyBanner() {
        // The request is tagged with this fragment, like the other requests here.
        Home.requestNearbyBannerData(this,new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
              BannerBean homeBanner= new Gson().fromJson(json, BannerBean.class);
              if (homeBanner.getCode()==200){
                  List<BannerBean.Data> datas = homeBanner.getData();
                  // All four lists are cleared together so their indices stay aligned with the new
                  // banner items.
                  mBannerImages.clear();
                  mTypes.clear();
                  mModulars.clear();
                  mByIds.clear();
                  for (BannerBean.Data bannerItem : datas) {
                      // Each image URL is the image base prefix followed by the item's relative
                      // path.
                      mBannerImages.add(HttpUrl.getImag_Url()+ bannerItem.getImgurl());
                      int type  = bannerItem.getType();
                      int modular = bannerItem.getModular();
                      int byId =  bannerItem.getById();
                      mTypes.add(type);
                      mModulars.add(modular);
                      mByIds.add(byId);
                  }
                  // The banner is only rebuilt when the response code is 200.
                  setBanner(mBannerImages);
              }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failures surface as a toast chosen by the exception checker.
                OkGoExceptionCheck.checkExceptionShowToast(context,e);
            }
        });
    }

    /**
     * Runs on every successful banner response, reinstalling the loader and restarting autoplay
     * with a 2500 ms interval.
     */
    private void setBanner(List<String> images) {
        nearbyBanner.setImageLoader(new BannerImageLoader());
        nearbyBanner.setImages(images);
        nearbyBanner.isAutoPlay(true);
        nearbyBanner.setDelayTime(2500);
        nearbyBanner.start();
    }

    //分类窗口
    public void showpopupwindow() {
        // Builds a new popup on every tap of the category tab; the caller then shows it below
        // rlQiehuan.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_nearby_fenlei, null);
        popupwindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupWindow弹出窗体可点击
        popupwindow.setFocusable(true);
        //设置popupWindow弹出窗体的背景
        popupwindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // This call replaces the background set two lines above, so the window background is
        // transparent.
        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        popupwindow.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
        FrecyclerView = (RecyclerView) popView.findViewById(R.id.nearby_fenlei_recyclerview);
        nearbyFenleiAdapter = new NearbyFenleiAdapter();
        // The adapter shows flist itself, so the menu from requestFenlei appears without copying.
        nearbyFenleiAdapter.setList(flist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //初始化RecyclerView
        FrecyclerView.setLayoutManager(linearLayoutManager);
        //设置适配器
        FrecyclerView.setAdapter(nearbyFenleiAdapter);
        //添加条目点击事件监听
        FrecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, FrecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps straight into flist because this list has no header row.
                classifyId = flist.get(position).getMenuId();
                popupwindow.dismiss();
                Intent intent = new Intent(context, SearchResultActivity.class);
                // Passes the search centre, not the device position, so a picked city carries over
                // into the results.
                intent.putExtra("lat",latitude);
                intent.putExtra("lng",longitude);
                intent.putExtra("menuId", classifyId);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Tabs recolour so the tapped one is orange and the others use the normal tab colour.
     */
    @OnClick({R.id.txt_nearby_city, R.id.rl_nearby_sousuo, R.id.iv_nearby_store_upload, R.id.rl_nearby_rmtj, R.id.rl_nearby_znpx, R.id.rl_nearby_fenlei, R.id.iv_nearby_qiehuan, R.id.txt_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_nearby_city:
                // The picked city comes back in onActivityResult under REQUEST_CODE_PICK_CITY.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.rl_nearby_sousuo:
                startActivity(new Intent(getActivity(), NearbySearchActivity.class));
                break;
            case R.id.iv_nearby_store_upload:
                startActivity(new Intent(getActivity(), StoreUploadActivity.class));
                break;
            // This tab only changes colours and triggers no request.
            case R.id.rl_nearby_rmtj:
                txtNearbyFenlei.setTextColor(getResources().getColor(R.color.nearby_table));
                txtNearbyZnpx.setTextColor(getResources().getColor(R.color.nearby_table));
                txtNearbyRmtj.setTextColor(getResources().getColor(R.color.orange));
                break;
            case R.id.rl_nearby_znpx:
                txtNearbyFenlei.setTextColor(getResources().getColor(R.color.nearby_table));
                txtNearbyZnpx.setTextColor(getResources().getColor(R.color.orange));
                txtNearbyRmtj.setTextColor(getResources().getColor(R.color.nearby_table));
                // showpopupwindow1 must run first because it creates popupwindow1, which is then
                // anchored below the sort tab.
                showpopupwindow1();
                popupwindow1.showAsDropDown(rlNearbyZnpx);
                break;
            case R.id.rl_nearby_fenlei:
                txtNearbyFenlei.setTextColor(getResources().getColor(R.color.orange));
                txtNearbyZnpx.setTextColor(getResources().getColor(R.color.nearby_table));
                txtNearbyRmtj.setTextColor(getResources().getColor(R.color.nearby_table));
                // Same order as the sort tab: create the popup, then show it.
                showpopupwindow();
                popupwindow.showAsDropDown(rlQiehuan);
                break;
            case R.id.iv_nearby_qiehuan:
                // 在列表和网格之间切换
                if (goodsType == 0) {
                    ivNearbyQiehuan.setImageResource(R.drawable.nearby_grid);
                    // setType tells the adapter which item layout to bind, and the layout manager
                    // changes to match. A two-column grid is used for type 1 and a single column
                    // for type 0.
                    adapter.setType(1);
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Forces existing rows to be rebound with the new item type.
                    adapter.notifyDataSetChanged();
                    goodsType = 1;
                } else {
                    ivNearbyQiehuan.setImageResource(R.drawable.nearby_list);
                    adapter.setType(0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter.notifyDataSetChanged();
                    goodsType = 0;
                }
                break;
        }
    }

    //智能排序窗口
    private void showpopupwindow1() {
        // Rebuilt on each tap of the sort tab; selecting a label reloads the list.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_nearby_znpx, null);
        popupwindow1 = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupWindow弹出窗体可点击
        popupwindow1.setFocusable(true);
        //设置popupWindow弹出窗体的背景
        popupwindow1.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupwindow1.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupwindow1.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        popupwindow1.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
        listview = (ListView) popView.findViewById(R.id.nearby_znpx_list);
        mAdapter = new ZnpxAdapter(context, R.layout.item_znpx);
        mAdapter.setList(Arrays.asList(sorts));
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Maps position 0–5 to the same sort value. Other positions would leave sort
                // unchanged, but the list holds exactly the six sorts entries.
                switch (position) {
                    case 0:
                        sort = 0;
                        break;
                    case 1:
                        sort = 1;
                        break;
                    case 2:
                        sort = 2;
                        break;
                    case 3:
                        sort = 3;
                        break;
                    case 4:
                        sort = 4;
                        break;
                    case 5:
                        sort = 5;
                        break;
                }
                // The tab shows the chosen label, so its text always matches the active sort.
                txtNearbyZnpx.setText(sorts[position]);
                popupwindow1.dismiss();
                // A new sort restarts paging from page 1 and replaces the list.
                pageNum = 1;
                NearbyShop("Refresh");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY)
            if (resultCode == Activity.RESULT_OK && data != null) {
                String city = data.getStringExtra("picked_city");
                txtNearbyCity.setText(city + "");
                latitude = data.getDoubleExtra("lat", 0);
                longitude = data.getDoubleExtra("lng", 0);
                pageNum = 1;
                NearbyShop("Refresh");
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is created per view in initView, so it is stopped and released per view here.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix is ignored, and nothing is requested.
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded.
            if (amapLocation.getErrorCode() == 0) {
                // The city text shows the street of the fix; a later city pick replaces it.
                txtNearbyCity.setText(amapLocation.getStreet() + "");
                // Coordinates are stored as strings under these keys for use elsewhere in the app.
                CachePreferences.setData("uesrLat", amapLocation.getLatitude() + "");
                CachePreferences.setData("userLng", amapLocation.getLongitude() + "");
                // The fix sets both the search centre and the device position, overriding any city
                // picked earlier.
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                Log.e("dd","附近缓存定位lat:"+CachePreferences.getUserInfo().getLat());
                // The first shop list load happens here, once a location is known.
                pageNum = 1;
                NearbyShop("Refresh");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息。
                FengSweetDialog.showError(context,"定位失败，请您确保访问位置权限打开的情况下，再点击左上角的当前位置，重新定位！");
                // The error code and error info are logged alongside the dialog shown above.
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }
}
