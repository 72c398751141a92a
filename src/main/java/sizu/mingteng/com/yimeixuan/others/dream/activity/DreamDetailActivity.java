/*
 * Shows the detail page for one dream-funding entry, identified by the "dreamId" intent extra. The
 * detail request goes through DreamNet.dreamAchieve, and a response with code 200 is kept in bean.
 * That response fills the header views and refills the three lists behind the supporter, dynamic
 * and repay RecyclerViews. Pull-to-refresh repeats the detail request, while load-more asks
 * DreamNet.getdreamSustain for a page. One onClick routes the bound buttons to chat, sharing,
 * reporting, the "more" screens, project detail or the support flow, which first fetches the
 * user's default address. The static instance points at the live activity until onDestroy clears
 * it.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.NimUIKit;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.DynamicAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.RepayAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.SupporterAdaptr;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DetailBean;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DreamDetailByPageBean;
import sizu.mingteng.com.yimeixuan.others.dream.bean.SupporterBean;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.GetDefaultInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class DreamDetailActivity extends AppCompatActivity {
    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dream_detail_img)
    SimpleDraweeView img;
    @BindView(R.id.dream_detail_name)
    TextView name;
    @BindView(R.id.dream_detail_time)
    TextView time;
    @BindView(R.id.dream_detail_lefttime)
    TextView lefttime;
    @BindView(R.id.dream_detail_target)
    TextView target;
    @BindView(R.id.dream_detail_now)
    TextView now;
    @BindView(R.id.dream_detail_support_count)
    TextView supportCount;
    @BindView(R.id.dream_detail_target2)
    TextView target2;
    @BindView(R.id.dream_detail_supporter_count)
    TextView supporterCount;
    @BindView(R.id.dream_detail_useness)
    TextView useness;
    @BindView(R.id.dream_detail_join)
    TextView join;
    @BindView(R.id.dream_detail_supporter_recyclerview)
    RecyclerView supportRecyclerview;
    @BindView(R.id.dream_detail_dynamic_recyclerview)
    RecyclerView dynamicRecyclerview;
    @BindView(R.id.dream_detail_repay_recyclerview)
    RecyclerView repayRecyclerview;
    @BindView(R.id.dream_more_dynamic)
    TextView moreDynamic;
    @BindView(R.id.dream_detail_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.dream_toolbar_menu)
    TextView dreamToolbarMenu;
    private SupporterAdaptr supporterAdaptr;
    private RepayAdapter repayAdapter;
    /**
     * These three lists are handed to the adapters once in initView and then changed in place with
     * clear and addAll, so each adapter keeps seeing the same object; putting a new list in the
     * field would leave an adapter showing old rows.
     */
    private List<SupporterBean> supporterList = new ArrayList<>();
    private List<DetailBean.DataBean.RepayDetailsBean> repayList = new ArrayList<>();
    private List<DetailBean.DataBean.DynamicsDetailsBean> dynamicsList = new ArrayList<>();
    private StringCallback supportCallback;
    private StringCallback dataCallback;
    /**
     * Load-more requests page pageCount + 1, so with the default value of 0 the first load-more
     * asks for page 1.
     */
    private int pageCount;
    private int dreamId;
    /**
     * Chat account id taken from the last successful detail response; it stays null until then, so
     * the chat button does nothing before the first load.
     */
    private String hxId;
    /**
     * Set by the refresh listener to REFRESH or LOADMORE just before each request is sent.
     */
    private int action;
    private final int REFRESH = 0;
    private final int LOADMORE = 1;
    private DynamicAdapter dynamicAdapter;
    private Action ac = new Action(this);
    private String imgUrl;
    @BindView(R.id.dream_detail_title)
    TextView dreamDetailTitle;
    /**
     * Holds the last detail response with code 200 and stays null before that; the share branch of
     * onClick checks it to choose between the server's sharing data and a locally built fallback.
     */
    private DetailBean bean = null;
    private String toChatImgUrl;
    private String nickname;
    /**
     * Static reference to the live activity; onDestroy clears it only while it still points at
     * this instance, so destroying an older screen cannot wipe out a newer one.
     */
    public static DreamDetailActivity instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_dream_detail);
        // Binding must run before initView, because initView calls methods on the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // initCallback has to run before getData, since getData passes dataCallback to the request
        // and would otherwise hand it null; a missing extra leaves dreamId at 0.
        initView();
        dreamId = getIntent().getIntExtra("dreamId", 0);
        initCallback();
        getData(dreamId);
        instance = this;
    }

    private void initView() {
        repayAdapter = new RepayAdapter();
        dynamicAdapter = new DynamicAdapter(this);
        supporterAdaptr = new SupporterAdaptr(this);
        supportRecyclerview.setNestedScrollingEnabled(true);
        repayRecyclerview.setNestedScrollingEnabled(true);
        dynamicRecyclerview.setNestedScrollingEnabled(true);
        LinearLayoutManager supportLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager dynamicLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager repayLayoutManager = new LinearLayoutManager(this);
        supportLayoutManager.setAutoMeasureEnabled(true);
        dynamicLayoutManager.setAutoMeasureEnabled(true);
        repayLayoutManager.setAutoMeasureEnabled(true);
        supportRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        repayRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        dynamicRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapters get the field lists here, and the update methods rely on that shared
        // reference.
        repayAdapter.setList(repayList);
        supporterAdaptr.setList(supporterList);
        dynamicAdapter.setList(dynamicsList);
        supportRecyclerview.setAdapter(supporterAdaptr);
        dynamicRecyclerview.setAdapter(dynamicAdapter);
        repayRecyclerview.setAdapter(repayAdapter);
        refreshlayout.setBottomView(new LoadingView(this));
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setHeaderView(new SinaRefreshView(this));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                action = LOADMORE;
                // Load-more only requests the paged supporter data and leaves the whole detail as
                // it is.
                getDataByPage(pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                action = REFRESH;
                // Refresh reloads the full detail, so all three lists are replaced together in
                // updateUI.
                getData(dreamId);
            }
        });
        // The toolbar's own title is blanked so that only the text in barTitle shows.
        toolbar.setTitle("");
        barTitle.setText("心愿详情");
        dreamToolbarMenu.setText("项目举报");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initCallback() {
        dataCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("TasteDetailActivity: ", s);
                DetailBean answer = new Gson().fromJson(s, DetailBean.class);
                // A response with any code other than 200 leaves the previous bean and the current
                // screen unchanged.
                if (answer.getCode() == 200) {
                    bean = answer;
                    hxId = bean.getData().getAccid();
                    updateUI(bean);
                }
                // The refresh header is stopped on both success and error, so it never keeps
                // spinning after a failed request.
                refreshlayout.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishRefreshing();
            }
        };
        supportCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("DreamDetailActivity: ", "bypage" + s);
                DreamDetailByPageBean bean = new Gson().fromJson(s, DreamDetailByPageBean.class);
                if (bean.getCode() == 200) {

                }
                // The load-more footer is stopped whatever code comes back, and onError below
                // stops it too.
                refreshlayout.finishLoadmore();
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
            }
        };

    }

    private void updateUI(DetailBean bean) {
        if (bean.getCode() == 200) {
            //图片
            DetailBean.DataBean.DreamDetailsBean detailsBean = bean.getData().getDreamDetails();
            // The image address is the server image base followed by the relative path in img,
            // e.g. base + "x.jpg"; the same joined string is kept in imgUrl as the share fallback
            // image.
            YasuoImage.load(Uri.parse(HttpUrl.getImag_Url() + detailsBean.getImg()), img, 100, 100);
            imgUrl = HttpUrl.getImag_Url() + detailsBean.getImg();
            name.setText(detailsBean.getName());
            time.setText(detailsBean.getBeginTime());
            lefttime.setText(detailsBean.getEndTime());
            // Each number is joined to "" so that TextView receives a String; setText(int) would
            // treat the number as a string resource id.
            target.setText("" + detailsBean.getMoney());
            now.setText("" + detailsBean.getMoneyAlready());
            supportCount.setText("" + detailsBean.getSupports());
            dreamDetailTitle.setText(detailsBean.getTitle());
            // The notice text is replaced only when it is non-empty, so an empty notice leaves
            // whatever supporterCount showed before.
            if (!"".equals(bean.getData().getNoticeDetails().getNotice())) {
                supporterCount.setText(bean.getData().getNoticeDetails().getNotice());
            }
            // All three update methods clear their list before adding, so a repeated refresh
            // replaces rows rather than appending duplicates.
            updateDynamic(bean);
            updateRepay(bean);
            updateSupporter(bean);
        }
    }

    private void updateRepay(DetailBean bean) {
        repayList.clear();
        repayList.addAll(bean.getData().getRepayDetails());
        repayAdapter.notifyDataSetChanged();
    }

    private void updateDynamic(DetailBean bean) {
        dynamicsList.clear();
        dynamicsList.addAll(bean.getData().getDynamicsDetails());
        dynamicAdapter.notifyDataSetChanged();
    }

    private void updateSupporter(DetailBean bean) {
        supporterList.clear();
        supporterList.addAll(bean.getData().getSupportDetails());
        supporterAdaptr.notifyDataSetChanged();
    }

    private void getData(int dreamId) {
        DreamNet.dreamAchieve(this, dreamId, dataCallback);
    }

    private void getDataByPage(int page) {
        DreamNet.getdreamSustain(this, dreamId, page, supportCallback);
    }

    /**
     * The ids listed here must match the case labels below, because the binding attaches this one
     * method to every listed view.
     */
    @OnClick({R.id.dream_detail_toDetail, R.id.dream_more_dynamic, R.id.dream_detail_more_supporter, R.id.dream_detail_join, R.id.detail_consultation, R.id.dream_detail_share, R.id.dream_toolbar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dream_detail_join:
                callSupportChooseActivity();
                break;
            case R.id.dream_more_dynamic://更多动态
                Intent d = new Intent(this, MoreDynamicActivity.class);
                d.putExtra("dreamId", dreamId);
                d.putExtra("type", 1);
                startActivity(d);
                break;

            case R.id.detail_consultation://聊天
                // A null token is taken to mean no user is signed in, so the login screen opens
                // instead of the chat.
                if (CachePreferences.getUserInfo().getToken() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                    if (hxId != null) {
                        NimUIKit.startP2PSession(this, hxId);
                    }
                }
                break;

            case R.id.dream_detail_more_supporter://更多支持者
                Intent i = new Intent(this, MoreSupporterActivity.class);
                // The dream id goes under the key "dreamfundId" here, while the dynamics screen
                // above receives it as "dreamId".
                i.putExtra("dreamfundId", dreamId);
                startActivity(i);
                break;

            case R.id.dream_detail_share://分享
                if (CachePreferences.getUserInfo().getToken() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                    // With a loaded bean the share uses the server's title, content, image and
                    // path. Without one it builds the share from string resources, imgUrl (still
                    // null if no detail has loaded) and a link carrying the user's code and
                    // dreamId.
                    if (bean != null) {
                        DetailBean.DataBean.SharingBean sharing = bean.getData().getSharing();
                        ac.setData(sharing.getTitle(), sharing.getContent(), HttpUrl.Image_url + "/" + sharing.getImg(), "http://www.app.example//" + sharing.getUrl());
                    } else {
                        ac.setData(getString(R.string.share_title), getString(R.string.share_content), imgUrl, "http://www.app.example//api/dream/ck?code=" + CachePreferences.getUserInfo().getCode() + "&dId=" + dreamId);
                    }
                    ac.open();
                }
                break;
            //进入项目详情
            case R.id.dream_detail_toDetail:
                Intent n = new Intent(this, ProjectDreamDetailActivity.class);
                n.putExtra("id", dreamId);
                startActivity(n);
                break;
            case R.id.dream_toolbar_menu:
                Intent f = new Intent(this, ReportActivity.class);
                f.putExtra("id", dreamId);
                f.putExtra("activityName", "Dream");
                startActivity(f);
                break;

        }
    }

    /**
     * Opens the support screen with type 2 and this dreamId whether or not the default-address
     * request succeeds. A signed-out user is sent to login first.
     */
    public void callSupportChooseActivity() {
        String token = CachePreferences.getUserInfo().getToken();

        if (CachePreferences.getUserInfo().getToken() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            StringCallback callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    Log.e("Get default address: ", s);

                    GetDefaultInfo info = new Gson().fromJson(s, GetDefaultInfo.class);
                    Intent intent = new Intent(DreamDetailActivity.this, SupportTasteActivity.class);
                    // The address extras are added only when the response code is 200 and data is
                    // present, so the support screen may start without them.
                    if (info.getCode() == 200 && info.getData() != null) {
                        int addressId = info.getData().getAddressId();
                        // The parts are joined with no separators: name N, phone P and detailed
                        // address D give "[默认地址]NPD".
                        String addressStr = "[默认地址]" + info.getData().getName() + info.getData().getPhone() + info.getData().getDetailedAddress();
                        intent.putExtra("addressId", addressId);
                        intent.putExtra("addressStr", addressStr);

                    }

                    intent.putExtra("type", 2);
                    intent.putExtra("id", dreamId);
                    startActivity(intent);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Intent intent = new Intent(DreamDetailActivity.this, SupportTasteActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", dreamId);
                    startActivity(intent);
                }
            };
            // Tagging the request with this activity lets onDestroy cancel it through cancelTag.
            OkGo.get("https://www.app.example//api/address/getDefault")
                    .tag(this)
                    .params("token", token)
                    .execute(callback);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, such as the default-address
        // request, so its callback does not start a screen after this one is gone.
        OkGo.getInstance().cancelTag(this);
        if (instance == this) {
            instance = null;
        }
    }
}
