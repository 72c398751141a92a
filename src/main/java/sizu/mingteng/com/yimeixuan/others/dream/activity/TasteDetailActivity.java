/*
 * Shows the details of one taste project, fetched using the id passed in the "dreamId" extra.
 * onCreate binds the views, builds three list adapters over lists that the activity owns, creates
 * the two network callbacks and then requests the detail. When the answer arrives, dataCallback
 * parses the JSON into a DetailBean, and updateUI refills the header fields and the repay, dynamic
 * and supporter lists in place. Pull-to-refresh runs the detail request again, while load-more
 * asks for supporter page pageCount + 1. A successful detail load resets pageCount to 1, and a
 * successful supporter load advances it. Clicks open related screens, a peer chat or a share
 * panel; chat and share first send users without a token to the login screen.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import sizu.mingteng.com.yimeixuan.others.dream.bean.SupporterBean;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * Describe: 尝鲜详情页
 */

public class TasteDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.dream_detail_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.dream_detail_join)
    TextView join;
    @BindView(R.id.dream_detail_repay_recyclerview)
    RecyclerView repayRecyclerview;
    @BindView(R.id.txt_no_dongtai)
    TextView nodongtai;
    @BindView(R.id.dream_detail_dynamic_recyclerview)
    RecyclerView dynamicRecyclerview;
    @BindView(R.id.dream_detail_supporter_recyclerview)
    RecyclerView supporterRecyclerview;
    @BindView(R.id.dream_toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.dream_detail_toDetail)
    LinearLayout toDetail;
    @BindView(R.id.dream_detail_title)
    TextView detailTitle;
    @BindView(R.id.dream_more_dynamic)
    TextView dreamMoreDynamic;


    /**
     * The refresh listener writes these into action: REFRESH for pull-to-refresh, LOADMORE for
     * load-more.
     */
    private final int REFRESH = 1;
    private final int LOADMORE = 2;


    /**
     * Last supporter page counted as loaded: 0 at start, 1 after any code-200 detail answer, and
     * one higher after each successful supporter request. After a detail load, the first load-more
     * therefore asks for page 2.
     */
    private int pageCount;
    /**
     * Read once from the "dreamId" extra and 0 when the extra is absent. It goes with every
     * request and into the extras of each screen opened from here.
     */
    private int dreamId;
    private int action;
    private String toChatImgUrl;
    private String nickname;
    /**
     * Account used to open the peer chat. It stays null until a code-200 detail answer arrives,
     * and while it is null a logged-in user's consultation tap does nothing.
     */
    private String Accid;
    /**
     * These three lists are handed to their adapters once, in initView. The update methods clear
     * and refill these same instances and then notify that adapter.
     */
    private List<SupporterBean> supporterList = new ArrayList<>();
    private List<DetailBean.DataBean.RepayDetailsBean> repayList = new ArrayList<>();
    private List<DetailBean.DataBean.DynamicsDetailsBean> dynamicsList = new ArrayList<>();

    private DynamicAdapter dynamicAdapter;
    private RepayAdapter repayAdapter;
    private SupporterAdaptr supporterAdaptr;

    /**
     * Both callbacks are built in initCallback; each network call passes one of them along.
     */
    private StringCallback dataCallback;
    private StringCallback supporterCallback;

    /**
     * Built with this activity; the share click fills it with a title, text, image address and
     * link, then opens it.
     */
    private Action ac = new Action(this);
    /**
     * Full address of the project image, set from a code-200 detail answer and null before one
     * arrives, so an early share passes a null image.
     */
    private String    imgUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_dream_detail);
        // Must follow setContentView, because the @BindView fields stay null until bind finds
        // their views, and initView uses those fields straight away.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // A missing extra gives 0, which is then sent as the project id.
        dreamId = getIntent().getIntExtra("dreamId", 0);
        initView();
        // initCallback must come before getData: getData hands over dataCallback, which would
        // otherwise still be null.
        initCallback();
        getData(dreamId);
    }

    private void initCallback() {
        // Accid is stored only from a 200 answer, which carries the data; updateUI leaves the old
        // content for any other code.
        dataCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DetailBean detailBean = new Gson().fromJson(s, DetailBean.class);
                if (detailBean.getCode() == 200) Accid = detailBean.getData().getAccid();
                updateUI(detailBean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Ends both indicators, since a detail request may have been started by
                // pull-to-refresh or by nothing at all.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
        supporterCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // pageCount advances only on success, so a failed load-more asks for the same page
                // next time. After a detail load pageCount is 1; load-more asks for page 2, and
                // success makes it 2, so the next request asks for 3.
                pageCount++;
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only the load-more indicator is ended, and pageCount keeps its value.
                refreshlayout.finishLoadmore();
            }
        };
    }

    private void initView() {
        repayAdapter = new RepayAdapter();
        dynamicAdapter = new DynamicAdapter(this);
        supporterAdaptr = new SupporterAdaptr(this);
        repayAdapter.setList(repayList);
        supporterAdaptr.setList(supporterList);
        dynamicAdapter.setList(dynamicsList);
        LinearLayoutManager supportLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager dynamicLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager repayLayoutManager = new LinearLayoutManager(this);
        supportLayoutManager.setAutoMeasureEnabled(true);
        dynamicLayoutManager.setAutoMeasureEnabled(true);
        repayLayoutManager.setAutoMeasureEnabled(true);
        supporterRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        dynamicRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        repayRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        supporterRecyclerview.setAdapter(supporterAdaptr);
        dynamicRecyclerview.setAdapter(dynamicAdapter);
        repayRecyclerview.setAdapter(repayAdapter);
        refreshlayout.setBottomView(new LoadingView(this));
        refreshlayout.setHeaderView(new SinaRefreshView(this));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                action = LOADMORE;
                // Requests the page after the last one counted, e.g. page 2 right after a detail
                // load.
                getSupporter(dreamId, pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                action = REFRESH;
                // Refresh reloads the whole detail, which on code 200 also refills the supporter
                // list and resets pageCount to 1.
                getData(dreamId);
            }

        });
        toolbar.setTitle("");
        String title = getIntent().getStringExtra("title");
        barTitle.setText("尝鲜详情");
        toolbarMenu.setText("项目举报");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow just closes this screen.
                finish();
            }
        });
    }

    /**
     * Only code 200 changes the content. Any other code leaves the old content but still ends the
     * refresh indicators.
     */
    private void updateUI(DetailBean d) {
        refreshlayout.finishLoadmore();
        refreshlayout.finishRefreshing();
        if (d.getCode() == 200) {
            DetailBean.DataBean.DreamDetailsBean detailsBean = d.getData().getDreamDetails();
            // The full image address is the image base URL from HttpUrl with the relative path
            // appended; the same string is kept in imgUrl for sharing.
            YasuoImage.load(Uri.parse(HttpUrl.getImag_Url() + detailsBean.getImg()), img, 100, 100);

                imgUrl = HttpUrl.getImag_Url() +detailsBean.getImg();
            name.setText(detailsBean.getName());
            // Appending "" turns each value into a String, so setText shows it as text; a bare int
            // would be taken by setText as a resource id.
            time.setText(detailsBean.getBeginTime() + "");
            lefttime.setText(detailsBean.getEndTime() + "");
            target.setText(detailsBean.getMoney() + "");
            now.setText(detailsBean.getMoneyAlready() + "");
            supportCount.setText(detailsBean.getSupports() + "");
            detailTitle.setText(detailsBean.getTitle()); 

            // This view shows the notice text from the answer's notice section, not a count.
            this.supporterCount.setText(d.getData().getNoticeDetails().getNotice()); 

            // All four list updates run only inside the code-200 branch, so a failed answer leaves
            // every list as it was.
            updateDetail(d);
            updateDynamic(d);
            updateRepay(d);
            updateSupporter(d);
            // The detail answer's support list counts as page 1, so the next load-more asks for
            // page 2.
            pageCount = 1;
        }
    }

    private void updateDetail(DetailBean d) {
    }

    private void updateRepay(DetailBean d) {
        repayList.clear();
        repayList.addAll(d.getData().getRepayDetails());
        repayAdapter.notifyDataSetChanged();
    }

    private void updateDynamic(DetailBean d) {
        dynamicsList.clear();
        dynamicsList.addAll(d.getData().getDynamicsDetails());
        // The empty-state text shows only when the answer has no dynamics; otherwise it is removed
        // from the layout.
        if (dynamicsList.size() == 0) {
            nodongtai.setVisibility(View.VISIBLE);
        } else {
            nodongtai.setVisibility(View.GONE);
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    private void updateSupporter(DetailBean d) {
        supporterList.clear();
        supporterList.addAll(d.getData().getSupportDetails());
        supporterAdaptr.notifyDataSetChanged();
    }

    private void getData(int dreamId) {
        DreamNet.tastAchieve(this, dreamId, dataCallback);
    }

    /**
     * The parameter shadows the field: callers pass the page they want, which is pageCount + 1
     * from load-more.
     */
    private void getSupporter(int tId, int pageCount) {
        DreamNet.getTasteSustain(this, tId, pageCount, supporterCallback);
        Log.e("TasteDetailActivity: ", tId + " " + pageCount);
    }


    @OnClick({R.id.dream_detail_toDetail, R.id.dream_more_dynamic,
            R.id.dream_detail_more_supporter,
            R.id.dream_detail_join,
            R.id.detail_consultation,
            R.id.dream_detail_share,
            R.id.dream_toolbar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dream_detail_toDetail:
                // Each target screen gets the project id under its own key: "id", "dreamId" or
                // "fundId".
                Intent intent = new Intent(this, ProjectTasteDetailActivity.class);
                intent.putExtra("id", dreamId);
                startActivity(intent);
                break;
            case R.id.dream_more_dynamic:
                Intent intentd = new Intent(this, MoreDynamicActivity.class);
                intentd.putExtra("dreamId", dreamId);
                intentd.putExtra("type", 2);
                startActivity(intentd);
                break;
            case R.id.dream_detail_more_supporter:
                Intent intent1 = new Intent(this, MoreSupporterActivity.class);
                intent1.putExtra("fundId", dreamId);
                startActivity(intent1);
                break;
            case R.id.dream_detail_join:
                Intent intent2 = new Intent(this, SupportTasteActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("id", dreamId);
                startActivity(intent2);
                break;
            case R.id.detail_consultation:
                // A null token counts as not logged in and sends the user to login instead of
                // opening a chat.
                if(CachePreferences.getUserInfo().getToken()==null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    // If the detail has not loaded yet, Accid is null and the tap is ignored.
                    if (Accid != null) {
                        NimUIKit.startP2PSession(this, Accid);
                    }
                }
                break;
            case R.id.dream_detail_share:
                if(CachePreferences.getUserInfo().getToken()==null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    // The link carries the current user's code and this project's id as query
                    // parameters.
                    ac.setData(getString(R.string.share_title), getString(R.string.share_content),imgUrl,
                            "http://www.share-host.example//api/taste/ck?code="+CachePreferences.getUserInfo().getCode()+"&tId="+dreamId);
                    ac.open();
                }
                break;
            case R.id.dream_toolbar_menu:
                Intent intent4 = new Intent(this, ReportActivity.class);
                intent4.putExtra("id", dreamId);
                intent4.putExtra("activityName", "Taste");
                startActivity(intent4);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen's requests are tagged with it; cancelling them stops callbacks from
        // touching views after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
