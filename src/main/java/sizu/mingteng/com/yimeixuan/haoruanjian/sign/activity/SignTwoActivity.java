/*
 * Shows a daily sign-in screen: a list whose header holds a seven-day streak strip, the month's
 * sign count, a scrolling broadcast marquee, a turntable image and shortcut buttons, and whose
 * footer holds a sideways list of cash award records. onCreate binds the views, builds both lists
 * and only then calls getData, which fills the header through setData, first from the cached reply
 * and then from the network reply. Tapping the sign area calls Sign, which sends the sign-in
 * request and on success raises the count and redraws the strip with setLxsign from the streak
 * that setData stored. setData also stores the banner values Type, ById and Url, which the banner
 * tap in onViewClicked hands on.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.sunsky.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter.SignTestAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter.SignTwoAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.SignTwoBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.SignV2Bean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.sign.activity.GoldenPeasHotListActivity;
import sizu.mingteng.com.yimeixuan.others.sign.activity.SignRuleActivity;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.LoadingDialogUtil;

/*
* 签到二
* */
public class SignTwoActivity extends AppCompatActivity {

    /**
     * The toolbar and the main list come from the activity layout and are bound by
     * ButterKnife.bind in onCreate. The header and footer views are inflated separately, so
     * initview looks up their children by hand.
     */
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Adapter for the main list; its rows come from testlist, while the sign-in content sits in
     * the header and footer views attached to it.
     */
    private SignTestAdapter adapter;
    private List<String> testlist = new ArrayList<>();
    /**
     * Marquee in the header; setData gives it its item views, and it flips only between onStart
     * and onStop.
     */
    private MarqueeView upview1;
    /**
     * Marquee item views. setViewTwoLines clears and rebuilds this list on every setData before it
     * is handed to upview1.
     */
    private List<View> views = new ArrayList<>();
    private ImageView turntable;
    private RecyclerView footRecyclerView;
    private SignTwoAdapter madapter;
    /**
     * Backing list for madapter. It starts empty, and setNewData in the network callback of
     * getData replaces its contents.
     */
    private List<SignTwoBean.DataBean.CashAwardRecordsBean> datalist = new ArrayList<>();
    /**
     * The seven numbered slots of the streak strip, each made of a check mark, a background, a
     * bean icon and a day label. setLxsign sets all four views of every slot in each case.
     */
    private ImageView check1, check2, check3, check4, check5, check6, check7;
    private ImageView bg1, bg2, bg3, bg4, bg5, bg6, bg7;
    private ImageView dou1, dou2, dou3, dou4, dou5, dou6, dou7;
    private TextView day1, day2, day3, day4, day5, day6, day7;
    private TextView signcount;
    /**
     * Loading dialog shown by Sign while the sign-in request runs and closed by its callbacks.
     */
    private Dialog loadDialog;
    /**
     * Streak length from the last setData. Sign draws the strip from SignDay + 1 after a
     * successful sign-in.
     */
    private int SignDay;
    /**
     * Month sign count from the last setData.
     */
    private int days;
    private RelativeLayout rl_great;
    /**
     * Banner target values saved by setData and passed unchanged to AdSkipperUtil when the banner
     * is tapped.
     */
    private int Type;
    private int ById;
    private String Url;
    private LinearLayout ll_calendar, ll_prize, ll_sign_list, ll_sign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_two_activity);
        // Binding must come before initTB and initview, since both use bound views. getData comes
        // last because its callbacks write into views that initview looks up.
        ButterKnife.bind(this);
        initTB();
        initview();
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts here and stops in onStop, so the marquee only moves while the screen is
        // visible. The views it flips are supplied later by setData.
        upview1.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        upview1.stopFlipping();
    }

    private void initTB() {
        // Clears the title text and makes the toolbar the action bar. Its back icon finishes the
        // activity.
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.white_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignTwoActivity.this.finish();
            }
        });
    }


    private void initview() {
        // Builds the dialog once and dismisses it at once, leaving it hidden until Sign shows it.
        // Touches outside do not cancel it, so it stays up until a request callback closes it.
        loadDialog = LoadingDialogUtil.createLoadingDialog(this, "签到中，请稍候");
        loadDialog.dismiss();
        loadDialog.setCanceledOnTouchOutside(false);
        // The header and footer are inflated without a parent and attached to the main adapter
        // below. Every field read from them is therefore set before any network callback can use
        // it.
        View headview = LayoutInflater.from(this).inflate(R.layout.sign_two_head_view, null);
        View footview = LayoutInflater.from(this).inflate(R.layout.sign_two_foot_view, null);
        bg1 = (ImageView) headview.findViewById(R.id.iv_login1_bg);
        bg2 = (ImageView) headview.findViewById(R.id.iv_login2_bg);
        bg3 = (ImageView) headview.findViewById(R.id.iv_login3_bg);
        bg4 = (ImageView) headview.findViewById(R.id.iv_login4_bg);
        bg5 = (ImageView) headview.findViewById(R.id.iv_login5_bg);
        bg6 = (ImageView) headview.findViewById(R.id.iv_login6_bg);
        bg7 = (ImageView) headview.findViewById(R.id.iv_login7_bg);
        dou1 = (ImageView) headview.findViewById(R.id.iv_login1_dou);
        dou2 = (ImageView) headview.findViewById(R.id.iv_login2_dou);
        dou3 = (ImageView) headview.findViewById(R.id.iv_login3_dou);
        dou4 = (ImageView) headview.findViewById(R.id.iv_login4_dou);
        dou5 = (ImageView) headview.findViewById(R.id.iv_login5_dou);
        dou6 = (ImageView) headview.findViewById(R.id.iv_login6_dou);
        dou7 = (ImageView) headview.findViewById(R.id.iv_login7_dou);
        check1 = (ImageView) headview.findViewById(R.id.iv_login1_gou);
        check2 = (ImageView) headview.findViewById(R.id.iv_login2_gou);
        check3 = (ImageView) headview.findViewById(R.id.iv_login3_gou);
        check4 = (ImageView) headview.findViewById(R.id.iv_login4_gou);
        check5 = (ImageView) headview.findViewById(R.id.iv_login5_gou);
        check6 = (ImageView) headview.findViewById(R.id.iv_login6_gou);
        check7 = (ImageView) headview.findViewById(R.id.iv_login7_gou);
        day1 = (TextView) headview.findViewById(R.id.txt_login1);
        day2 = (TextView) headview.findViewById(R.id.txt_login2);
        day3 = (TextView) headview.findViewById(R.id.txt_login3);
        day4 = (TextView) headview.findViewById(R.id.txt_login4);
        day5 = (TextView) headview.findViewById(R.id.txt_login5);
        day6 = (TextView) headview.findViewById(R.id.txt_login6);
        day7 = (TextView) headview.findViewById(R.id.txt_login7);
        signcount = (TextView) headview.findViewById(R.id.txt_month_signcount);
        upview1 = (MarqueeView) headview.findViewById(R.id.upview1);
        turntable = (ImageView) headview.findViewById(R.id.iv_zhuanpan);
        ll_sign = (LinearLayout) headview.findViewById(R.id.ll_sign);
        ll_calendar = (LinearLayout) headview.findViewById(R.id.ll_calendar);
        ll_prize = (LinearLayout) headview.findViewById(R.id.ll_prize);
        ll_sign_list = (LinearLayout) headview.findViewById(R.id.ll_sign_list);
        rl_great = (RelativeLayout) headview.findViewById(R.id.rl_great);
        footRecyclerView = (RecyclerView) footview.findViewById(R.id.rv_foot);
        // The footer list scrolls sideways. madapter shares datalist and shows nothing until the
        // network reply arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        footRecyclerView.setLayoutManager(linearLayoutManager);
        madapter = new SignTwoAdapter(R.layout.item_sign_two, datalist);
        footRecyclerView.setAdapter(madapter);
        // The main list scrolls vertically. The header and footer are added before setAdapter, so
        // the first layout already contains them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignTestAdapter(R.layout.item_sign_test, testlist);
        adapter.addHeaderView(headview);
        adapter.addFooterView(footview);
        recyclerView.setAdapter(adapter);
        // Each tap calls Sign, which shows the loading dialog and sends one sign-in request.
        ll_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sign();
            }
        });
        // The header shortcuts here and below each open a screen with a plain intent and no
        // extras.
        ll_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignTwoActivity.this, CalendarActivity.class);
                startActivity(intent);
            }
        });
        turntable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignTwoActivity.this, LuckDrawActivity.class);
                SignTwoActivity.this.startActivity(intent);
            }
        });
        ll_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignTwoActivity.this, ListPrizes.class);
                SignTwoActivity.this.startActivity(intent);
            }
        });
        ll_sign_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignTwoActivity.this, GoldenPeasHotListActivity.class);
                SignTwoActivity.this.startActivity(intent);
            }
        });

        rl_great.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignTwoActivity.this, GreatTurntableActivity.class);
                SignTwoActivity.this.startActivity(intent);
            }
        });
        // Every footer record opens the same turntable screen as rl_great; the tapped position is
        // not passed on.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SignTwoActivity.this, GreatTurntableActivity.class));
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Loads the sign-in page data with the user's token. FIRST_CACHE_THEN_REQUEST under the
        // key SIGN_CACHE first hands any stored reply to onCacheSuccess, then sends the request
        // and hands the fresh reply to onSuccess. setData can therefore run twice, first with
        // cached data and then with the newer data, which overwrites it.
        OkGo.get("https://www.signin-host.example//api/sign/index")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("SIGN_CACHE")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only a code of 200 updates the screen; any other code leaves every view
                        // as it was. The footer records are replaced only in this network path.
                        SignTwoBean info = new Gson().fromJson(s, SignTwoBean.class);
                        if (info.getCode() == 200) {
                            setData(info.getData());
                            madapter.setNewData(info.getData().getCashAwardRecords());
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // The cached path calls setData but not setNewData, so the footer list
                        // stays empty until the network reply arrives.
                        SignTwoBean info = new Gson().fromJson(s, SignTwoBean.class);
                        if (info.getCode() == 200) {
                            setData(info.getData());
                        }
                    }
                });

    }

    /**
     * 设置数据
     */
    private void setData(SignTwoBean.DataBean data) {
        // Fills the header from one reply. It runs for both the cached and the network reply, so
        // each step overwrites what it set before rather than adding to it.
        days = data.getMonthSignCount();
        signcount.setText("" + data.getMonthSignCount());
        // The views must be rebuilt before setViews, because setViewTwoLines clears and refills
        // the same list that is handed to upview1.
        setViewTwoLines(data.getBroadcast());
        upview1.setViews(views);
        // The image address is the shared image base from HttpUrl joined with the path from the
        // reply.
        GlideUtils.loadImageViewDiskCache(turntable.getContext(), HttpUrl.getImag_Url() + data.getTurntableImg(), turntable);
        /*连续签到*/
        SignDay = data.getOne();
        // The streak is stored in SignDay before the strip is drawn, so Sign can later draw one
        // more day from it without asking the server again.
        setLxsign(data.getOne());

        /*弹出窗口*/
        {
            // The reply decides whether the banner shows. Tapping the banner or its close icon
            // hides it again in onViewClicked.
            if (data.isShowSignBanner()) {
                llTc.setVisibility(View.VISIBLE);
            } else {
                llTc.setVisibility(View.GONE);
            }
            // Stored for the banner tap, which hands them to AdSkipperUtil as they are.
            Type = data.getType();
            ById = data.getById();
            Url = data.getUrl();
            txtTitle.setText(data.getSignBannerName());//标题
            txtInfo.setText(data.getSignBannerContent());
        }

    }

    /**
     * Draws the streak strip for lx days. Slots 1 to lx get the lit background, the lit bean, a
     * visible check and label colour 0xffa66404. The remaining slots get grey images, a hidden
     * check and 0xffb6b6b6. Slot 7 has its own bean images, dou_7 and dou_7liang. For example, lx
     * = 3 lights days 1 to 3 and greys days 4 to 7. A value outside 0 to 7 matches no case, so the
     * strip keeps what it showed before.
     */
    private void setLxsign(int lx) {
        switch (lx) {
            // Zero days: all seven slots grey.
            case 0:
                bg1.setImageResource(R.mipmap.qiandao_hui);
                dou1.setImageResource(R.mipmap.dou_1);
                check1.setVisibility(View.GONE);
                day1.setTextColor(0xffb6b6b6);

                bg2.setImageResource(R.mipmap.qiandao_hui);
                dou2.setImageResource(R.mipmap.dou_1);
                check2.setVisibility(View.GONE);
                day2.setTextColor(0xffb6b6b6);


                bg3.setImageResource(R.mipmap.qiandao_hui);
                dou3.setImageResource(R.mipmap.dou_1);
                check3.setVisibility(View.GONE);
                day3.setTextColor(0xffb6b6b6);


                bg4.setImageResource(R.mipmap.qiandao_hui);
                dou4.setImageResource(R.mipmap.dou_1);
                check4.setVisibility(View.GONE);
                day4.setTextColor(0xffb6b6b6);


                bg5.setImageResource(R.mipmap.qiandao_hui);
                dou5.setImageResource(R.mipmap.dou_1);
                check5.setVisibility(View.GONE);
                day5.setTextColor(0xffb6b6b6);


                bg6.setImageResource(R.mipmap.qiandao_hui);
                dou6.setImageResource(R.mipmap.dou_1);
                check6.setVisibility(View.GONE);
                day6.setTextColor(0xffb6b6b6);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;
            /*1*/
            case 1:
                // One day: only slot 1 lit.
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_hui);
                dou2.setImageResource(R.mipmap.dou_1);
                check2.setVisibility(View.GONE);
                day2.setTextColor(0xffb6b6b6);


                bg3.setImageResource(R.mipmap.qiandao_hui);
                dou3.setImageResource(R.mipmap.dou_1);
                check3.setVisibility(View.GONE);
                day3.setTextColor(0xffb6b6b6);


                bg4.setImageResource(R.mipmap.qiandao_hui);
                dou4.setImageResource(R.mipmap.dou_1);
                check4.setVisibility(View.GONE);
                day4.setTextColor(0xffb6b6b6);


                bg5.setImageResource(R.mipmap.qiandao_hui);
                dou5.setImageResource(R.mipmap.dou_1);
                check5.setVisibility(View.GONE);
                day5.setTextColor(0xffb6b6b6);


                bg6.setImageResource(R.mipmap.qiandao_hui);
                dou6.setImageResource(R.mipmap.dou_1);
                check6.setVisibility(View.GONE);
                day6.setTextColor(0xffb6b6b6);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;
            /*2*/
            case 2:
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_liang);
                dou2.setImageResource(R.mipmap.dou_1liang);
                check2.setVisibility(View.VISIBLE);
                day2.setTextColor(0xffa66404);


                bg3.setImageResource(R.mipmap.qiandao_hui);
                dou3.setImageResource(R.mipmap.dou_1);
                check3.setVisibility(View.GONE);
                day3.setTextColor(0xffb6b6b6);


                bg4.setImageResource(R.mipmap.qiandao_hui);
                dou4.setImageResource(R.mipmap.dou_1);
                check4.setVisibility(View.GONE);
                day4.setTextColor(0xffb6b6b6);


                bg5.setImageResource(R.mipmap.qiandao_hui);
                dou5.setImageResource(R.mipmap.dou_1);
                check5.setVisibility(View.GONE);
                day5.setTextColor(0xffb6b6b6);


                bg6.setImageResource(R.mipmap.qiandao_hui);
                dou6.setImageResource(R.mipmap.dou_1);
                check6.setVisibility(View.GONE);
                day6.setTextColor(0xffb6b6b6);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;
            /*3*/
            case 3:
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_liang);
                dou2.setImageResource(R.mipmap.dou_1liang);
                check2.setVisibility(View.VISIBLE);
                day2.setTextColor(0xffa66404);


                bg3.setImageResource(R.mipmap.qiandao_liang);
                dou3.setImageResource(R.mipmap.dou_1liang);
                check3.setVisibility(View.VISIBLE);
                day3.setTextColor(0xffa66404);


                bg4.setImageResource(R.mipmap.qiandao_hui);
                dou4.setImageResource(R.mipmap.dou_1);
                check4.setVisibility(View.GONE);
                day4.setTextColor(0xffb6b6b6);


                bg5.setImageResource(R.mipmap.qiandao_hui);
                dou5.setImageResource(R.mipmap.dou_1);
                check5.setVisibility(View.GONE);
                day5.setTextColor(0xffb6b6b6);


                bg6.setImageResource(R.mipmap.qiandao_hui);
                dou6.setImageResource(R.mipmap.dou_1);
                check6.setVisibility(View.GONE);
                day6.setTextColor(0xffb6b6b6);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;
           /*4*/
            case 4:
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_liang);
                dou2.setImageResource(R.mipmap.dou_1liang);
                check2.setVisibility(View.VISIBLE);
                day2.setTextColor(0xffa66404);


                bg3.setImageResource(R.mipmap.qiandao_liang);
                dou3.setImageResource(R.mipmap.dou_1liang);
                check3.setVisibility(View.VISIBLE);
                day3.setTextColor(0xffa66404);


                bg4.setImageResource(R.mipmap.qiandao_liang);
                dou4.setImageResource(R.mipmap.dou_1liang);
                check4.setVisibility(View.VISIBLE);
                day4.setTextColor(0xffa66404);


                bg5.setImageResource(R.mipmap.qiandao_hui);
                dou5.setImageResource(R.mipmap.dou_1);
                check5.setVisibility(View.GONE);
                day5.setTextColor(0xffb6b6b6);


                bg6.setImageResource(R.mipmap.qiandao_hui);
                dou6.setImageResource(R.mipmap.dou_1);
                check6.setVisibility(View.GONE);
                day6.setTextColor(0xffb6b6b6);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;
             /*5*/
            case 5:
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_liang);
                dou2.setImageResource(R.mipmap.dou_1liang);
                check2.setVisibility(View.VISIBLE);
                day2.setTextColor(0xffa66404);


                bg3.setImageResource(R.mipmap.qiandao_liang);
                dou3.setImageResource(R.mipmap.dou_1liang);
                check3.setVisibility(View.VISIBLE);
                day3.setTextColor(0xffa66404);


                bg4.setImageResource(R.mipmap.qiandao_liang);
                dou4.setImageResource(R.mipmap.dou_1liang);
                check4.setVisibility(View.VISIBLE);
                day4.setTextColor(0xffa66404);


                bg5.setImageResource(R.mipmap.qiandao_liang);
                dou5.setImageResource(R.mipmap.dou_1liang);
                check5.setVisibility(View.VISIBLE);
                day5.setTextColor(0xffa66404);


                bg6.setImageResource(R.mipmap.qiandao_hui);
                dou6.setImageResource(R.mipmap.dou_1);
                check6.setVisibility(View.GONE);
                day6.setTextColor(0xffb6b6b6);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;    /*6*/
            // Six days: every slot but the seventh lit.
            case 6:
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_liang);
                dou2.setImageResource(R.mipmap.dou_1liang);
                check2.setVisibility(View.VISIBLE);
                day2.setTextColor(0xffa66404);


                bg3.setImageResource(R.mipmap.qiandao_liang);
                dou3.setImageResource(R.mipmap.dou_1liang);
                check3.setVisibility(View.VISIBLE);
                day3.setTextColor(0xffa66404);


                bg4.setImageResource(R.mipmap.qiandao_liang);
                dou4.setImageResource(R.mipmap.dou_1liang);
                check4.setVisibility(View.VISIBLE);
                day4.setTextColor(0xffa66404);


                bg5.setImageResource(R.mipmap.qiandao_liang);
                dou5.setImageResource(R.mipmap.dou_1liang);
                check5.setVisibility(View.VISIBLE);
                day5.setTextColor(0xffa66404);


                bg6.setImageResource(R.mipmap.qiandao_liang);
                dou6.setImageResource(R.mipmap.dou_1liang);
                check6.setVisibility(View.VISIBLE);
                day6.setTextColor(0xffa66404);


                bg7.setImageResource(R.mipmap.qiandao_hui);
                dou7.setImageResource(R.mipmap.dou_7);
                check7.setVisibility(View.GONE);
                day7.setTextColor(0xffb6b6b6);
                break;
            /*7*/
            case 7:
                // Seven days: the whole strip is lit.
                bg1.setImageResource(R.mipmap.qiandao_liang);
                dou1.setImageResource(R.mipmap.dou_1liang);
                check1.setVisibility(View.VISIBLE);
                day1.setTextColor(0xffa66404);

                bg2.setImageResource(R.mipmap.qiandao_liang);
                dou2.setImageResource(R.mipmap.dou_1liang);
                check2.setVisibility(View.VISIBLE);
                day2.setTextColor(0xffa66404);


                bg3.setImageResource(R.mipmap.qiandao_liang);
                dou3.setImageResource(R.mipmap.dou_1liang);
                check3.setVisibility(View.VISIBLE);
                day3.setTextColor(0xffa66404);


                bg4.setImageResource(R.mipmap.qiandao_liang);
                dou4.setImageResource(R.mipmap.dou_1liang);
                check4.setVisibility(View.VISIBLE);
                day4.setTextColor(0xffa66404);


                bg5.setImageResource(R.mipmap.qiandao_liang);
                dou5.setImageResource(R.mipmap.dou_1liang);
                check5.setVisibility(View.VISIBLE);
                day5.setTextColor(0xffa66404);


                bg6.setImageResource(R.mipmap.qiandao_liang);
                dou6.setImageResource(R.mipmap.dou_1liang);
                check6.setVisibility(View.VISIBLE);
                day6.setTextColor(0xffa66404);


                bg7.setImageResource(R.mipmap.qiandao_liang);
                // This case is the only place that uses dou_7liang.
                dou7.setImageResource(R.mipmap.dou_7liang);
                check7.setVisibility(View.VISIBLE);
                day7.setTextColor(0xffa66404);
                break;
        }
    }

    /**
     * 设置向上滚动
     */
    private void setViewTwoLines(List<String> stringList) {
        //集合清空

        views.clear();

        // Reads the even indices 0, 2, 4, 6 and 8 only, so each refresh builds at most five marquee
        // items, one for each of those indices that stringList holds. For example, a ten-entry list
        // shows entries 0, 2, 4, 6 and 8, and the odd entries are never shown.
        for (int i = 0; i < 10 && i < stringList.size(); i += 2) {

            // Each marquee item is inflated without a parent and shows one string. The "" + prefix
            // turns a null entry into the text "null" instead of failing.
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_sign_marqueeview, null);

            TextView name = (TextView) view.findViewById(R.id.txt_name);

            name.setText("" + stringList.get(i));


            // views is the same list that setData passes to upview1.setViews.
            views.add(view);

        }

    }


    /**
     * 每日签到
     */
    private void Sign() {
        // The dialog opens on every tap on ll_sign and is closed in onSuccess or onError.
        loadDialog.show();
        // Sends the sign-in request with the token, tagged with this activity like getData.
        OkGo.get("https://www.signin-host.example//api/sign/sign/v2")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Returns early if the activity is finishing, which skips dismissing the
                        // dialog and every view update.
                        if (isFinishing()) return;
                        SignV2Bean info = new Gson().fromJson(s, SignV2Bean.class);
                        // Closes the loading dialog before the result dialog appears, so the two
                        // never overlap.
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        if (info.getCode() == 200) {
                            // The count is read back from the label and raised by one, so it
                            // relies on the label still holding the number setData wrote. For
                            // example, "12" becomes "13". The days field is not changed.
                            signcount.setText("" + (Integer.parseInt(signcount.getText().toString()) + 1));
                            // SignDay keeps the server value, so the strip shows one day more than
                            // the last reply. For example, SignDay 2 lights days 1 to 3. With
                            // SignDay 7, the value 8 matches no case in setLxsign and the strip
                            // stays as it was.
                            setLxsign(SignDay + 1);
                            // Both success and error show the message from the server reply.
                            FengSweetDialog.showSuccess(SignTwoActivity.this, info.getMessage());

                        } else {
                            FengSweetDialog.showError(SignTwoActivity.this, info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a failed request, the dialog closes and a fixed network error message
                        // appears.
                        super.onError(call, response, e);
                        if (isFinishing()) return;
                        loadDialog.dismiss();
                        FengSweetDialog.showError(SignTwoActivity.this, "网络异常！");
                    }
                });
    }

    /**
     * Banner views bound from the activity layout by ButterKnife.bind in onCreate, so they exist
     * before setData fills them.
     */
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * One handler serves three bound views, chosen by id. The rules icon opens the rules screen,
     * the banner hides itself and opens its target, and the close icon only hides the banner.
     */
    @OnClick({R.id.iv_guize, R.id.ll_tc, R.id.iv_colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guize:
                startActivity(new Intent(this, SignRuleActivity.class));//规则
                break;
            case R.id.ll_tc:
                llTc.setVisibility(View.GONE);
                // Type, ById and Url hold whatever the last setData stored. Before any reply they
                // keep their defaults of 0, 0 and null.
                AdSkipperUtil.startActivity(this, Type, ById, Url);
                break;
            case R.id.iv_colse:
                llTc.setVisibility(View.GONE);
                break;
        }
    }
}
