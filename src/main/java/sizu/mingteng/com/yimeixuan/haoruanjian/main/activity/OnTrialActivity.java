/*
 * Shows a paged list of trial activities together with a banner carousel, a marquee of recent
 * applications and a horizontal strip of shared reviews, all filled from one network response.
 * onCreate binds the views, sets up adapters and listeners, fetches the rules text and then
 * requests page 1. Pull-to-refresh, the three status tabs and load-more all go through
 * requestBannerData, whose type code decides which parts of the screen a response updates. The
 * fields page, totalPage and status carry paging and filter state between these calls, so each
 * fresh request resets page to 1 first. A full-screen popup shows the rules text and blocks
 * touches to the activity while it is open.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.sunsky.marqueeview.MarqueeView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.OnTrialAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.TheSunAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.ProbationV3Bean;
import sizu.mingteng.com.yimeixuan.main.mine.bean.XieYiInfoBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.LoadingDialogUtil;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class OnTrialActivity extends AppCompatActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Progress dialog that only the tab clicks show; it is dismissed on any response, on error and
     * in onPause, and is created already dismissed in initview.
     */
    private Dialog loadDialog;
    /**
     * 1-based page number sent with every list request; only onLoadMoreRequested increments it,
     * and every other entry point resets it to 1.
     */
    private int page = 1;
    @BindView(R.id.my_tb)
    Toolbar myTb;

    @BindView(R.id.sv)
    StickHeadScrollView mStickHeadScrollView;
    @BindView(R.id.ll_headview)
    LinearLayout llHeadview;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    @BindView(R.id.txt_yure)
    TextView txtYure;
    @BindView(R.id.txt_jxz)
    TextView txtJxz;
    @BindView(R.id.txt_yjs)
    TextView txtYjs;
    @BindView(R.id.recyclerview_sd)
    RecyclerView recyclerviewSd;
    @BindView(R.id.upview1)
    MarqueeView upview1;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    /**
     * Page count from the last successful response, compared against page in onLoadMoreRequested
     * to decide whether another page exists.
     */
    private int totalPage;
    /**
     * Both placeholder views are inflated once in initview and reused; tapping either one calls
     * onRefresh.
     */
    private View notDataView;
    private View errorView;
    private OnTrialAdapter mOnTrialAdapter;//试用列表适配器
    private TheSunAdapter mTheSunAdapter;//试用晒单适配器
    private List<ProbationV3Bean.DataBean.PageBean.ListBean> datalist = new ArrayList<>();
    private List<ProbationV3Bean.DataBean.ProbationSunsBean> sunlist = new ArrayList<>();
    /**
     * Filter value sent as the "status" parameter; the three tabs set it to 0, 1 or 2, and the
     * default of 1 matches the middle tab that initview highlights.
     */
    private int status = 1;
    /**
     * Rules text filled in by getSysValue and read each time the popup is built.
     */
    private String guize;
    /**
     * Rebuilt on every showPopupWindow call; dispatchTouchEvent checks it to block touches while
     * it is open.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ontrial);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // initview must run before requestBannerData, because it creates mOnTrialAdapter and the
        // placeholder views that the request callbacks use.
        initTB();
        initview();
        getSysValue();
        page = 1;
        // Type 0 is the only type that fills the banner and the marquee, so this first request
        // sets up the whole header.
        requestBannerData(0);
    }


    //获取试用协议
    private void getSysValue() {

        OkGo.<String>get("https://www.trial-shop.example//api/getSysValue")
                .tag(this)//
                .params("name", "TRIAL_RULE")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        XieYiInfoBean bean = new Gson().fromJson(s, XieYiInfoBean.class);

                        // On success the rules text is stored; the popup opens automatically only
                        // while CachePreferences.getValue() is empty, and the "first" entry is
                        // written as "false" after every successful fetch.
                        if (bean.getCode() == 200) {
                            guize = bean.getData();
                            if (TextUtils.isEmpty(CachePreferences.getValue())) {
                                showPopupWindow();
                            }
                            CachePreferences.setData("first","false");

                        } else {
                            ToastUtils.showMessage(OnTrialActivity.this, bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(OnTrialActivity.this, "网络异常！");
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Marquee flipping follows visibility, starting in onStart and stopping in onStop.
        upview1.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        upview1.stopFlipping();
    }

    private void initview() {
        loadDialog = LoadingDialogUtil.createLoadingDialog(this, "加载中，请稍候");
        loadDialog.dismiss();
        loadDialog.setCanceledOnTouchOutside(false);
        if (null != mStickHeadScrollView) {
            // Pull-to-refresh is enabled only while the outer scroll view sits at scrollY 0, so a
            // downward drag in the middle of the page scrolls the page instead of triggering a
            // refresh.
            mStickHeadScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (null != swipelayout) {
                        swipelayout.setEnabled(mStickHeadScrollView.getScrollY() == 0);
                    }
                }
            });
        }
        // The middle tab is highlighted at start to match the initial status of 1.
        txtYure.setTextColor(getResources().getColor(R.color.gray333));
        txtJxz.setTextColor(getResources().getColor(R.color.ontrial));
        txtYjs.setTextColor(getResources().getColor(R.color.gray333));
        swipelayout.setOnRefreshListener(this);
        //设置下拉刷新View的颜色
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posting the call defers it until the layout has run, so the refresh indicator is visible
        // while the first request is in flight.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });

        // Inflating with attachToRoot false takes layout params from the list's parent without
        // adding the view; it is attached only when passed to setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Banner taps only show a toast with the tapped position.
                Toast.makeText(OnTrialActivity.this, "click page:" + position, Toast.LENGTH_LONG).show();
            }
        });

        mMZBanner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mMZBanner.setIndicatorVisible(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerviewSd.setLayoutManager(linearLayoutManager);
        mTheSunAdapter = new TheSunAdapter(R.layout.item_suns, sunlist);
        mTheSunAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recyclerviewSd.setAdapter(mTheSunAdapter);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOnTrialAdapter = new OnTrialAdapter(R.layout.item_ontrial, datalist);
        // Binding the load-more listener to recyclerView makes the adapter call
        // onLoadMoreRequested when the end of the list is reached.
        mOnTrialAdapter.setOnLoadMoreListener(this, recyclerView);

        mOnTrialAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recyclerView.setAdapter(mOnTrialAdapter);

        // Making the header focusable and giving it focus keeps initial focus on the header rather
        // than on the list below it.
        llHeadview.setFocusable(true);
        llHeadview.setFocusableInTouchMode(true);
        llHeadview.requestFocus();
        mStickHeadScrollView.resetHeight(llHeadview, recyclerView);
        mOnTrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OnTrialActivity.this, OntrialDetailsActivity.class);
                // The clicked trial's probationActivityId is passed to the details screen under
                // the key "mPid".
                intent.putExtra("mPid", mOnTrialAdapter.getItem(position).getProbationActivityId());

                startActivity(intent);
            }
        });
        mTheSunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OnTrialActivity.this, SunDetailsActivity.class);

                // The review strip uses the same "mPid" key, but it carries the review's
                // probationSunId instead.
                intent.putExtra("mPid", mTheSunAdapter.getItem(position).getProbationSunId());
                startActivity(intent);
            }
        });
        upview1.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // Every marquee item opens the lottery center, whichever item was tapped.
                startActivity(new Intent(OnTrialActivity.this, LotteryCenterActivity.class));
            }
        });
    }

    private void initTB() {
        // The title is cleared before the toolbar becomes the action bar, so the window title does
        // not appear; the back icon finishes the activity.
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //type: 0 首次加载 1 下拉刷新 2 切换状态 3 加载更多
    private void requestBannerData(final int type) {

        // The loading layout is shown as the list's empty view until the callback swaps in data,
        // notDataView or errorView.
        mOnTrialAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        // Sends the current status, page and user token; responses are cached under one fixed key
        // using OkGo's FIRST_CACHE_THEN_REQUEST mode.
        OkGo.<String>get("https://www.trial-shop.example//api/probation/index/v3")
                .tag(this)//
                .params("status", status)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .cacheKey("ONTRIAL_CACHE")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("dd", "onSuccess");
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        ProbationV3Bean info = new Gson().fromJson(s, ProbationV3Bean.class);

                        // With code 200, type 0 fills the banner, marquee, review strip and list;
                        // type 1 refreshes the review strip and list; type 2 replaces only the
                        // list; type 3 appends a page. Every type updates totalPage.
                        if (info.getCode() == 200) {
                            switch (type) {
                                case 0:
                                    totalPage = info.getData().getPage().getTotalPage();
                                    mMZBanner.setPages(info.getData().getBanners(), new MZHolderCreator<BannerViewHolder>() {
                                        @Override
                                        public BannerViewHolder createViewHolder() {
                                            return new BannerViewHolder();
                                        }
                                    });
                                    mMZBanner.start();
                                    // The marquee views must be built before setViews, because the
                                    // views list is shared and rebuilt by setViewTwoLines.
                                    setViewTwoLines(info.getData().getProbationApplys());
                                    upview1.setViews(views);
                                    mTheSunAdapter.setNewData(info.getData().getProbationSuns());

                                    mOnTrialAdapter.setNewData(info.getData().getPage().getList());
                                    swipelayout.setRefreshing(false);

                                    mOnTrialAdapter.setEnableLoadMore(true);

                                    break;
                                case 1:

                                    totalPage = info.getData().getPage().getTotalPage();
                                    mTheSunAdapter.setNewData(info.getData().getProbationSuns());

                                    mOnTrialAdapter.setNewData(info.getData().getPage().getList());
                                    swipelayout.setRefreshing(false);

                                    mOnTrialAdapter.setEnableLoadMore(true);
                                    break;
                                case 2:

                                    totalPage = info.getData().getPage().getTotalPage();

                                    mOnTrialAdapter.setNewData(info.getData().getPage().getList());
                                    swipelayout.setRefreshing(false);

                                    mOnTrialAdapter.setEnableLoadMore(true);
                                    break;
                                case 3:
                                    totalPage = info.getData().getPage().getTotalPage();

                                    // A load-more page is inserted before the last adapter
                                    // position, and loadMoreComplete then lets the adapter ask for
                                    // the next page.
                                    mOnTrialAdapter.addData(mOnTrialAdapter.getItemCount() - 1, info.getData().getPage().getList());
                                    mOnTrialAdapter.loadMoreComplete();
                                    break;
                                default:
                                    break;
                            }
                        } else if (info.getCode() == 500) {
                            switch (type) {
                                case 0:

                                    mOnTrialAdapter.setEmptyView(notDataView);
                                    swipelayout.setRefreshing(false);

                                    break;

                                case 1:
                                    mOnTrialAdapter.setEmptyView(notDataView);
                                    swipelayout.setRefreshing(false);
                                    break;
                                case 2:

                                    mOnTrialAdapter.setEmptyView(notDataView);

                                    break;
                                case 3:

                                    mOnTrialAdapter.loadMoreComplete();
                                    break;
                                default:
                                    break;
                            }

                        } else {
                            switch (type) {
                                case 0:
                                    mOnTrialAdapter.setEmptyView(errorView);
                                    swipelayout.setRefreshing(false);
                                    break;

                                case 1:
                                    mOnTrialAdapter.setEmptyView(errorView);
                                    swipelayout.setRefreshing(false);
                                    break;
                                case 2:

                                    mOnTrialAdapter.setEmptyView(errorView);

                                    break;
                                case 3:
                                    swipelayout.setRefreshing(false);
                                    mOnTrialAdapter.loadMoreFail();
                                    break;

                                default:
                                    break;
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport error replaces the list with errorView and marks load-more
                        // failed, whatever the request type.
                        mOnTrialAdapter.setEmptyView(errorView);
                        mOnTrialAdapter.loadMoreFail();
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }

                    }


                });

    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPage 3: at page 1 or 2, page advances and a type 3 request
        // follows; at page 3, loadMoreEnd(false) shows the no-more-data footer rather than hiding
        // it.
        if (page < totalPage) {
            page++;
            swipelayout.setRefreshing(false);

            requestBannerData(3);
        } else {
            mOnTrialAdapter.loadMoreEnd(false);
        }
    }

    /**
     * Shared list of marquee views; setViewTwoLines clears and refills it, and requestBannerData
     * hands it to the marquee.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Uses only even indices below 10, so at most five views are built; for example, 7 entries
     * give indices 0, 2, 4 and 6, which makes four views. Each view shows a user name and a trial
     * name.
     */
    private void setViewTwoLines(List<ProbationV3Bean.DataBean.ProbationApplysBean> data) {
        views.clear();
        for (int i = 0; i < 10 && i < data.size(); i += 2
                ) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_marqueeview, null);
            TextView name = (TextView) view.findViewById(R.id.txt_name);
            TextView sp = (TextView) view.findViewById(R.id.txt_sp);
            name.setText("" + data.get(i).getUserName());
            sp.setText("" + data.get(i).getProbationName());
            views.add(view);
        }


    }

    @Override
    public void onRefresh() {
        swipelayout.setRefreshing(true);
        mOnTrialAdapter.setEnableLoadMore(false);
        page = 1;
        requestBannerData(1);

    }

    /**
     * Each tab shows the dialog, highlights its own label, sets status, scrolls the list to the
     * top, resets page and sends a type 2 request, so only the list changes.
     */
    @OnClick({R.id.iv_wode, R.id.iv_guize, R.id.rl_sd, R.id.rl_zj, R.id.rl_yure, R.id.rl_jxz, R.id.rl_yjs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wode://申请记录
                startActivity(new Intent(this, ApplicationRecordActivity.class));
                break;
            case R.id.iv_guize://规则
                showPopupWindow();
                break;

            case R.id.rl_sd://往期晒单
                startActivity(new Intent(this, TheSunActivity.class));
                break;

            case R.id.rl_zj://中奖中心
                startActivity(new Intent(this, LotteryCenterActivity.class));
                break;
            case R.id.rl_yure:
                if (!loadDialog.isShowing()) {
                    loadDialog.show();
                }
                txtYure.setTextColor(getResources().getColor(R.color.ontrial));
                txtJxz.setTextColor(getResources().getColor(R.color.gray333));
                txtYjs.setTextColor(getResources().getColor(R.color.gray333));
                status=0;
                recyclerView.scrollToPosition(0);
                mOnTrialAdapter.setEnableLoadMore(true);
                page = 1;
                requestBannerData(2);
                break;
            case R.id.rl_jxz://进行中
                if (!loadDialog.isShowing()) {
                    loadDialog.show();
                }
                txtYure.setTextColor(getResources().getColor(R.color.gray333));
                txtJxz.setTextColor(getResources().getColor(R.color.ontrial));
                txtYjs.setTextColor(getResources().getColor(R.color.gray333));
                status=1;
                recyclerView.scrollToPosition(0);
                mOnTrialAdapter.setEnableLoadMore(true);
                page = 1;
                requestBannerData(2);
                break;
            case R.id.rl_yjs:
                if (!loadDialog.isShowing()) {
                    loadDialog.show();
                }
                txtYure.setTextColor(getResources().getColor(R.color.gray333));
                txtJxz.setTextColor(getResources().getColor(R.color.gray333));
                txtYjs.setTextColor(getResources().getColor(R.color.ontrial));
                status=2;
                recyclerView.scrollToPosition(0);
                mOnTrialAdapter.setEnableLoadMore(true);
                page = 1;
                requestBannerData(2);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the banner's automatic paging when the activity is destroyed.
        mMZBanner.pause();
    }

    /**
     * 轮播图
     */
    public static class BannerViewHolder implements MZViewHolder<ProbationV3Bean.DataBean.BannersBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ProbationV3Bean.DataBean.BannersBean data) {
            // 数据绑定
            GlideUtils.loadImageViewDiskCache(mImageView.getContext(), HttpUrl.getImag_Url() + data.getImageUrl(), mImageView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed when the activity pauses, so it does not stay up after the user
        // leaves the screen.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    private void showPopupWindow() {
        // A new popup is built each time, so it always shows the current value of guize.
        initPopupWindowspcs();
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_ontrial, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // The window is dimmed to half alpha; the dismiss listener set in initPopupWindowspcs
        // restores it to 1.0.
        backgroundAlpha(0.5f);
    }

    private void initPopupWindowspcs() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.ontrial_guize, null);

        // The popup fills the screen and is focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupView.setFocusable(false);

        // Touches outside do not dismiss the popup, so the finish button is the intended way to
        // close it.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                backgroundAlpha(1.0f);
            }
        });

        TextView txtguize = (TextView) popupView.findViewById(R.id.txt_guize);
        Button finish = (Button) popupView.findViewById(R.id.btn_finish);
        txtguize.setText("" + guize);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup is showing means the activity's views receive no touch
        // events until it is dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which is how the popup dims the content
        // behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
