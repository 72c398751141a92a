/*
 * Shows one news article: a header with a web page, tag chips, a banner and like and dislike
 * counters, a middle list of recommended articles, and a footer list of comments, all in one
 * ListView inside a pull-to-refresh layout. onCreate reads jhnbId and uniquekey from the Intent,
 * builds the views in initview, then calls get to fetch the article. When get succeeds it stores
 * the server's uniquekey, reloads comments through initpl, fills the recommendations and schedules
 * the share popup through popupHandler. Like, dislike, favourite and comment actions each send a
 * request carrying uniquekey and the cached user token, and change counters or icons only when the
 * response code is 200. onDestroy cancels requests tagged with the activity, drops pending popup
 * messages and destroys the WebView.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.adapter.NewsAdapter;
import sizu.mingteng.com.yimeixuan.main.news.adapter.NewsDetailsTagAdapter;
import sizu.mingteng.com.yimeixuan.main.news.adapter.PinLunAdapter;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsDetailsBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PinglunBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.showimge.view.ImageBrowseActivity;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.WebViewMod;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * The Butter Knife fields below are bound in onCreate by ButterKnife.bind, so none of them can be
 * used before setContentView and bind have run.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.news_detalis_swipe)
    WaveSwipeRefreshLayout newsDetalisSwipe;
    @BindView(R.id.lv_you_like)
    ListView lvYouLike;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.txt_liuyan_num)
    TextView txtLiuyanNum;
    @BindView(R.id.ll_util_view)
    LinearLayout llUtilView;
    @BindView(R.id.iv_news_souchang)
    ImageView ivNewsSouchang;

    /**
     * Fills the rows between the header and footer of lvYouLike, so list positions are offset by
     * one from adapter indexes.
     */
    private NewsAdapter adapter;
    /**
     * Backs the comment list in the footer; its contents are replaced by initpl and prepended to
     * by Send.
     */
    private PinLunAdapter pinLunAdapter;
    /**
     * The WebView lives inside the inflated list header, not in the activity layout, so it is
     * found by hand in initview.
     */
    private WebViewMod newsWebview;
    private ImageView banner;
    private TextView bannertitle1;
    private TextView bannertitle2;
    private LinearLayout rl_banner;
    private ImageView iv_close;
    private NoScrollListView noScrollListView;
    private TextView Zan;
    private TextView Nolike;
    private FlowTagLayout tagLayout;
    /**
     * Holds the article's tag strings; get appends them with onlyAddAll, and a tag click opens a
     * search for that tag.
     */
    private NewsDetailsTagAdapter<String> KeyAdapter;
    /**
     * Toggle for the fl_see_num button: true means the next press jumps down to the end of the
     * recommendations, false means it jumps back to the top.
     */
    private boolean scolltoSee = true;
    private Context context;
    /**
     * Article id from the launching Intent, defaulting to 0 when absent, and sent by get as the
     * jhnbId parameter.
     */
    private int jhnbId;
    private Action action;//分享
    /**
     * Set from the server's sharing flag in get and read by popupHandler to decide whether the
     * share popup appears.
     */
    private boolean share;
    private String sharetitle;
    private String sharecontent;
    private String shareimg;
    private String shareurl;
    /**
     * Rebuilt on every showPopupWindowspcs call and also checked by dispatchTouchEvent to block
     * touches while it is showing.
     */
    private PopupWindow popupWindow;
    /**
     * First taken from the Intent, then overwritten by get with the key from the server; every
     * like, dislike, comment and favourite request sends this value.
     */
    private String uniquekey;
    /**
     * Current favourite state; it decides whether the favourite button sends a cancel or an add
     * request, and it flips only after a 200 response.
     */
    private boolean sc;//收藏
    /**
     * Holds the regular-picture URL from get and is passed to RuleActivity when the rule button in
     * the share popup is pressed.
     */
    private String url = "";


    /**
     * Runs on the main thread, so the popup can be shown from a delayed message; get posts message
     * 0 two seconds after each successful load.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 shows the popup only when the server enabled sharing; any other
                    // message value is ignored.
                    if (share) {
                        showPopupWindowspcs();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details_activity);
        ButterKnife.bind(this);
        // The inner call's result is passed to the outer call, so the light status-bar mode is
        // applied twice with the value the first call returned; the MIUI call below then sets
        // light mode on that system as well.
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        context = this;
        // A missing extra yields 0, which is still sent to the server unchanged.
        jhnbId = getIntent().getIntExtra("jhnbId", 0);
        uniquekey = getIntent().getStringExtra("uniquekey");

        // initview must run first because get's callback writes into views and adapters that
        // initview creates.
        initview();
        get();
    }

    private void initview() {
        action = new Action(this);
        //初始化下拉刷新
        newsDetalisSwipe.setColorSchemeColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        newsDetalisSwipe.setWaveRGBColor(242, 169, 31);
        // A pull reloads the article and then the comments; get itself also calls initpl on
        // success, so one pull requests the comment list twice.
        newsDetalisSwipe.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                get();
                initpl("onRefresh");
            }
        });

        // Shared by the like and dislike handlers to float a "+1" animation over whichever button
        // was pressed.
        final GoodView goodView = new GoodView(this);
        //webviewHead
        View headview = LayoutInflater.from(this).inflate(R.layout.news_details_head, null);
        // The header holds the WebView, tags, banner and reaction buttons; the footer holds the
        // comment list. Both are attached to lvYouLike below, so their child views must be looked
        // up here from the inflated views, not from the activity.
        View footview = LayoutInflater.from(this).inflate(R.layout.news_details_foot, null);
        tagLayout = (FlowTagLayout) headview.findViewById(R.id.tag_flow_layout);
        newsWebview = (WebViewMod) headview.findViewById(R.id.news_webview);
        banner = (ImageView) headview.findViewById(R.id.iv_news_banner);
        iv_close = (ImageView) headview.findViewById(R.id.iv_banner_close);
        rl_banner = (LinearLayout) headview.findViewById(R.id.rl_banner_text);
        bannertitle1 = (TextView) headview.findViewById(R.id.txt_banner_title1);
        bannertitle2 = (TextView) headview.findViewById(R.id.txt_banner_title2);
        RelativeLayout rl_Zan = (RelativeLayout) headview.findViewById(R.id.rl_news_dianzan);
        RelativeLayout rl_Nolike = (RelativeLayout) headview.findViewById(R.id.rl_news_no_like);
        Zan = (TextView) headview.findViewById(R.id.txt_news_dianzan);
        Nolike = (TextView) headview.findViewById(R.id.txt_news_no_like);

        KeyAdapter = new NewsDetailsTagAdapter<>(this);
        tagLayout.setAdapter(KeyAdapter);
        //标签的点击事件
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                Intent intent = new Intent(NewsDetailsActivity.this, SousuoNewsActivity.class);
                // The clicked tag's text is read back from the adapter by position and handed to
                // the search screen under the key "tag".
                intent.putExtra("tag", parent.getAdapter().getItem(position).toString());
                startActivity(intent);
            }
        });
        //关闭banner
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding the banner only changes visibility for this session; a later get with
                // banner data does not reset these views to visible.
                banner.setVisibility(View.GONE);
                rl_banner.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                bannertitle2.setVisibility(View.GONE);

            }
        });

        //点赞
        rl_Zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Sends the like for the current uniquekey; the count on screen is not re-read
                // from the server but bumped locally on success.
                OkGo.get("https://api.news-service.example//api/juhenews/likeNews")
                        .tag(this)
                        .params("uniquekey", uniquekey)
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                final PLBean info = new Gson().fromJson(s, PLBean.class);
                                // A non-200 code shows the server message and leaves the counter
                                // and colour untouched.
                                if (info.getCode() != 200) {

                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    goodView.setText("+1");
                                    goodView.show(v);
                                    Zan.setSelected(true);
                                    Zan.setTextColor(getResources().getColor(R.color.orange));
                                    // Parses the current label and adds one, so a label of "12"
                                    // becomes "13"; the label must hold a plain integer, which get
                                    // ensures by writing getLikeCount there.
                                    Zan.setText(Integer.parseInt(Zan.getText().toString()) + 1 + "");
                                }
                            }
                        });
            }
        });
        //不喜欢
        rl_Nolike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same flow as the like handler but for dislikes, updating the Nolike counter
                // instead.
                OkGo.get("https://api.news-service.example//api/juhenews/hateNews")
                        .tag(this)
                        .params("uniquekey", uniquekey)
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                final PLBean info = new Gson().fromJson(s, PLBean.class);
                                if (info.getCode() != 200) {

                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    goodView.setText("+1");
                                    goodView.show(v);
                                    Nolike.setSelected(true);
                                    Nolike.setTextColor(getResources().getColor(R.color.orange));
                                    // Adds one to the displayed dislike count, for example "4"
                                    // becomes "5".
                                    Nolike.setText(Integer.parseInt(Nolike.getText().toString()) + 1 + "");
                                }
                            }
                        });
            }
        });


        //footerview
        noScrollListView = (NoScrollListView) footview.findViewById(R.id.lv_you_pl);
        // Uses item_news_pinglun as its row layout; NoScrollListView sits inside the outer
        // ListView's footer, so the outer list does the scrolling.
        pinLunAdapter = new PinLunAdapter(context, R.layout.item_news_pinglun);
        noScrollListView.setAdapter(pinLunAdapter);

        // Mixed content, no caching, JavaScript and the image bridge are all set up only on
        // Lollipop and later; on older systems the page loads without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources such as images.
            newsWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // LOAD_NO_CACHE fetches the page fresh each time instead of reusing cached responses.
            newsWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            newsWebview.getSettings().setJavaScriptEnabled(true);

            //图集点击事件
            //　　　　设置WebView可调用JavaScript
            newsWebview.addJavascriptInterface(new OnWebViewImageListener() {
                @JavascriptInterface
                @Override
                public void onImageClick(String[] bigImageUrl, int position) {

                    // The bridge is exposed to page script as mWebViewImageListener; the page
                    // passes the full image URL array and the tapped index.
                    Log.e("dd", "调用成功:" + bigImageUrl.length + bigImageUrl[0]);
                    // The array is copied into an ArrayList because
                    // ImageBrowseActivity.startActivity takes a list, and position selects which
                    // image opens first.
                    ArrayList<String> strings = new ArrayList<String>(Arrays.asList(bigImageUrl));
                    ImageBrowseActivity.startActivity(context, strings, position);
                }
            }, "mWebViewImageListener");
        }


        /**
         * 为你推荐
         */
        adapter = new NewsAdapter(context, R.layout.item_new_one, R.layout.item_new_three, R.layout.item_new_two);
        lvYouLike.setAdapter(adapter);
        // With one header and one footer, list position 0 is the header, positions 1 to n are the
        // n recommendations, and position n+1 is the footer.
        lvYouLike.addHeaderView(headview);
        lvYouLike.addFooterView(footview);
        // The progress overlay rlProgressbar stays visible until the first page finishes loading.
        newsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("dd", "webView加载完毕");
                // Hides the loading overlay once the article page is done; page start only logs.
                rlProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("dd", "webView开始加载");
            }
        });

        /**
         * 设置item点击事件
         */
        lvYouLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Stops any running refresh animation before a navigation is started from the
                // list.
                newsDetalisSwipe.setRefreshing(false);
                // With 5 recommendations, positions 1 to 5 map to indexes 0 to 4 through position
                // - 1, while position 0 (header) and 6 (footer) fail the range check below and are
                // ignored.
                Log.e("dd", "position:" + position);

                //进行判断，跳过头部和尾部
                if (position > 0 && position < adapter.getList().size() + 1) {
                    int bannerId = adapter.getList().get(position - 1).getBannerById();
                    final String weburl = adapter.getList().get(position - 1).getUrl();
                    final int type = adapter.getList().get(position - 1).getType();
                    // Marks the row as viewed and redraws the list so the adapter can show that
                    // state before the next screen opens.
                    adapter.getList().get(position - 1).setView(true);
                    adapter.notifyDataSetChanged();

                    //如果BannerById等于0说明不是banner
                    if (bannerId == 0) {
                        //contentType为3时打开图集，否则打开资讯详情
                        if (adapter.getList().get(position - 1).getContentType() != 3) {
                            // A regular article opens another instance of this activity with the
                            // row's id and uniquekey, so several details screens can stack.
                            Intent intent = new Intent(context, NewsDetailsActivity.class);
                            intent.putExtra("jhnbId", adapter.getList().get(position - 1).getId());
                            intent.putExtra("uniquekey",adapter.getList().get(position-1).getUniquekey());
                            startActivity(intent);
                        } else {
                            // Content type 3 opens the atlas viewer with the row's thumbnails and
                            // contents, starting at image 0.
                            NewsAtlasActivity.startActivity(context, (ArrayList<String>) adapter
                                            .getList().get(position - 1).getThumbnail_pic_s(),
                                    (ArrayList) adapter
                                            .getList().get(position - 1).getContents(), 0,
                                    adapter.getList().get(position - 1).getId());
                        }
                    } else {
                        // A non-zero banner id marks an ad row, which is routed by its type,
                        // banner id and web URL through AdSkipperUtil.
                        AdSkipperUtil.startActivity(context, type, bannerId, weburl);
                    }
                }
            }
        });

    }

    /**
     * Loads the article by jhnbId and fills every part of the header and the recommendation list;
     * on any code other than 200 nothing changes, and on a network error only the refresh
     * animation stops.
     */
    private void get() {

        OkGo.get("https://api.news-service.example//api/juhenews/get")
                .tag(this)
                .params("jhnbId", jhnbId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The whole body is parsed as a NewsDetailsBean, and getData is used for
                        // all fields below once the code is 200.
                        final NewsDetailsBean info = new Gson().fromJson(s, NewsDetailsBean.class);
                        if (info.getCode() == 200) {
                            // Appending "" turns a null author name into the text "null" instead
                            // of passing null to setText.
                            txtTitle.setText(info.getData().getJuHeNewsBaen().getAuthor_name() + "");
                            url = info.getData().getRegularPicture();
                            // onlyAddAll appends to the tag adapter, so the server tags are added
                            // again on each successful call.
                            KeyAdapter.onlyAddAll(info.getData().getTags());
                            // uniquekey must be replaced before initpl is called, since the
                            // comment request reads this field when it is built.
                            uniquekey = info.getData().getJuHeNewsBaen().getUniquekey();
                            initpl("onRefresh");
                            // getHtmlContent is passed to loadUrl, so it is used as the address
                            // the WebView loads.
                            newsWebview.loadUrl(info.getData().getHtmlContent());
                            //分享
                            share = info.getData().isIsSharing();
                            // Each successful load posts another message, so every refresh can
                            // show the popup again two seconds later if sharing is on.
                            popupHandler.sendEmptyMessageDelayed(0, 2000L);
                            sharetitle = info.getData().getSharingTitle();
                            sharecontent = info.getData().getSharingInfo();
                            shareimg = info.getData().getSharingImg();
                            shareurl = info.getData().getSharingUrl();
                            sc = info.getData().getJuHeNewsBaen().isCollection();


                            // Maps server style to adapter item type: style 1 becomes type 2,
                            // style 2 becomes type 0, style 3 becomes type 1; any other style
                            // keeps its current item type.
                            for (int i = 0; i < info.getData().getLikePage().size(); i++) {

                                switch (info.getData().getLikePage().get(i).getStyle()) {

                                    case 1:
                                        info.getData().getLikePage().get(i).setItemType(2);
                                        break;
                                    case 2:
                                        info.getData().getLikePage().get(i).setItemType(0);
                                        break;
                                    case 3:
                                        info.getData().getLikePage().get(i).setItemType(1);
                                        break;

                                    default:
                                        break;
                                }
                            }

                            // setList replaces the recommendations, and the refresh animation
                            // stops only after the list is in place.
                            adapter.setList(info.getData().getLikePage());
                            newsDetalisSwipe.setRefreshing(false);

                            // The banner shows only when a banner object exists with at least one
                            // image; otherwise all four banner views are hidden.
                            if (info.getData().getBanner() != null && info.getData().getBanner().getImg().size() > 0) {

                                // Only the first image is used, prefixed with the image base URL
                                // from HttpUrl.
                                ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + info.getData().getBanner()
                                        .getImg().get(0), banner, ImageLoadUtil.getOptions2());
                                bannertitle1.setText(info.getData().getBanner().getTitle() + "");
                                banner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The click reads the banner from this response's info, so
                                        // it targets the banner from the most recent load that set
                                        // the listener.
                                        AdSkipperUtil.startActivity(context, info.getData().getBanner().getClickType(),
                                                info.getData().getBanner().getContentId(), info.getData().getBanner().getWebUrl());

                                    }
                                });

                            } else {
                                bannertitle2.setVisibility(View.GONE);
                                banner.setVisibility(View.GONE);
                                rl_banner.setVisibility(View.GONE);
                                iv_close.setVisibility(View.GONE);
                            }
                            // The like and dislike blocks each set the selected state, an orange
                            // or normal text colour, and the server count, so the label is always
                            // a number the click handlers can parse.
                            if (info.getData().getJuHeNewsBaen().isIsLike()) {
                                Zan.setSelected(true);
                                Zan.setTextColor(getResources().getColor(R.color.orange));
                                Zan.setText(info.getData().getJuHeNewsBaen().getLikeCount() + "");
                            } else {
                                Zan.setSelected(false);
                                Zan.setTextColor(getResources().getColor(R.color.contents_text));
                                Zan.setText(info.getData().getJuHeNewsBaen().getLikeCount() + "");
                            }
                            if (info.getData().getJuHeNewsBaen().isHate()) {
                                Nolike.setSelected(true);
                                Nolike.setTextColor(getResources().getColor(R.color.orange));
                                Nolike.setText(info.getData().getJuHeNewsBaen().getHateCount() + "");
                            } else {
                                Nolike.setSelected(false);
                                Nolike.setTextColor(getResources().getColor(R.color.contents_text));
                                Nolike.setText(info.getData().getJuHeNewsBaen().getHateCount() + "");
                            }
                            // The favourite icon is set here, and sc was already copied from the
                            // same isCollection flag above.
                            if (info.getData().getJuHeNewsBaen().isCollection()) {
                                ivNewsSouchang.setImageResource(R.mipmap.news_soucang_orang);
                            } else {
                                ivNewsSouchang.setImageResource(R.mipmap.news_soucang);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request leaves the screen as it was and only stops the refresh
                        // spinner.
                        super.onError(call, response, e);
                        newsDetalisSwipe.setRefreshing(false);
                    }
                });

    }


    /**
     * 精选点分享弹出框
     */


    private void showPopupWindowspcs() {
        //设置contentView
        initPopupWindowspcs();
        // initPopupWindowspcs always builds a new window, so the null check passes after it; the
        // popup is centred on the decor view.
        if (popupWindow != null) {

            View parentView = getWindow().getDecorView();
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
        // Dims the whole window to half opacity; every close path in the popup sets it back to 1.
        backgroundAlpha(0.5f);
    }

    private void initPopupWindowspcs() {

        View popupView = LayoutInflater.from(this).inflate(R.layout.share_news_jxd, null);
        // Full width, content height, and focusable at construction, though the settings at the
        // end of initPopupWindowspcs turn focus and outside touches off.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView jujue = (ImageView) popupView.findViewById(R.id.txt_crjj);
        ImageView goshare = (ImageView) popupView.findViewById(R.id.txt_go_share);
        ImageView guize = (ImageView) popupView.findViewById(R.id.iv_guize);
        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        // Refuse, close and share each restore full opacity before dismissing, so the screen is
        // not left dimmed.
        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        goshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backgroundAlpha(1f);
                popupWindow.dismiss();
                // The share data comes from the last successful get; before that all four values
                // are still null.
                action.setData(sharetitle, sharecontent, shareimg, shareurl);
                action.open();
            }
        });

        guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rule button leaves the popup open and opens RuleActivity with url, the
                // regular-picture address stored by get.
                Intent intent = new Intent(NewsDetailsActivity.this, RuleActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        /**
         * 设置弹框以外不可点击
         */
        popupWindow.setFocusable(false);
        // With outside touches off, only the popup's own buttons dismiss it; dispatchTouchEvent
        // also drops touches meant for the activity while it shows.
        popupWindow.setOutsideTouchable(false);
        // Setting a transparent background drawable is what lets the touch settings above take
        // effect on older PopupWindow versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
    }

    /**
     * 设置界面透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup is showing stops every touch from reaching the
        // activity's views, so the popup must be closed first.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 加载评论
     */

    private void initpl(final String type) {
        // Requests up to 1000 comments for the current uniquekey. With type "onRefresh" the
        // adapter list is replaced; with any other type only the comment count label is updated.
        OkGo.get("https://api.news-service.example//api/juhenews/commentList")
                .tag(this)
                .params("uniquekey", uniquekey)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("size", 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final PinglunBean info = new Gson().fromJson(s, PinglunBean.class);
                        if (info.getCode() == 200) {

                            if ("onRefresh".equals(type)) {

                                pinLunAdapter.setList(info.getData().getList());
                            }
                            // The count label is the number of comments returned, so with more
                            // than 1000 comments it shows the page size rather than the total.
                            txtLiuyanNum.setText(info.getData().getList().size() + "");
                            newsDetalisSwipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        newsDetalisSwipe.setRefreshing(false);
                    }
                });
    }


    /**
     * One handler for back, jump, write, send, share and favourite buttons bound by Butter Knife,
     * dispatched on the view id.
     */
    @OnClick({R.id.rl_back, R.id.fl_see_num, R.id.txt_xie_ping_lun, R.id.tv_send, R.id.iv_news_share, R.id.iv_news_souchang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_see_num:// 下滑和上滑

                if (scolltoSee) {
                    // With n recommendations, selecting position n puts the last recommendation at
                    // the top, since the header takes position 0; the flag then flips so the next
                    // press returns to the top.
                    lvYouLike.setSelection(adapter.getCount());
                    scolltoSee = false;
                } else {
                    lvYouLike.setSelection(0);
                    scolltoSee = true;
                }
                break;
            case R.id.txt_xie_ping_lun:
                //发布
                SoftKeyBoardUtil.showSoftKeyBoard(etInput);
                // Focus is enabled and requested so typing goes to etInput, and the action bar is
                // swapped for the input bar.
                etInput.setFocusableInTouchMode(true);
                etInput.setFocusable(true);
                etInput.requestFocus();

                llUtilView.setVisibility(View.GONE);
                layoutInput.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_send:
                //发送
                if (TextUtils.isEmpty(etInput.getText())) {
                    // Empty input shows an error dialog and sends nothing, but the keyboard and
                    // input bar are still closed below.
                    FengSweetDialog.showError(context, "请填写内容！");
                } else {
                    Send(etInput.getText().toString());
                }
                // Runs whether or not a comment was sent, restoring the action bar; Send repeats
                // this on success.
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                llUtilView.setVisibility(View.VISIBLE);
                layoutInput.setVisibility(View.GONE);
                break;
            case R.id.iv_news_share:
                // Shares with whatever the last get stored, without the popup.
                action.setData(sharetitle, sharecontent, shareimg, shareurl);
                action.open();
                break;
            case R.id.iv_news_souchang:
                // Chooses cancel or add by sc; sc and the icon change only on a 200 response so
                // they stay in step with the server.
                if (sc) {
                    OkGo.get("https://api.news-service.example//api/juhenews/collectionCancel")
                            .tag(this)
                            .params("uniquekey", uniquekey)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {


                                    PLBean info = new Gson().fromJson(s, PLBean.class);
                                    if (info.getCode() == 200) {
                                        ivNewsSouchang.setImageResource(R.mipmap.news_soucang);
                                        sc = false;
                                    }
                                    // The server message is shown on success and on failure alike.
                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            });
                } else {

                    OkGo.get("https://api.news-service.example//api/juhenews/collection")
                            .tag(this)
                            .params("uniquekey", uniquekey)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {


                                    PLBean info = new Gson().fromJson(s, PLBean.class);
                                    if (info.getCode() == 200) {
                                        ivNewsSouchang.setImageResource(R.mipmap.news_soucang_orang);
                                        sc = true;
                                    }
                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * 发布
     */
    private void Send(final String content) {
        // Posts the comment and, on a 200 response, shows it at once without reloading the list;
        // other codes only show the server message.
        OkGo.post("https://api.news-service.example//api/juhenews/comment")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", content)
                .params("uniquekey", uniquekey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        PLBean info = new Gson().fromJson(s, PLBean.class);
                        if (info.getCode() == 200) {
                            // Builds the new row locally, using the id the server returns in data
                            // and the cached user's name and avatar.
                            PinglunBean.DataBean.ListBean bean = new PinglunBean.DataBean.ListBean();
                            bean.setContent(content);
                            bean.setJuHeCommentId(info.getData());
                            bean.setNickname(CachePreferences.getUserInfo().getName());
                            bean.setUserImg(CachePreferences.getUserInfo().getImg());
                            bean.setTime("刚刚");
                            pinLunAdapter.addAtFirst(bean);
                            // Adds one to the count label, for example "7" becomes "8"; the label
                            // must already hold a number, which initpl sets.
                            txtLiuyanNum.setText(Integer.parseInt(txtLiuyanNum.getText().toString()) + 1 + "");
                            // Jumps to the end of the recommendations so the footer with the new
                            // comment comes into view.
                            lvYouLike.setSelection(adapter.getCount());
                            llUtilView.setVisibility(View.VISIBLE);
                            layoutInput.setVisibility(View.GONE);
                            etInput.setText("");

                        }
                        ToastUtils.showMessage(context, "" + info.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with the activity are cancelled so their callbacks do not touch views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
        // Removes any pending popup message, so the popup cannot open on a destroyed activity.
        popupHandler.removeCallbacksAndMessages(null);
        // The WebView is paused before destroy to stop page activity such as scripts and media.
        newsWebview.onPause();
        newsWebview.destroy();
    }
}
