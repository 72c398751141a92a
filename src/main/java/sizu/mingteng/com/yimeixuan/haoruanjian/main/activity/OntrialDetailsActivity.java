/*
 * Shows the details of one trial activity: it reads the activity id from the launching intent,
 * fetches the details over HTTP, and fills a list whose header holds a WebView and counters and
 * whose footer holds a grid of recommended activities. The success callback fills the shared lists
 * and fields (share text, shop id, commodity id). Click handlers and the share button read those
 * fields later, so until the response arrives they use their default values. Page JavaScript calls
 * into named bridge objects: two post a message to a Handler on the main thread, and the others
 * start activities directly. Liking, comments, sharing and a parameter popup are reached from the
 * header, footer and toolbar.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.Csadapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.InterestAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.OntrialDetailsAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OntrialDetailsBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class OntrialDetailsActivity extends AppCompatActivity {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    /**
     * Taken from the "mPid" extra, or 0 when it is absent. It is sent with the detail and like
     * requests, passed to the comments and apply screens, and built into the share link.
     */
    private int probationActivityId;
    private ProgressDialog dialog;
    private OntrialDetailsAdapter madapter;
    private Context context;
    private TextView txt_time, txt_see, txt_pl, txt_zan;
    private RecyclerView mGrildView;
    private RelativeLayout seeAll;
    private InterestAdapter mInterestAdapter;
    /**
     * madapter was built on this exact list instance, so response rows are appended to it in place
     * and the adapter is then notified.
     */
    private List<OntrialDetailsBean.DataBean.CommentsBean> datalist = new ArrayList<>();
    private List<OntrialDetailsBean.DataBean.RecommendBean> interestdata = new ArrayList<>();


    /**
     * Backs csadapter only until a response with parameters arrives, because setNewData then swaps
     * in the response list.
     */
    private List<OntrialDetailsBean.DataBean.ProbationBean.ProbationParameterContentBean> datacs = new ArrayList<>();

    private Csadapter csadapter;
    private WebView webview;

    private PopupWindow window;
    private int commodityId;
    private static UMShareListener mUMShareListener ;

    private ShareAction action;

    /**
     * The share fields start empty and are set only by a successful detail response, so sharing
     * before that sends empty strings.
     */
    private String title = "";
    private String content = "";
    private String img="";
    private String target = "";
    /**
     * Stays 0 until the detail response sets it, and the "toStore" bridge sends whatever value it
     * holds at click time.
     */
    private int ShopId;

    /**
     * ButterKnife.bind must run before initTB and initview, which use the bound toolbar and list.
     * initview must run before initdata because the response callback writes to the views and
     * adapters that initview creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ontrial_details_activity);
        ButterKnife.bind(this);
        //放在 setContentView 的后面
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //小米手机的状态栏亮色模式
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        probationActivityId = getIntent().getIntExtra("mPid", 0);
        context = this;
        initTB();

        initview();
        initdata();

    }

    /**
     * The request is tagged with this activity so onDestroy can cancel it. A response whose code
     * is not 200 changes nothing on screen.
     */
    private void initdata() {

        OkGo.get("https://www.mall.example//api/probation/probationDetails")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("probationActivityId", probationActivityId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OntrialDetailsBean bean = new Gson().fromJson(s, OntrialDetailsBean.class);
                        if (bean.getCode()==200){

                            // The footer's "see all comments" row is shown only when the response
                            // has at least one comment.
                            if (bean.getData().getComments().size()==0){
                                seeAll.setVisibility(View.GONE);
                            }else {
                                seeAll.setVisibility(View.VISIBLE);
                            }
                            // A status of 0 hides the comment and like counters, and any other
                            // status shows them.
                            if (bean.getData().getProbation().getStatus()==0){
                                txt_pl.setVisibility(View.GONE);
                                txt_zan.setVisibility(View.GONE);
                            }else {
                                txt_pl.setVisibility(View.VISIBLE);
                                txt_zan.setVisibility(View.VISIBLE);
                            }

                            // A trailing space is appended to the shared name and content. The
                            // same title is later passed to the apply screen.
                            title = bean.getData().getSharing().getName()+" ";
                            content = bean.getData().getSharing().getContent()+" ";
                            img = HttpUrl.getImag_Url() + bean.getData().getSharing().getImg();
                            // The share link combines the user's code with this activity id.
                            target = "http://www.mall.example//api/probation/ck2?code="+ CachePreferences.getUserInfo().getCode()+"&pId="+probationActivityId;
                            ShopId=bean.getData().getProbation().getMerchantInformationId();
                            setData(bean.getData().getProbation());

                            // addAll appends rather than replaces, so the lists hold one copy
                            // because initdata runs once, from onCreate.
                            datalist.addAll(bean.getData().getComments());
                            interestdata.addAll(bean.getData().getRecommend());

                            // Without parameters the popup list keeps its initial empty backing
                            // list.
                            if (bean.getData().getProbation().getProbationParameterContent() != null) {
                                csadapter.setNewData(bean.getData().getProbation().getProbationParameterContent());
                            }
                            // Both lists were changed in place, so both adapters must be told to
                            // redraw.
                            madapter.notifyDataSetChanged();
                            mInterestAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Apart from this error path, the loading overlay is hidden only when the
                        // header WebView finishes a page.
                        rlProgressbar.setVisibility(View.GONE);
                        Toast.makeText(OntrialDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The counters are concatenated with "" because TextView.setText(int) would treat the number
     * as a string resource id. For example, a view count of 12 becomes the text "12".
     */
    private void setData(OntrialDetailsBean.DataBean.ProbationBean data) {
        webview.loadUrl("http://www.mall.example/"+data.getUrl());
        txt_time.setText("" + data.getActivityTime());
        txt_see.setText("" + data.getViewCount());
        txt_pl.setText("" + data.getCommentCount());
        txt_zan.setText("" + data.getStarCount());
        commodityId = data.getCommodityId();
        // The like counter's selected state mirrors whether the current user has already liked the
        // activity.
        if (data.isLike()) {
            txt_zan.setSelected(true);
        }else {txt_zan.setSelected(false);}

    }

    /**
     * Clears the title so the toolbar shows none. The back icon closes this screen.
     */
    private void initTB() {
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


    /**
     * Builds the adapters and the header and footer views, then wires the WebView bridges. Later
     * code depends on everything assigned here.
     */
    private void initview() {
        csadapter = new Csadapter(R.layout.item_cs, datacs);

        /*======================== 分享用============================*/
        action = new ShareAction(this);

        // The scroll listener only logs state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("dd", "onScrollStateChanged: " + newState);
            }
        });
        dialog = new ProgressDialog(this);

        // Header and footer are inflated without a parent, so the adapter lays them out when they
        // are added.
        View headview = LayoutInflater.from(this).inflate(R.layout.ontrial_head_view, null);
        View footview = LayoutInflater.from(this).inflate(R.layout.ontrial_foot_view, null);
        webview = headview.findViewById(R.id.webview);
        mGrildView = footview.findViewById(R.id.recyclerview);
        seeAll = footview.findViewById(R.id.rl_see_allpl);
        txt_time = headview.findViewById(R.id.txt_time);
        txt_see = headview.findViewById(R.id.txt_see);
        txt_pl = headview.findViewById(R.id.txt_pl);
        txt_zan = headview.findViewById(R.id.txt_zan);

        // The comment counter and the footer's "see all" row both open the comments screen with
        // the same "pId" extra.
        txt_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到详细的评论界面
                Intent i = new Intent(OntrialDetailsActivity.this, DetailedComments.class);
                i.putExtra("pId",probationActivityId);
                startActivity(i);
            }
        });
        seeAll.setOnClickListener(new View.OnClickListener() {//查看全部评论  跳转到详细评论界面
            @Override
            public void onClick(View v) {
                //跳转到详细的评论界面
                Intent i = new Intent(OntrialDetailsActivity.this, DetailedComments.class);
                i.putExtra("pId",probationActivityId);
                startActivity(i);
            }
        });

        txt_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Zan();
            }
        });

        // Recommended activities are laid out in two columns.
        mGrildView.setLayoutManager(new GridLayoutManager(context, 2));
        mInterestAdapter = new InterestAdapter(R.layout.item_interest,interestdata);
        mGrildView.setAdapter(mInterestAdapter);
        mInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //点击跳转到推荐的试用详情
                Intent intent=new Intent(OntrialDetailsActivity.this,OntrialDetailsActivity.class);
                intent.putExtra("mPid", mInterestAdapter.getItem(position).getProbationActivityId());
                startActivity(intent);

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        madapter = new OntrialDetailsAdapter(R.layout.item_ontrial_details, datalist);
        // Adding a header and a footer places the comment rows between the WebView section and the
        // recommendations.
        madapter.addHeaderView(headview);
        madapter.addFooterView(footview);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(madapter);

        // onPageFinished is where the loading overlay is normally hidden.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("dd","webView加载完毕");
                rlProgressbar.setVisibility(View.GONE);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("dd","webView开始加载");
            }
        });

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // JavaScript must be enabled for the page to call any of the bridges added below.
        webview.getSettings().setJavaScriptEnabled(true);
        //添加交互
        webview.addJavascriptInterface(new OntrialApply() {
            @Override
            @JavascriptInterface
            public void onApply() {
                Log.e("dd","JS调用成功:");
                Message message = new Message();
                message.arg1=1;
                myHandler.sendMessage(message);

            }
        }, "onApply");

        //流程图添加交互
        webview.addJavascriptInterface(new OntrialApply() {
            @Override
            @JavascriptInterface
            public void onApply() {
                startActivity(new Intent(OntrialDetailsActivity.this,TrialLcActivity.class));

            }
        }, "trialProcess");

        //点击进入商品详情
        webview.addJavascriptInterface(new OntrialApply() {
            @Override
            @JavascriptInterface
            public void onApply() {


                Message message = new Message();
                message.arg1=2;
                myHandler.sendMessage(message);




            }
        }, "toCommodity");

        //点击进入店铺
        webview.addJavascriptInterface(new OntrialApply() {
            @Override
            @JavascriptInterface
            public void onApply() {


                Intent intent = new Intent(context, WandianShopHomeActivity.class);
                intent.putExtra("mId",ShopId);
                startActivity(intent);

            }
        }, "toStore");

        // Any child click on a comment row opens the home page of that row's user.
        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
                //头部点击事件
                Intent intent = new Intent(OntrialDetailsActivity.this, TwitterHomeActivity.class);
                intent.putExtra("userId", madapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });

    }

    /**
     * The Handler is created on the main thread as part of the activity, so handleMessage runs
     * there. It switches on arg1: 1 opens the apply screen, 2 opens the commodity page, and other
     * values do nothing.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        super.handleMessage(msg);
            switch (msg.arg1){
                // The apply screen receives the share title, including its trailing space, and
                // this activity id.
                case 1://申请试用
                    Intent intent1 = new Intent(OntrialDetailsActivity.this, ApplyTrialActivity.class);
                    intent1.putExtra("pName", title);
                    intent1.putExtra("mPid", probationActivityId);
                    startActivity(intent1);
                    break;
                case 2:
                    //跳到商品详情
                    Intent intent2 = new Intent(context, CommodityInfoActivity.class);
                    intent2.putExtra("commodityId", commodityId);
                    // fromType 1 is passed unchanged to the commodity screen.
                    intent2.putExtra("fromType", 1);
                    context.startActivity(intent2);

                    break;

            }
        }

    };

    /**
     * The like request is not tagged, so onDestroy does not cancel it. On code 200 the displayed
     * count is parsed and incremented, for example "12" becomes "13", and the counter is marked
     * selected. Any other code shows the server's message, and network errors are ignored.
     */
    private void Zan() {
        OkGo.get("https://www.mall.example//api/probation/activityLike")
                .params("probationActivityId", probationActivityId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise bean = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (bean.getCode() == 200) {
                            int zan = Integer.parseInt(txt_zan.getText().toString()) + 1;
                            txt_zan.setText("" + zan);
                            txt_zan.setSelected(true);

                        } else {
                            Toast.makeText(OntrialDetailsActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * 分享
     */
    @OnClick(R.id.iv_share)
    public void onViewClicked() {
        // Wired to the share icon by the ButterKnife binding. It hands the title, content, image
        // and link from the last detail response to the share action.
        Action share = new Action(this);
        share.setData(title, content, img, target);
        share.open();
    }


    /**
     * Sets the platform, callback, title, description, image and link on the given ShareAction,
     * then starts sharing.
     */
    public static void share(ShareAction shareAction, SHARE_MEDIA platform, Activity activity, String title, String des, String url, String shareurl) {
        shareAction.setPlatform(platform);
        shareAction.setCallback(mUMShareListener);

        shareAction.withTitle(title);
        shareAction.withText(des);//描述
        shareAction.withMedia(new UMImage(activity, url));//	设置要分享的图标
        shareAction.withTargetUrl(shareurl);//分享的链接

        shareAction.share();
    }


    /**
     * A new popup is built on every call. The toolbar only supplies the window token, and the
     * popup is shown at the bottom of the screen.
     */
    public void showPopupWindowspcs() {

        // 初始化popupWindow的布局
        initPopupWindowspcs();

        // 显示popupWindow
        window.showAtLocation((View) findViewById(R.id.my_tb), Gravity.BOTTOM, 0, 0);

        // The activity is dimmed to half opacity until the popup's dismiss listener restores it.
        backgroundAlpha(0.5f);

    }

    /**
     * Sets the alpha of the whole activity window. Values run from 0.0 (transparent) to 1.0
     * (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 初始化popupWindow的布局
     */
    private void initPopupWindowspcs() {

        // 获取popupWindow的布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.spcs_window_share,
                null);

        // 创建PopupWindow实例,宽度和高度都是FILL_PARENT
        window = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, true);
        // 设置动画效果
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        // The popup reuses csadapter, so it lists whatever parameters the last detail response
        // supplied.
        RecyclerView spcsView = (RecyclerView) popupWindow_view
                .findViewById(R.id.wandian_popup_spcs_lv);
        TextView disniss = (TextView) popupWindow_view
                .findViewById(R.id.txt_diss);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spcsView.setLayoutManager(linearLayoutManager);
        spcsView.setAdapter(csadapter);


        disniss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                window.dismiss();

            }
        });


        //设置弹出窗体可点击
        popupWindow_view.setFocusable(true);
        // Touching outside the popup dismisses it. A background drawable is set alongside this,
        // and the alpha byte of 0xff0000 is zero, so the background is fully transparent.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xff0000));
        //监听消失事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Dismissing by any route restores full opacity.
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share SDK needs this result to finish its callbacks after returning from a sharing
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged with this activity, which means the detail request and not
        // the like request.
        OkGo.getInstance().cancelTag(this);
    }
}
