/*
 * Builds the home screen: on creation it subscribes to EventBus refresh messages, starts the
 * location client and fetches the search-box tag, and on view creation it binds the views with
 * ButterKnife, sets up pull-to-refresh and the RecyclerViews, then requests the home data, the
 * banner list and the server's version code. Each response is JSON that Gson parses, and only a
 * code of 200 lets the matching setter fill the shared lists, image views and stored ids.
 * setHomeData clears the three commodity lists before refilling them, so a refresh replaces the
 * old entries instead of adding to them. The click handlers read those same lists and ids to build
 * intents, so a tap opens a detail screen only for an item the last response delivered. The
 * one-yuan timer, the OkGo requests tagged with this fragment, the EventBus subscription and the
 * download receiver are released in onDestroy, and location updates stop in onPause and start
 * again in onStart until a city has been shown.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.citypicker.CityPickerActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.listener.OnBannerClickListener;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.main.home.activity.BeautySpecialistActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.ChangxianActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.PanicBuyingActivity;
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomeDreamRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomeGroupPurchaseRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomePageCardAdapter;
import sizu.mingteng.com.yimeixuan.main.home.others.PreferenceManager;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineIdentityMeiDaoActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.NearbySearchActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.SearchResultActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.InputTagInfo;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsActivity;
import sizu.mingteng.com.yimeixuan.model.bean.BannerBean;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeData;
import sizu.mingteng.com.yimeixuan.model.bean.home.VersionBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.msg.NotReadSystemMsgBean;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellHandHomeAcitivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterGoodsDetailActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.MonopolyActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianHomeActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianMoreCommodityListActivity;
import sizu.mingteng.com.yimeixuan.tools.BannerGlideLoader;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.RefreshLayout;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.SimpleProgressDialog;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code passed to the city picker; onActivityResult handles a result only when it
     * carries this same code.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    @BindView(R.id.swipe_sy)
    RefreshLayout swipeSy;
    @BindView(R.id.iv_left_twin_home)
    CircleImageView ivLeftTwinHome;
    @BindView(R.id.iv_right_twin_home)
    CircleImageView ivRightTwinHome;
    @BindView(R.id.rv_dream_home)
    RecyclerView rvHomeDream;
    @BindView(R.id.rv_group_purchase_home)
    RecyclerView rvHomeGroupPurchase;
    @BindView(R.id.rv_hot_topic_home)
    RecyclerView rvHomHotTopic;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner image URLs. setHomeBannerData fills this list in step with mTypes, mModulars, mByIds
     * and shopIds, so index i of all five lists describes the same banner; the banner click
     * listener is given all five lists together.
     */
    private List<String> mBanners = new ArrayList<>();
    /**
     * Backing lists for the dream, group-purchase and topic adapters; their setters clear and
     * refill them in place and then notify the adapters.
     */
    private List<HomeData.DataBean.DreamBean> mDreams = new ArrayList<>();
    private List<HomeData.DataBean.GroupPurchaseBean> mGroupPurchases = new ArrayList<>();
    private List<HomeData.DataBean.MaiListBean> mTopics = new ArrayList<>();
    /**
     * Commodity rows for the three search-goods blocks. They are emptied only by clearData, which
     * setHomeData calls before setHomeSearchGoodsData appends the new rows; the onOneClick,
     * onTwoClick and onThreeClick handlers index into them by slot.
     */
    private List<HomeData.DataBean.CommodityBean.ListOneBean> dataListOne = new ArrayList<>();
    private List<HomeData.DataBean.CommodityBean.ListTwoBean> dataListTwo = new ArrayList<>();
    private List<HomeData.DataBean.CommodityBean.ListThreeBean> dataListThree = new ArrayList<>();
    /**
     * Per-banner type, module, target id and shop id, kept index-aligned with mBanners.
     */
    private List<Integer> mTypes = new ArrayList<>();
    private List<Integer> mModulars = new ArrayList<>();
    private List<Integer> mByIds = new ArrayList<>();
    private List<Integer> shopIds = new ArrayList<>();
    @BindView(R.id.iv_goods_one_yuan_buy)
    ImageView ivGoodsOneYuanBuy;
    @BindView(R.id.tv_new_num_one_yuan_buy_home)
    TextView tvNewNumOneYuanBuyHome;
    @BindView(R.id.tv_time_count_down_one_yuan_buy)
    TextView tvTimeCountDownOneYuanBuy;
    @BindView(R.id.tv_goods_name_one_yuan_buy)
    TextView tvGoodsNameOneYuanBuy;
    @BindView(R.id.iv_goods_01_one_yuan_buy_home)
    ImageView ivGoods01OneYuanBuyHome;
    @BindView(R.id.tv_goods_name_01_one_yuan_buy_home)
    TextView tvGoodsName01OneYuanBuyHome;
    @BindView(R.id.tv_time_count_down_01_one_yuan_buy)
    TextView tvTimeCountDown01OneYuanBuy;
    @BindView(R.id.iv_goods_02_one_yuan_buy_home)
    ImageView ivGoods02OneYuanBuyHome;
    @BindView(R.id.tv_goods_name_02_one_yuan_buy_home)
    TextView tvGoodsName02OneYuanBuyHome;
    @BindView(R.id.tv_time_count_down_02_one_yuan_buy)
    TextView tvTimeCountDown02OneYuanBuy;
    @BindView(R.id.iv_goods_03_one_yuan_buy_home)
    ImageView ivGoods03OneYuanBuyHome;
    @BindView(R.id.tv_goods_name_03_one_yuan_buy_home)
    TextView tvGoodsName03OneYuanBuyHome;
    @BindView(R.id.tv_time_count_down_03_one_yuan_buy)
    TextView tvTimeCountDown03OneYuanBuy;
    @BindView(R.id.iv_goods_04_one_yuan_buy_home)
    ImageView ivGoods04OneYuanBuyHome;
    @BindView(R.id.tv_goods_name_04_one_yuan_buy_home)
    TextView tvGoodsName04OneYuanBuyHome;
    @BindView(R.id.tv_time_count_down_04_one_yuan_buy)
    TextView tvTimeCountDown04OneYuanBuy;
    @BindView(R.id.iv_big_one_search_goods_home)
    ImageView ivBigOneSearchGoodsHome;
    @BindView(R.id.iv_small_one_search_goods_home_01)
    ImageView ivSmallOneSearchGoodsHome01;
    @BindView(R.id.iv_small_one_search_goods_home_02)
    ImageView ivSmallOneSearchGoodsHome02;
    @BindView(R.id.iv_small_one_search_goods_home_03)
    ImageView ivSmallOneSearchGoodsHome03;
    @BindView(R.id.iv_small_one_search_goods_home_04)
    ImageView ivSmallOneSearchGoodsHome04;
    @BindView(R.id.iv_small_two_search_goods_home_01)
    ImageView ivSmallTwoSearchGoodsHome01;
    @BindView(R.id.iv_small_two_search_goods_home_02)
    ImageView ivSmallTwoSearchGoodsHome02;
    @BindView(R.id.iv_small_two_search_goods_home_03)
    ImageView ivSmallTwoSearchGoodsHome03;
    @BindView(R.id.iv_small_two_search_goods_home_04)
    ImageView ivSmallTwoSearchGoodsHome04;
    @BindView(R.id.iv_big_two_search_goods_home)
    ImageView ivBigTwoSearchGoodsHome;
    @BindView(R.id.iv_big_three_search_goods_home_01)
    ImageView ivBigThreeSearchGoodsHome01;
    @BindView(R.id.iv_big_three_search_goods_home_02)
    ImageView ivBigThreeSearchGoodsHome02;
    @BindView(R.id.iv_small_three_search_goods_home_01)
    ImageView ivSmallThreeSearchGoodsHome01;
    @BindView(R.id.iv_small_three_search_goods_home_02)
    ImageView ivSmallThreeSearchGoodsHome02;
    @BindView(R.id.iv_small_three_search_goods_home_03)
    ImageView ivSmallThreeSearchGoodsHome03;
    @BindView(R.id.iv_small_three_search_goods_home_04)
    ImageView ivSmallThreeSearchGoodsHome04;
    @BindView(R.id.tv_not_read_system_msg_num)
    TextView tvNotReadSystemMsgNum;
    @BindView(R.id.txt_home_input_tag)
    TextView txtHomeInputTag;
    private SimpleProgressDialog mProgressDialog;
    /**
     * Host activity, assigned in onCreate through a cast to TwoMainActivity, so attaching this
     * fragment to any other activity throws a ClassCastException there.
     */
    private Context mActivity;
    private HomeDreamRecyclerViewAdapter mHomeDreamAdapter;
    private HomeGroupPurchaseRecyclerViewAdapter mGroupPurchaseAdapter;
    private HomePageCardAdapter mTopicAdapter;
    @BindView(R.id.monopoly_sub_title)
    TextView mMonopolySubTitle;
    @BindView(R.id.layout_left_twin_home)
    LinearLayout layoutLeftTwinHome;
    @BindView(R.id.layout_right_twin_home)
    LinearLayout layoutRightTwinHome;
    /**
     * Id of the main one-yuan item (00) and of the four list slots (01 to 04), written from the
     * last home response and read when a slot is tapped; before any response they keep the int
     * default 0.
     */
    private int mOneYuanBuyId00, mOneYuanBuyId01, mOneYuanBuyId02, mOneYuanBuyId03, mOneYuanBuyId04;
    @BindView(R.id.btn_zhuce_meidao)
    TextView btnZhuceMeidao;
    @BindView(R.id.tv_address)
    TextView location;
    /**
     * Names sent as menuName with the matching slot id; they stay null until a response fills
     * slots 0 to 3.
     */
    private String menuname01, menuname02, menuname03, menuname04;
    private boolean isRefresh;
    /**
     * Update prompt built in getVersionCodeFromServer; kept in a field so that both of its button
     * listeners can dismiss it.
     */
    private SweetAlertDialog dialog;
    private int NewsSize = 0;
    //一元购倒计时，刷新时换新的，页面销毁时取消
    private CountDownTimer mOneYuanTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets refresh() receive RefreshMessage posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarUtil.StatusBarLightMode(getActivity());
        // The cast ties this fragment to TwoMainActivity; mActivity then serves as the Context for
        // intents and for the progress dialog.
        mActivity = (TwoMainActivity) getActivity();
        // Built once here; the request callbacks dismiss it on success, on a cached result and on
        // error.
        mProgressDialog = new SimpleProgressDialog(mActivity);
        // Location and the tag request start here, before any view exists; their results reach the
        // views later through their callbacks.
        locate();
        inputTag();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Listens for DownloadManager completion broadcasts; the matching unregisterReceiver is in
        // onDestroy, and both calls use getContext().
        getContext().registerReceiver(receiver, filter);
    }

    /**
     * 输入标签
     */
    private void inputTag() {
        // Tagged with this fragment so that cancelTag(this) in onDestroy drops the request if it
        // is still pending.
        OkGo.get("https://www.app.example//api/coordinateRecord/inputTag")// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        InputTagInfo tagInfo = new Gson().fromJson(s, InputTagInfo.class);
                        // Only a code of 200 changes the hint; on any other code the TextView
                        // keeps its layout text.
                        if (tagInfo.getCode() == 200) {
                            // Concatenating with "" means a null data value is shown as the text
                            // "null".
                            txtHomeInputTag.setText("" + tagInfo.getData());
                        }

                    }
                });
    }

    private LocationClient client;
    private BDLocationListener listener;

    /**
     * 定位
     */
    private void locate() {
        // Built on the application context; the same client is started again in onStart and
        // stopped in onPause.
        client = new LocationClient(getActivity().getApplicationContext());
        listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                Log.e("onReceiveLocation: ", "" + bdLocation.getCity());
                // A fix without a city is ignored, and the client keeps reporting every scan span
                // until a fix with a city arrives.
                if (bdLocation.getCity() != null) {
                    // View updates are posted to the UI thread through the host activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            location.setText(bdLocation.getCity());
                            // Saves the city and coordinates as strings under these exact keys,
                            // "uesrLat" spelling included; any code that reads them back must use
                            // the same keys.
                            CachePreferences.setData("userAddress", "" + bdLocation.getCity());
                            CachePreferences.setData("uesrLat", "" + bdLocation.getLatitude());
                            CachePreferences.setData("userLng", "" + bdLocation.getLongitude());
                        }
                    });
                    // Marks the city as shown and stops the client, so onStart no longer restarts
                    // it.
                    isLocated = true;
                    client.stop();
                }
            }

            public void onConnectHotSpotMessage(String s, int i) {

            }
        };

        // High accuracy mode with address and location description requested; the address data is
        // what makes getCity return a value.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedAddress(true);
        // Scan span of 60 * 1000 = 60000 ms, so the client reports a fix every minute until one
        // with a city stops it.
        option.setScanSpan(60 * 1000);
        client.setLocOption(option);
        client.registerLocationListener(listener);
        client.start();
    }

    /**
     * Becomes true once a city has been shown; while it is false, onStart restarts the location
     * client.
     */
    private boolean isLocated = false; //   控制定位的数据是否显示
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before init(), because init and the setters it reaches use the
        // bound fields.
        ButterKnife.bind(this, view);
        mMonopolySubTitle.setText("品牌甲&品牌乙\n跨界整合");
        // Sets up views, adapters and the first data requests on every view creation.
        init();
        // Checks the installed version against the server each time the view is created.
        getVersionCodeFromServer();
        //朋友圈话题
        view.findViewById(R.id.tv_friends_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, FriendsTopicActivity.class));
            }
        });
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        //onStart  调用定位
        if (!isLocated) {
            String IMlocation = null;
            if (IMlocation != null) {
                location.setText(IMlocation);
                isLocated = true;
            } else {
                //如果没有进行定位
                if (client != null) {
                    // Restarts location only if the client exists and no city has been shown yet;
                    // onPause stops it again.
                    client.start();
                }
            }

        }
        // Refreshes the unread-message badge every time the fragment becomes visible.
        requestSystemNotReadNum();      //设置系统消息未读条数
    }


    private void init() {
        // initView must run before initData: the data callbacks call notifyDataSetChanged on
        // adapters that setHomeRecyclerView creates.
        initView();                     //初始化控件
        initData();                     //设置主页数据

    }

    private void initView() {
        setRefreshLayout();              //设置主页刷新数据
        setHomeRecyclerView();           //设置界面RecyclerView数据
        // Tapping the city label opens the city picker; its result comes back in onActivityResult
        // under REQUEST_CODE_PICK_CITY.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class),
                        REQUEST_CODE_PICK_CITY);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the city picker's result is handled, and only when it is RESULT_OK with a non-null
        // Intent; a cancelled pick leaves the label as it was.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    // A missing "picked_city" extra yields null, which the "" + concatenation
                    // shows as "null".
                    location.setText("" + city);
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    // Passes on the picked coordinates to the search result screen; if the picker
                    // sent no "lat" or "lng", the default 0 is sent in its place.
                    intent.putExtra("lat", data.getDoubleExtra("lat", 0));
                    intent.putExtra("lng", data.getDoubleExtra("lng", 0));
                    startActivity(intent);
                }

            }

        }

    }

    private void initData() {
        // Home data and banner are requested separately, and either one can arrive first.
        requestHomeData();            //获取主页数据并设置
        //获取首页banner图广告
        requestHomeBannerData();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * 接收Eventbus消息   刷新当前页面
     *
     * @param refreshMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMessage refreshMessage) {
        // Runs on the main thread (ThreadMode.MAIN) and reloads the home data only; the banner and
        // unread count are left as they are.
        requestHomeData();     //重新访问数据
    }

    /**
     * 获取系统未读消息条数
     */
    private void requestSystemNotReadNum() {
        // Without a token no request is sent, and the badge keeps whatever visibility it last had.
        String token = CachePreferences.getUserInfo().getToken();
        if (token != null) {
            SystemMsg.requestNotReadSystemMsgNum(this, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("未读系统消息数量：" + s);
                    NotReadSystemMsgBean data = new Gson().fromJson(s, NotReadSystemMsgBean.class);
                    int num = data.getData();
                    // The stored unread count is only ever raised: a server count of 3 over a
                    // stored 5 leaves 5 in storage, while the badge still shows 3.
                    int oldNum = PreferenceManager.getInstance().getUnReadSysMessage();
                    if (num > oldNum) {
                        PreferenceManager.getInstance().putUnReadSysMessage(num);
                    }
                    // The badge shows only for positive counts; INVISIBLE hides it but keeps its
                    // layout space.
                    if (num > 0) {
                        tvNotReadSystemMsgNum.setText(String.valueOf(num));
                        tvNotReadSystemMsgNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNotReadSystemMsgNum.setVisibility(View.INVISIBLE);
                    }
                }

                // Errors are ignored, so the badge keeps its previous state.
                @Override
                public void onError(Call call, Response response, Exception e) {

                }
            }, token);
        }
        Log.e("token", "token" + token);
    }

    /**
     * 检查当前版本码与服务器是否一致
     */
    private void getVersionCodeFromServer() {
        OkGo.get("https://www.app.example//api/androidVersionCode")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final VersionBean bean = new Gson().fromJson(s, VersionBean.class);
                        // The prompt needs three things: a code of 200, a readable local version
                        // (not -1), and a server version that is strictly greater.
                        if (bean.getCode() == 200) {
                            int oldVersion = getCurrentVersionCode();
                            if (oldVersion > -1) {
                                // For example, a server value of 12 against an installed 11 shows
                                // the dialog, while 11 against 11 does not.
                                if (bean.getData() > oldVersion) {
                                    dialog = new SweetAlertDialog(getContext());
                                    dialog.setTitleText("发现新版本");
                                    dialog.setCancelText("忽略");
                                    dialog.setConfirmText("更新");
                                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Ignore only closes the dialog, and the next check
                                            // prompts again.
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            // The response's message field is used as the update
                                            // link and opened with ACTION_VIEW, which hands it to
                                            // whatever app handles that URI.
                                            intent.setData(Uri.parse(bean.getMessage()));
                                            startActivity(intent);

                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取应用当前版本码
     *
     * @return
     */
    private int getCurrentVersionCode() {
        // -1 means the lookup failed; getVersionCodeFromServer then skips the comparison, so no
        // prompt is shown.
        int versionCode = -1;
        try {
            PackageManager manager = getContext().getPackageManager();
            // Flags of 0 request only the basic package info, which is enough to read versionCode.
            PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return versionCode;
    }

    /**
     * ButterKnife routes taps on the listed ids to this switch, and each case opens one feature
     * screen.
     */
    @OnClick({R.id.rl_tou_tiao, R.id.iv_friends_group, R.id.iv_sign, R.id.iv_god_lamp, R.id.iv_group_purchase
            , R.id.iv_trial_center, R.id.iv_one_yuan_buy, R.id.iv_seller})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tou_tiao:
                startActivity(new Intent(mActivity, NewsActivity.class));
                break;
            case R.id.iv_friends_group:
                // The friends-group entry requires a stored token; without one it opens the login
                // screen.
                if (CachePreferences.getUserInfo().getToken() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, TwitterActivity.class));
                }
                break;
            case R.id.iv_sign:
                startActivity(new Intent(mActivity, SignTwoActivity.class));
                break;
            case R.id.iv_god_lamp:
                startActivity(new Intent(getActivity(), DreamActivity.class));
                break;
            case R.id.iv_group_purchase:
                startActivity(new Intent(getActivity(), GroupPurchaseActivity.class));
                break;
            case R.id.iv_trial_center:
                startActivity(new Intent(getActivity(), TrailCenterActivity.class));
                break;
            case R.id.iv_one_yuan_buy:
                startActivity(new Intent(mActivity, ChangxianActivity.class));
                break;
            case R.id.iv_seller:
                startActivity(new Intent(getActivity(), SellHandHomeAcitivity.class));
                break;
            case R.id.iv_nice_goods:
                startActivity(new Intent(mActivity, WandianHomeActivity.class));
                break;
        }
    }

    private void initHomeTools() {
    }

    /**
     * 设置主页刷新控件
     */
    private void setRefreshLayout() {
        // Spinner styling: a white background and four colours that cycle while refreshing.
        swipeSy.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeSy.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner rests 24 dp from the top, converted to pixels; at a density of 3.0 that is
        // 72 px.
        swipeSy.setProgressViewOffset(false, 0, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        // A pull gesture calls onRefresh on this fragment.
        swipeSy.setOnRefreshListener(this);
    }

    /**
     * 设置RecyclerView（初始化Adapter并添加GridLayout）
     */
    private void setHomeRecyclerView() {

        // Dream and group-purchase rows scroll horizontally, while topics use a two-column grid.
        rvHomeDream.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvHomeGroupPurchase.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // Nested scrolling is turned off for the grid, so it does not take part in nested-scroll
        // dispatch with the layout around it.
        rvHomHotTopic.setNestedScrollingEnabled(false);
        rvHomHotTopic.setLayoutManager(gridLayoutManager);
        //设置Adapter并传入数据
        mHomeDreamAdapter = new HomeDreamRecyclerViewAdapter(getActivity(), mDreams);
        mTopicAdapter = new HomePageCardAdapter(getActivity());
        mTopicAdapter.setList(mTopics);
        mGroupPurchaseAdapter = new HomeGroupPurchaseRecyclerViewAdapter(getActivity(), mGroupPurchases);
        //将Adapter添加到RecyclerView中
        rvHomeDream.setAdapter(mHomeDreamAdapter);

        rvHomHotTopic.setAdapter(mTopicAdapter);
        // 将Adapter添加到RecyclerView中

        rvHomeGroupPurchase.setAdapter(mGroupPurchaseAdapter);

    }

    /**
     * @discription 请求数据总结口
     */
    private void requestHomeData() {
        // The stored token is sent as is, and it may be null when no user is logged in.
        Home.requestHomeData(this, CachePreferences.getUserInfo().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s != null) {
                    HomeData homeData = new Gson().fromJson(s, HomeData.class);

                    // Only a network response with code 200 and data rebuilds the news ticker
                    // rows; the cached path below does not touch them.
                    if (homeData.getCode() == 200 && homeData.getData() != null) {
                        // The news list is replaced and not appended to, and setViewTwoLines then
                        // inflates one row per pair of items.
                        data.clear();
                        data.addAll(homeData.getData().getNewsList());
                        setViewTwoLines();
                    }

                    // The string is parsed again inside setHomeData, which applies its own code
                    // check.
                    setHomeData(s);
                }
                // The progress dialog and the refresh spinner are stopped in all three callbacks,
                // so a pull always ends.
                mProgressDialog.dismiss();
                swipeSy.setRefreshing(false);
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                if (s != null) {
                    setHomeData(s);
                }
                swipeSy.setRefreshing(false);
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error the page keeps whatever data it last showed.
                LogUtils.e("请求首页数据错误：" + e.toString());
                mProgressDialog.dismiss();
                swipeSy.setRefreshing(false);
            }
        });
    }

    private void setHomeData(String s) {
        HomeData homeData = new Gson().fromJson(s, HomeData.class);
        // Any code other than 200 leaves every section as it was.
        if (homeData.getCode() == 200) {
            //防止重复操作
            clearData();
            HomeData.DataBean data = homeData.getData();
            // Each setter below fills one section from the same parsed data.
            if (data != null) {
                //设置孪生
                setHomeTwinData(data);

                //设置一元购数据
                setHomeOneYuanBuyData(data);

                //设置一元购数据
                setHomeOneYuanBuyListData(data);

                //设置梦
                setHomeDreamData(data);

                //设置团购
                setHomeGroupPurchaseData(data);

                //设置搜好货
                setHomeSearchGoodsData(data);

                //设置美丑论坛
                setHomeHotTopicData(data);

            }
        }
    }

    /**
     * 设置孪生
     *
     * @param data
     */
    private void setHomeTwinData(HomeData.DataBean data) {
        //试用中心
        final List<HomeData.DataBean.ProbationBean> probation = data.getProbation();
        // The left image and its tap target change only when probation has at least one item;
        // otherwise the previous image and listener stay.
        if (data.getProbation() != null
                && data.getProbation().size() > 0) {
            HomeData.DataBean.ProbationBean probationData = probation.get(0);
            String trialCenterLeftImgUrl = plusImgUrl(probationData.getImg());
            // Only the first probation item is used; its id travels under the "TRAIL_GOODS_DETAIL"
            // extra.
            final int pid = probationData.getProbationId();
            // The intent is built once per response and captured by the listener, so a tap opens
            // the item from the last response.
            final Intent goToGoodsDetail = new Intent(mActivity, TrailCenterGoodsDetailActivity.class);
            goToGoodsDetail.putExtra("TRAIL_GOODS_DETAIL", pid);
            Glide.with(getContext()).load(trialCenterLeftImgUrl).into(ivLeftTwinHome);
            layoutLeftTwinHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(goToGoodsDetail);
                }
            });
        }

        // The right image shows the first selling item, and its intent carries no extras.
        final List<HomeData.DataBean.SellingBean> selling = data.getSelling();
        if (selling != null
                && selling.size() > 0) {
            final HomeData.DataBean.SellingBean sellingData = selling.get(0);
            final String monopolyRightImgUrl = plusImgUrl(sellingData.getImg());
            final Intent goMonopoly = new Intent(mActivity, MonopolyActivity.class);
            Glide.with(getActivity()).load(monopolyRightImgUrl).into(ivRightTwinHome);
            // 独霸一方
            layoutRightTwinHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(goMonopoly);
                }
            });
        }
    }

    /**
     * 设置一元购数据
     */
    private void setHomeOneYuanBuyData(HomeData.DataBean data) {
        // Only the first indiana item drives the main one-yuan block.
        List<HomeData.DataBean.IndianaBean> oneYuanBuy = data.getIndiana();
        if (oneYuanBuy.size() > 0) {
            //初始化或者刷新一元购数据
            HomeData.DataBean.IndianaBean oneYuanBuyData = oneYuanBuy.get(0);
            String newNum = "上新" + oneYuanBuyData.getCount() + "个";
            String imgUrl = plusImgUrl(oneYuanBuyData.getImg());
            String nameStr = oneYuanBuyData.getName();
            // getTime is compared with System.currentTimeMillis, so the server must send the
            // target as epoch milliseconds.
            long targetTime = oneYuanBuyData.getTime();
            long currentTime = System.currentTimeMillis();
            // Remaining time: a target 3,723,456 ms after now starts the countdown at 01:02:03. A
            // target already in the past gives zero or less, and CountDownTimer then finishes at
            // once and shows the end text.
            long totalTime = targetTime - currentTime;
            // This id is stored from the response; the tap handlers shown here do not read it.
            mOneYuanBuyId00 = oneYuanBuyData.getIId();;   //跳转ID设置
            startCountDown(totalTime, tvTimeCountDownOneYuanBuy);
            tvNewNumOneYuanBuyHome.setText(newNum);
            Glide.with(getActivity()).load(imgUrl).into(ivGoodsOneYuanBuy);
        }
    }

    /**
     * 设置一元购数据
     */
    private void setHomeOneYuanBuyListData(HomeData.DataBean data) {
        // Items 0 to 3 fill the four fixed slots; any further items are skipped. With fewer items
        // the remaining slots keep their earlier image, name and id.
        List<HomeData.DataBean.IndianaListBean> oneYuanBuyList = data.getIndianaList();
        for (int i = 0; i < oneYuanBuyList.size(); i++) {
            HomeData.DataBean.IndianaListBean oneYuanBuyListData = oneYuanBuyList.get(i);
            //初始化或者刷新一元购数据
            String imgUrl = plusImgUrl(oneYuanBuyListData.getImg());
            String name = oneYuanBuyListData.getName();
            long targetTime = oneYuanBuyListData.getTime();
            long currentTime = System.currentTimeMillis();
            long totalTime = targetTime - currentTime;
            // The slot's id and name are sent as menuId and menuName when the slot is tapped.
            int oneYuanBuyId = oneYuanBuyListData.getIndianaId();
            String menuName = oneYuanBuyListData.getName();
            switch (i) {
                case 0:
                    mOneYuanBuyId01 = oneYuanBuyId;
                    this.menuname01 = menuName;
                    setOnYuanBuyListData(imgUrl, name, totalTime, ivGoods01OneYuanBuyHome, tvGoodsName01OneYuanBuyHome, tvTimeCountDown01OneYuanBuy);
                    break;
                case 1:
                    mOneYuanBuyId02 = oneYuanBuyId;
                    this.menuname02 = menuName;
                    setOnYuanBuyListData(imgUrl, name, totalTime, ivGoods02OneYuanBuyHome, tvGoodsName02OneYuanBuyHome, tvTimeCountDown02OneYuanBuy);
                    break;
                case 2:
                    mOneYuanBuyId03 = oneYuanBuyId;
                    this.menuname03 = menuName;
                    setOnYuanBuyListData(imgUrl, name, totalTime, ivGoods03OneYuanBuyHome, tvGoodsName03OneYuanBuyHome, tvTimeCountDown03OneYuanBuy);
                    break;
                case 3:
                    mOneYuanBuyId04 = oneYuanBuyId;
                    this.menuname04 = menuName;
                    setOnYuanBuyListData(imgUrl, name, totalTime, ivGoods04OneYuanBuyHome, tvGoodsName04OneYuanBuyHome, tvTimeCountDown04OneYuanBuy);
                    break;
            }
        }
    }

    /**
     * Fills one slot with its image and name; the slot's countdown TextView is not updated here.
     */
    private void setOnYuanBuyListData(String imgUrl, String name, long time, ImageView imageView, TextView goodsNameOh, TextView countDownTime) {
        ImageUtils.loadImage(getContext(), imageView, imgUrl);
        goodsNameOh.setText(name);
    }

    private void startCountDown(long time, final TextView textView) {
        // Cancelling first means that a refresh never leaves two timers writing to the same
        // TextView.
        if (mOneYuanTimer != null) {
            mOneYuanTimer.cancel();
        }
        // Ticks every 100 ms; millis is the time remaining, which onTick splits into hours,
        // minutes, seconds and milliseconds.
        mOneYuanTimer = new CountDownTimer(time, 100) {
            int ss = 1000;
            int mi = ss * 60;
            int hh = mi * 60;

            @Override
            public void onTick(long millis) {
                // Worked example: millis 3,723,456 gives hour 1, minute (3,723,456 - 3,600,000) /
                // 60,000 = 2, second 3456 / 1000 = 3 and milliSecond 456.
                long hour = (millis / hh);
                long minute = (millis - hour * hh) / mi;
                long second = (millis - hour * hh - minute * mi) / ss;
                long milliSecond = millis - hour * hh - minute * mi - second * ss;

                // Single-digit values get a leading zero, so 1 hour prints as "01".
                String strHour = hour < 10 ? "0" + hour : "" + hour;
                String strMinute = minute < 10 ? "0" + minute : "" + minute;
                String strSecond = second < 10 ? "0" + second : "" + second;
                String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;
                // Milliseconds above 100 lose their last digit, so 456 prints as "45" and the full
                // text reads 01:02:03:45.
                strMilliSecond = milliSecond > 100 ? strMilliSecond.substring(0,
                        strMilliSecond.length() - 1) : "" + strMilliSecond;
                textView.setText(strHour + ":" + strMinute + ":" + strSecond +
                        ":" + strMilliSecond);
            }

            @Override
            public void onFinish() {
                // Replaces the time with the end text once the countdown reaches zero.
                textView.setText("倒计时结束");
            }
        }.start();
    }

    /**
     * 设置梦
     *
     * @param data
     */
    private void setHomeDreamData(HomeData.DataBean data) {
        // Clears the list and notifies the adapter, then refills it and notifies again.
        mDreams.clear();
        mHomeDreamAdapter.notifyDataSetChanged();
        List<HomeData.DataBean.DreamBean> dreams = data.getDream();
        mDreams.addAll(dreams);
        mHomeDreamAdapter.notifyDataSetChanged();
    }

    /**
     * 设置美丑论坛
     *
     * @param data
     */
    private void setHomeHotTopicData(HomeData.DataBean data) {
        mTopics.clear();
        mTopicAdapter.notifyDataSetChanged();
        List<HomeData.DataBean.MaiListBean> topic = data.getMaiList();
        // A null topic list leaves the grid empty after the clear.
        if (topic != null) {
            mTopics.addAll(topic);
        }
        mTopicAdapter.notifyDataSetChanged();
    }

    /**
     * 设置团购
     *
     * @param data
     */
    private void setHomeGroupPurchaseData(HomeData.DataBean data) {
        mGroupPurchases.clear();
        mGroupPurchaseAdapter.notifyDataSetChanged();
        List<HomeData.DataBean.GroupPurchaseBean> groupPurchase = data.getGroupPurchase();
        // A null group-purchase list leaves the row empty after the clear.
        if (groupPurchase != null) {
            mGroupPurchases.addAll(groupPurchase);
        }
        mGroupPurchaseAdapter.notifyDataSetChanged();
    }

    /**
     * 设置搜好货
     *
     * @param data
     */
    private void setHomeSearchGoodsData(HomeData.DataBean data) {
        // The commodity block has three lists with fixed slot counts: five images for list one,
        // five for list two and six for list three.
        HomeData.DataBean.CommodityBean searchGoods = data.getCommodity();
        final List<HomeData.DataBean.CommodityBean.ListTwoBean> twoListData = searchGoods.getList_two();
        List<HomeData.DataBean.CommodityBean.ListThreeBean> threeListData = searchGoods.getList_three();
        List<HomeData.DataBean.CommodityBean.ListOneBean> oneListData = searchGoods.getList_one();
        // addAll appends, so these lists hold only fresh rows because clearData ran first in
        // setHomeData.
        dataListTwo.addAll(twoListData);
        dataListThree.addAll(threeListData);
        dataListOne.addAll(oneListData);
        setHomeSearchGoodsOneData();
        setHomeSearchGoodsTwoData();
        setHomeSearchGoodsThreeData();
    }

    /**
     * 设置1左
     */
    private void setHomeSearchGoodsOneData() {

        // Slot map for list one: index 0 is the big image and indices 1 to 4 are the four small
        // ones; entries past index 4 fall to default and are not shown. onOneClick uses the same
        // map.
        for (int i = 0; i < dataListOne.size(); i++) {
            switch (i) {
                case 0:
                    String imgLeft = plusImgUrl(dataListOne.get(0).getImg());
                    Uri uri1 = Uri.parse(imgLeft);
                    // The image URL is the image base URL followed by the row's img value.
                    ImageUtils.loadImage(getContext(), ivBigOneSearchGoodsHome, HttpUrl.getImag_Url() + "" + dataListOne.get(0).getImg());
                    break;
                case 1:
                    String imgRight = plusImgUrl(dataListOne.get(1).getImg());
                    uri1 = Uri.parse(imgRight);
                    ImageUtils.loadImage(getContext(), ivSmallOneSearchGoodsHome01, HttpUrl.getImag_Url() + "" + dataListOne.get(1).getImg());
                    break;
                case 2:
                    String imgRight2 = plusImgUrl(dataListOne.get(2).getImg());
                    uri1 = Uri.parse(imgRight2);
                    ImageUtils.loadImage(getContext(), ivSmallOneSearchGoodsHome02, HttpUrl.getImag_Url() + "" + dataListOne.get(2).getImg());
                    break;
                case 3:
                    String imgRight3 = plusImgUrl(dataListOne.get(3).getImg());
                    uri1 = Uri.parse(imgRight3);
                    ImageUtils.loadImage(getContext(), ivSmallOneSearchGoodsHome03, HttpUrl.getImag_Url() + "" + dataListOne.get(3).getImg());
                    break;
                case 4:
                    String imgRight4 = plusImgUrl(dataListOne.get(4).getImg());
                    uri1 = Uri.parse(imgRight4);
                    ImageUtils.loadImage(getContext(), ivSmallOneSearchGoodsHome04, HttpUrl.getImag_Url() + "" + dataListOne.get(4).getImg());
                    break;
                default:
                    break;
            }
        }
    }

    private void setHomeSearchGoodsTwoData() {

        // Slot map for list two: indices 0 to 3 are the small images and index 4 is the big one,
        // the reverse of list one; onTwoClick uses the same map.
        for (int i = 0; i < dataListTwo.size(); i++) {
            switch (i) {
                case 0:
                    String imgLeft = plusImgUrl(dataListTwo.get(0).getImg());
                    Uri uri1 = Uri.parse(imgLeft);
                    ImageUtils.loadImage(getContext(), ivSmallTwoSearchGoodsHome01, HttpUrl.getImag_Url() + "" + dataListTwo.get(0).getImg());
                    break;
                case 1:
                    String imgRight = plusImgUrl(dataListTwo.get(1).getImg());
                    uri1 = Uri.parse(imgRight);
                    ImageUtils.loadImage(getContext(), ivSmallTwoSearchGoodsHome02, HttpUrl.getImag_Url() + "" + dataListTwo.get(1).getImg());
                    break;
                case 2:
                    String imgRight2 = plusImgUrl(dataListTwo.get(2).getImg());
                    uri1 = Uri.parse(imgRight2);
                    ImageUtils.loadImage(getContext(), ivSmallTwoSearchGoodsHome03, HttpUrl.getImag_Url() + "" + dataListTwo.get(2).getImg());
                    break;
                case 3:
                    String imgRight3 = plusImgUrl(dataListTwo.get(3).getImg());
                    uri1 = Uri.parse(imgRight3);
                    ImageUtils.loadImage(getContext(), ivSmallTwoSearchGoodsHome04, HttpUrl.getImag_Url() + "" + dataListTwo.get(3).getImg());
                    break;
                case 4:
                    String imgRight4 = plusImgUrl(dataListTwo.get(4).getImg());
                    uri1 = Uri.parse(imgRight4);
                    ImageUtils.loadImage(getContext(), ivBigTwoSearchGoodsHome, HttpUrl.getImag_Url() + "" + dataListTwo.get(4).getImg());
                    break;
                default:
                    break;
            }
        }
    }

    private void setHomeSearchGoodsThreeData() {

        // Slot map for list three: indices 0 and 1 are the two big images and indices 2 to 5 are
        // the four small ones; onThreeClick uses the same map.
        for (int i = 0; i < dataListThree.size(); i++) {
            switch (i) {
                case 0:
                    String imgLeft = plusImgUrl(dataListThree.get(0).getImg());
                    Uri uri1 = Uri.parse(imgLeft);
                    ImageUtils.loadImage(getContext(), ivBigThreeSearchGoodsHome01, HttpUrl.getImag_Url() + "" + dataListThree.get(0).getImg());
                    break;
                case 1:
                    String imgRight = plusImgUrl(dataListThree.get(1).getImg());
                    uri1 = Uri.parse(imgRight);
                    ImageUtils.loadImage(getContext(), ivBigThreeSearchGoodsHome02, HttpUrl.getImag_Url() + "" + dataListThree.get(1).getImg());
                    break;
                case 2:
                    String imgRight2 = plusImgUrl(dataListThree.get(2).getImg());
                    uri1 = Uri.parse(imgRight2);
                    ImageUtils.loadImage(getContext(), ivSmallThreeSearchGoodsHome01, HttpUrl.getImag_Url() + "" + dataListThree.get(2).getImg());
                    break;
                case 3:
                    String imgRight3 = plusImgUrl(dataListThree.get(3).getImg());
                    uri1 = Uri.parse(imgRight3);
                    ImageUtils.loadImage(getContext(), ivSmallThreeSearchGoodsHome02, HttpUrl.getImag_Url() + "" + dataListThree.get(3).getImg());
                    break;
                case 4:
                    String imgRight4 = plusImgUrl(dataListThree.get(4).getImg());
                    uri1 = Uri.parse(imgRight4);
                    ImageUtils.loadImage(getContext(), ivSmallThreeSearchGoodsHome03, HttpUrl.getImag_Url() + "" + dataListThree.get(4).getImg());
                    break;
                case 5:
                    String imgRight5 = plusImgUrl(dataListThree.get(5).getImg());
                    uri1 = Uri.parse(imgRight5);
                    ImageUtils.loadImage(getContext(), ivSmallThreeSearchGoodsHome04, HttpUrl.getImag_Url() + "" + dataListThree.get(5).getImg());
                    break;

                default:
                    break;
            }
        }
    }

    private void requestHomeBannerData() {
        // The banner response does not dismiss the progress dialog; only its error path stops the
        // refresh spinner.
        Home.requestHomeBannerData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("dd", s);
                setHomeBannerData(s);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                swipeSy.setRefreshing(false);
            }
        });
    }

    private void setHomeBannerData(String s) {

        BannerBean bannerBean = new Gson().fromJson(s, BannerBean.class);
        // The banner is rebuilt only for code 200 with a non-null list; otherwise the old images
        // and click data stay.
        if (bannerBean.getCode() == 200) {
            List<BannerBean.Data> datas = bannerBean.getData();
            if (datas != null) {
                // All five lists are cleared together and then appended together once per banner,
                // which keeps their indexes aligned.
                mTypes.clear();
                Log.e("setHomeBannerData: ", "clear");
                mModulars.clear();
                mBanners.clear();
                mByIds.clear();
                shopIds.clear();
                for (BannerBean.Data d : datas
                        ) {
                    int type = d.getType();
                    int modular = d.getModular();
                    int byId = d.getById();
                    int shopid = d.getShopId();
                    mTypes.add(type);
                    mModulars.add(modular);
                    mByIds.add(byId);
                    // Image paths become full URLs here, while ids are kept as the server sent
                    // them.
                    mBanners.add(plusImgUrl(d.getImgurl()));
                    shopIds.add(shopid);
                }
                setBanner();
            }
        }
    }

    private void setBanner() {
        // Glide loads the images; all settings must be in place before start() is called.
        banner.setImageLoader(new BannerGlideLoader());
        //设置图片集合
        banner.setImages(mBanners);
        // Auto play with a delay of 2500 ms per image.
        banner.isAutoPlay(true);

        //设置轮播时间
        banner.setDelayTime(2500);
        // The listener gets the host activity and the four id lists, which have the same order as
        // mBanners.
        banner.setOnBannerClickListener(new OnBannerClickListener(mActivity, mTypes, mModulars, mByIds, shopIds));
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 主页点击事件
     *
     * @param view
     */
    @OnClick({R.id.layout_go_dream, R.id.layout_go_group_purchase, R.id.layout_go_hot_topic
            , R.id.layout_go_search_goods})
    public void onHomeOthersClick(View view) {

        // The section headers open the full list screens for their sections.
        switch (view.getId()) {
            case R.id.layout_go_dream:
                startActivity(new Intent(mActivity, ChangxianActivity.class));
                break;
            case R.id.layout_go_group_purchase:
                startActivity(new Intent(mActivity, GroupPurchaseActivity.class));
                break;
            case R.id.layout_go_hot_topic:
                startActivity(new Intent(mActivity, BeautySpecialistActivity.class));
                break;
            case R.id.layout_go_search_goods:
                startActivity(new Intent(mActivity, WandianHomeActivity.class));
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.iv_big_one_search_goods_home, R.id.iv_small_one_search_goods_home_01, R.id.iv_small_one_search_goods_home_02,
            R.id.iv_small_one_search_goods_home_03, R.id.iv_small_one_search_goods_home_04})
    public void onOneClick(View view) {
        Intent intent1 = new Intent(mActivity, CommodityInfoActivity.class);
        // Taps are ignored while list one is empty, and each case also checks that its slot index
        // exists, so a short list simply leaves its extra slots inert.
        if (dataListOne.size() > 0) {
            switch (view.getId()) {
                case R.id.iv_big_one_search_goods_home:
                    if (dataListOne.size() > 0) {
                        // The commodity id is sent under "commodityId" to the commodity detail
                        // screen.
                        intent1.putExtra("commodityId", dataListOne.get(0).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_one_search_goods_home_01:
                    if (dataListOne.size() > 1) {
                        intent1.putExtra("commodityId", dataListOne.get(1).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_one_search_goods_home_02:
                    if (dataListOne.size() > 2) {
                        intent1.putExtra("commodityId", dataListOne.get(2).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_one_search_goods_home_03:
                    if (dataListOne.size() > 3) {
                        intent1.putExtra("commodityId", dataListOne.get(3).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_one_search_goods_home_04:
                    if (dataListOne.size() > 4) {
                        intent1.putExtra("commodityId", dataListOne.get(4).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_small_two_search_goods_home_01, R.id.iv_small_two_search_goods_home_02,
            R.id.iv_small_two_search_goods_home_03, R.id.iv_small_two_search_goods_home_04, R.id.iv_big_two_search_goods_home,
            R.id.iv_big_one_search_goods_home, R.id.iv_small_one_search_goods_home_01, R.id.iv_small_one_search_goods_home_02,
            R.id.iv_small_one_search_goods_home_03, R.id.iv_small_one_search_goods_home_04})
    public void onTwoClick(View view) {
        Intent intent1 = new Intent(mActivity, CommodityInfoActivity.class);
        // Taps are ignored while list two is empty; slot 01 reads index 0, which this check
        // already guarantees.
        if (dataListTwo.size() > 0) {
            switch (view.getId()) {
                case R.id.iv_small_two_search_goods_home_01:
                    intent1.putExtra("commodityId", dataListTwo.get(0).getCommodityId());
                    mActivity.startActivity(intent1);
                    break;
                case R.id.iv_small_two_search_goods_home_02:
                    if (dataListTwo.size() > 1) {
                        intent1.putExtra("commodityId", dataListTwo.get(1).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_two_search_goods_home_03:
                    if (dataListTwo.size() > 2) {
                        intent1.putExtra("commodityId", dataListTwo.get(2).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_two_search_goods_home_04:
                    if (dataListTwo.size() > 3) {
                        intent1.putExtra("commodityId", dataListTwo.get(3).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_big_two_search_goods_home:
                    if (dataListTwo.size() > 4) {
                        intent1.putExtra("commodityId", dataListTwo.get(4).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_big_three_search_goods_home_01, R.id.iv_big_three_search_goods_home_02,
            R.id.iv_small_three_search_goods_home_01, R.id.iv_small_three_search_goods_home_02, R.id.iv_small_three_search_goods_home_03,
            R.id.iv_small_three_search_goods_home_04})
    public void onThreeClick(View view) {
        Intent intent1 = new Intent(mActivity, CommodityInfoActivity.class);
        // Taps are ignored while list three is empty; big slot 01 reads index 0, which this check
        // already guarantees.
        if (dataListThree.size() > 0) {
            switch (view.getId()) {
                case R.id.iv_big_three_search_goods_home_01:
                    intent1.putExtra("commodityId", dataListThree.get(0).getCommodityId());
                    mActivity.startActivity(intent1);
                    break;
                case R.id.iv_big_three_search_goods_home_02:
                    if (dataListThree.size() > 1) {
                        intent1.putExtra("commodityId", dataListThree.get(1).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_three_search_goods_home_01:
                    if (dataListThree.size() > 2) {
                        intent1.putExtra("commodityId", dataListThree.get(2).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_three_search_goods_home_02:
                    if (dataListThree.size() > 3) {
                        intent1.putExtra("commodityId", dataListThree.get(3).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_three_search_goods_home_03:
                    if (dataListThree.size() > 4) {
                        intent1.putExtra("commodityId", dataListThree.get(4).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
                case R.id.iv_small_three_search_goods_home_04:
                    if (dataListThree.size() > 5) {
                        intent1.putExtra("commodityId", dataListThree.get(5).getCommodityId());
                        mActivity.startActivity(intent1);
                    }
                    break;
            }
        }
    }

    private String plusImgUrl(String img) {
        // Plain concatenation with no separator added: an img of "a.png" is appended straight to
        // the base URL, and a null img appends the text "null".
        return HttpUrl.getImag_Url() + img;
    }

    /**
     * 防止重复操作
     */
    private void clearData() {

        // Only the commodity lists are cleared here; the adapter lists and banner lists are
        // cleared by their own setters.
        dataListTwo.clear();

        dataListThree.clear();

        dataListOne.clear();
    }

    @OnClick({R.id.rl_zhuce_meidao, R.id.layout_one_yuan_buy_01, R.id.layout_one_yuan_buy_02,
            R.id.layout_one_yuan_buy_03, R.id.layout_one_yuan_buy_04, R.id.layout_one_yuan_buy})
    public void onOneYuanBuyClick(View view) {
        // A slot tap sends the id and name stored for that slot by setHomeOneYuanBuyListData;
        // before any data arrives those are 0 and null.
        Intent intent3 = new Intent(mActivity, WandianMoreCommodityListActivity.class);
        switch (view.getId()) {
            case R.id.rl_zhuce_meidao:
                startActivity(new Intent(getActivity(), MineIdentityMeiDaoActivity.class));
                break;
            case R.id.layout_one_yuan_buy_01:
                intent3.putExtra("menuId", mOneYuanBuyId01);
                intent3.putExtra("menuName", menuname01);
                startActivity(intent3);
                break;
            case R.id.layout_one_yuan_buy_02:
                intent3.putExtra("menuId", mOneYuanBuyId02);
                intent3.putExtra("menuName", menuname02);
                startActivity(intent3);
                break;
            case R.id.layout_one_yuan_buy_03:
                intent3.putExtra("menuId", mOneYuanBuyId03);
                intent3.putExtra("menuName", menuname03);
                startActivity(intent3);
                break;
            case R.id.layout_one_yuan_buy_04:
                intent3.putExtra("menuId", mOneYuanBuyId04);
                intent3.putExtra("menuName", menuname04);
                startActivity(intent3);
                break;
            case R.id.layout_one_yuan_buy:
                // The main one-yuan block opens the panic-buying screen and not the commodity
                // list.
                startActivity(new Intent(getActivity(), PanicBuyingActivity.class));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops location while the fragment is not in the foreground; onStart restarts it only if
        // no city has been shown yet.
        if (client != null) {
            client.stop();
        }
    }

    @OnClick(R.id.tv_not_read_system_msg_num)
    public void onClick() {
        // Tapping the unread badge opens the system message list.
        mActivity.startActivity(new Intent(mActivity, SystemMsgActivity.class));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //当DownloadComplete消息到来时触发该方法
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment, so their callbacks do not touch
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
        // Stops the countdown so that it no longer writes to its TextView.
        if (mOneYuanTimer != null) {
            mOneYuanTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Pairs with registerReceiver in onCreate.
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A pull refreshes the unread count and the home data, but not the banner.
        requestSystemNotReadNum();      //设置系统消息未读条数
        requestHomeData();            //重新访问服务器数据并刷新UI
    }


    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        mActivity.startActivity(new Intent(mActivity, NearbySearchActivity.class));
    }

    /**
     * views1 holds one inflated ticker row per pair of news items, and data holds the news list
     * from the last network response.
     */
    private List<View> views1 = new ArrayList<>();
    private List<HomeData.DataBean.NewsListBean> data = new ArrayList<>();

    private void setViewTwoLines() {
        views1.clear();
        // Steps two items at a time, one row per pair. For example, 5 items give rows at i = 0, 2
        // and 4, and the last row pairs item 4 with item 0.
        for (int i = 0; i < data.size(); i += 2) {
            final LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).
                    inflate(R.layout.item_message, null);
            final TextView tv1 = (TextView) view.findViewById(R.id.name);
            final TextView tv2 = (TextView) view.findViewById(R.id.name1);
            final Button btn1 = (Button) view.findViewById(R.id.btn_gundong1);
            final Button btn2 = (Button) view.findViewById(R.id.btn_gundong2);

            tv1.setText(data.get(i).getTitle());
            btn1.setText(data.get(i).getCategory());
            // The second line shows the next item's title when there is one.
            if (data.size() > i + 1) {
                tv2.setText(data.get(i + 1).getTitle());
            } else {
                // An odd last item is paired with item 0 so that the row's second line is never
                // blank; here the second button gets item 0's category as well.
                tv2.setText(data.get(0).getTitle());
                btn2.setText(data.get(0).getCategory());
            }
            views1.add(view);
        }

    }
}
