/*
 * Shows one post, identified by the "mPid" intent extra, on a single scrolling screen. A header
 * holds a WebView with the post body and its view, comment and like counts, and the comment list
 * sits under it. A footer holds the shop card, a "see all comments" row and a two-column grid of
 * recommendations. onCreate binds views, registers for EventBus events, reads the extras and calls
 * initview, then inidata. inidata fetches the JSON and fills the header, footer, share fields and
 * comments; pull-to-refresh and the empty and error views run it again. Likes and new comments go
 * to separate endpoints, and on success the counts are updated on screen without a reload.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.SunDetailsAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.SunDetialInterestAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OnTrailEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunDetailsBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TheSunEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.WebViewMod;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class SunDetailsActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Id of the post being shown, read from the intent with a default of 0; it is sent with the
     * detail, like, comment and WebView requests.
     */
    private int mPid;
    private SunDetailsAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; later loads replace the adapter's data
     * through setNewData.
     */
    private List<SunDetailsBean.DataBean.CommentsBean.ListBean> dataList = new ArrayList<>();
    private List<SunDetailsBean.DataBean.RecommendBean> interestdata = new ArrayList<>();
    /**
     * Shop id taken from the last successful load; the shop button and every recommendation tile
     * open that shop, so before the first load they pass 0.
     */
    private int shopId;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    private WebViewMod webview;
    private View notDataView;
    private View errorView;
    private Context context;
    private View VseeAll;
    private RecyclerView mGrildView;
    private RelativeLayout seeAll;
    private SunDetialInterestAdapter mInterestAdapter;
    private TextView viewcount;
    private TextView pl;
    private TextView zan;
    private CircleImageView ivShopImg;
    private TextView shopName;
    private Button btn_shop;
    private RatingBar mRatingBar;
    private TextView likefs;
    private TextView taidufs;
    private TextView fahuofs;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    /**
     * Share fields stay empty strings until setShare runs, so sharing before the first successful
     * load passes empty values to Action.
     */
    private String title = "";
    private String content = "";
    private String img = "";
    private String target = "";
    /**
     * Index of this post in the screen that opened it; -1 means no index was passed, and then no
     * TheSunEvent is posted after a like.
     */
    private int position = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sun_details_activity);
        // Binding must come before any use of the @BindView fields, including the toolbar set up
        // in initTB.
        ButterKnife.bind(this);
        //通知栏文字颜色设置
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // The check stops a second register call for the same instance; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = this;
        initTB();
        // The extras are read before initview because initview builds the WebView URL from mPid.
        mPid = getIntent().getIntExtra("mPid", 0);
        position = getIntent().getIntExtra("position", -1);
        initview();
        inidata();
    }

    /**
     * Handles a like made elsewhere on a comment of this post, delivered on the main thread
     * because it changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnTrailEvent event) {
        // Only indices below 6 are handled. The index counts data items, and the header takes
        // adapter row 0, so index 2 updates data item 2 and refreshes row 3.
        if (event.getPosition() < 6) {
            int i = adapter.getData().get(event.getPosition()).getLikeCount() + 1;
            adapter.getData().get(event.getPosition()).setLikeCount(i);
            adapter.getData().get(event.getPosition()).setIsLike(true);
            adapter.notifyItemChanged(event.getPosition() + 1);
        }
    }

    /**
     * Clears the toolbar's default title and makes the navigation icon close the screen.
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
     * Loads the post detail with the post id and the cached user token. Code 200 fills the whole
     * screen, code 500 shows the empty view and any other code shows the error view. Every branch,
     * and onError, stops the refresh spinner.
     */
    private void inidata() {
        OkGo.<String>get("https://www.app.example//api/probation/getSun/v2")
                .tag(this)
                .params("probationSunId", mPid)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SunDetailsBean info = new Gson().fromJson(s, SunDetailsBean.class);
                        if (info.getCode() == 200) {
                            // The "see all" row and its divider are hidden when the response has
                            // no comments and shown again otherwise, so a refresh that brings
                            // comments back restores them.
                            if (info.getData().getComments().getList().size() == 0) {
                                seeAll.setVisibility(View.GONE);
                                VseeAll.setVisibility(View.GONE);
                            } else {
                                seeAll.setVisibility(View.VISIBLE);
                                VseeAll.setVisibility(View.VISIBLE);
                            }
                            // The shop id is stored before the footer is filled, so the click
                            // handlers wired in initview read the new value.
                            shopId = info.getData().getSun().getShopId();
                            setData(info.getData().getSun());
                            setShare(info.getData().getSharing());
                            // Clearing the field list has no effect on what is shown once
                            // setNewData has swapped in the response list; the adapter then works
                            // on that new list.
                            dataList.clear();
                            adapter.setNewData(info.getData().getComments().getList());
                            mInterestAdapter.setNewData(info.getData().getRecommend());
                            swipelayout.setRefreshing(false);
                            // Turns load-more back on after onRefresh turned it off for the
                            // duration of the request.
                            adapter.setEnableLoadMore(true);

                        } else if (info.getCode() == 500) {
                            adapter.setEmptyView(notDataView);
                            swipelayout.setRefreshing(false);
                        } else {
                            adapter.setEmptyView(errorView);
                            swipelayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        swipelayout.setRefreshing(false);
                        adapter.setEmptyView(errorView);
                    }
                });
    }

    /**
     * Builds the share payload. A space is appended to the name and content, the image path gets
     * the image base URL in front, and the target link carries the current user's code and this
     * post's id.
     */
    private void setShare(SunDetailsBean.DataBean.SharingBean sharing) {
        title = sharing.getName() + " ";
        content = sharing.getContent() + " ";
        img = HttpUrl.getImag_Url() + sharing.getImg();
        target = "http://www.app.example//api/probation/ck3?code=" + CachePreferences.getUserInfo().getCode() + "&sunId=" + mPid;

    }

    /**
     * Copies the post's counts and shop data into the header and footer views. Numbers are joined
     * to "" to turn them into text, because setText with a bare int would be read as a resource
     * id.
     */
    private void setData(SunDetailsBean.DataBean.SunBean sun) {
        // The like view's selected state follows the server's isLike flag, so the liked look stays
        // correct after each refresh.
        if (sun.isIsLike()) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        Glide.with(ivShopImg.getContext())
                .load(HttpUrl.getImag_Url() + sun.getShopImg())//设置要加载的图片
                .error(R.drawable.morenbanner)//设置错误图片
                .crossFade()
                .into(ivShopImg);//设置要显示到ImageView控件上
        shopName.setText("" + sun.getShopName());
        viewcount.setText("" + sun.getViewCount());
        pl.setText("" + sun.getCommentCount());
        zan.setText("" + sun.getLikeCount());
        // The bar is set to 5 stars with half stars turned off, so setStar shows whole stars only.
        mRatingBar.setStarCount(5);
        likefs.setText("" + sun.getShopLikeLevel());
        taidufs.setText("" + sun.getShopServiceLevel());
        fahuofs.setText("" + sun.getShopExpressLevel());
        mRatingBar.halfStar(false);
        // The star class picks the fill drawable for values 1, 2 and 3. Any other value leaves the
        // bar's current fill drawable in place.
        switch (sun.getShopStarClass()) {
            case 1:
                mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hx));
                break;
            case 2:
                mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_lg));
                break;
            case 3:
                mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hg));
                break;
        }
        mRatingBar.setStar(sun.getShopStarCount());
    }

    /**
     * Inflates the header and footer, looks up their child views, sets up the WebView, the empty
     * and error views and both lists, and wires every click handler. It must run before inidata,
     * whose callback writes to these views.
     */
    private void initview() {
        // The header and footer are inflated with no parent; the adapter later adds them as its
        // header and footer rows.
        View headview = LayoutInflater.from(this).inflate(R.layout.ontrial_sun_detials, null);
        View footview = LayoutInflater.from(this).inflate(R.layout.sun_details_foot_view, null);
        mGrildView = (RecyclerView) footview.findViewById(R.id.recyclerview);
        seeAll = (RelativeLayout) footview.findViewById(R.id.rl_see_allpl);
        VseeAll = footview.findViewById(R.id.view_see_all);
        webview = (WebViewMod) headview.findViewById(R.id.webview);
        viewcount = (TextView) headview.findViewById(R.id.txt_see_num);
        pl = (TextView) headview.findViewById(R.id.txt_pl);
        zan = (TextView) headview.findViewById(R.id.txt_zan);
        ivShopImg = (CircleImageView) footview.findViewById(R.id.iv_shop_img);
        shopName = (TextView) footview.findViewById(R.id.txt_shop_name);
        btn_shop = (Button) footview.findViewById(R.id.btn_go_shop);
        mRatingBar = (RatingBar) footview.findViewById(R.id.rating_bar);
        likefs = (TextView) footview.findViewById(R.id.txt_xihuan_num);
        taidufs = (TextView) footview.findViewById(R.id.txt_taidu_num);
        fahuofs = (TextView) footview.findViewById(R.id.txt_fahuo_num);
        // These WebView settings are applied only on API 21 and later, because the mixed-content
        // setting needs that level. Older devices keep the default settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //禁用JavaScript
            webview.getSettings().setJavaScriptEnabled(false);
            //设置是否开启应用缓存功能
            webview.getSettings().setAppCacheEnabled(true);
            //设置是否开启数据库存储功能
            webview.getSettings().setDatabaseEnabled(true);
            //设置是否开启DOM存储功能
            webview.getSettings().setDomStorageEnabled(true);
            //默认缓存模式
            webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        Log.e("dd", "webUrl：" + "https://www.app.example//api/probation/getSunWeb?probationSunId=" + mPid);
        // The WebView loads the post body on its own, separate from inidata. A pull-to-refresh
        // does not reload it.
        webview.loadUrl("https://www.app.example//api/probation/getSunWeb?probationSunId=" + mPid + "&token=" + CachePreferences.getUserInfo().getToken());
        swipelayout.setOnRefreshListener(this);
        //进度条颜色
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        // The empty and error views are inflated against the RecyclerView's parent without being
        // attached, so their layout params match; the adapter shows whichever one is set.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//创建默认的线性LayoutManager
        // The adapter is given dataList at first. Because the header takes row 0, a data index i
        // maps to adapter row i + 1.
        adapter = new SunDetailsAdapter(R.layout.item_sun_details, dataList);
        adapter.addHeaderView(headview);
        adapter.addFooterView(footview);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The recommendation grid in the footer uses two columns and its own adapter, fed from the
        // response's recommend list.
        mGrildView.setLayoutManager(new GridLayoutManager(context, 2));
        mInterestAdapter = new SunDetialInterestAdapter(R.layout.item_interest2, interestdata);
        mGrildView.setAdapter(mInterestAdapter);
        mInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, WandianShopHomeActivity.class);
                intent.putExtra("mId", shopId);
                startActivity(intent);
            }
        });
        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WandianShopHomeActivity.class);
                intent.putExtra("mId", shopId);
                startActivity(intent);
            }
        });
        // Tapping the like count in the header likes the post itself. Comment likes go through
        // onItemChildClick instead.
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThumbsUp(mPid);
            }
        });
        seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SunDetailsActivity.this, SunComments.class);
                intent.putExtra("sId", mPid);
                startActivity(intent);
            }
        });
        // The progress overlay is hidden only when the page finishes loading, so it stays up for
        // as long as the WebView is loading.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("dd", "webView加载完毕");
                rlProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("dd", "webView开始加载");
            }
        });
    }

    //点赞
    private void ThumbsUp(final int sId) {
        String url = "https://www.app.example/api/probation/thumbSun";
        OkGo.<String>get(url)
                .tag(this)
                .params("sId", sId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise info = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (info.getCode() == 200) {
                            int num = Integer.parseInt(zan.getText().toString()) + 1;
                            zan.setText("" + num);
                            zan.setSelected(true);
                            if (position != -1)
                                EventBus.getDefault().post(new TheSunEvent(position));
                        } else {
                            Toast.makeText(SunDetailsActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(SunDetailsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        inidata();
    }

    //点赞
    private void Zan(final int position, int probationSunEvaluateId) {
        OkGo.<String>get("https://www.app.example//api/probation/sunThumbLike")
                .tag(this)
                .params("probationSunEvaluateId", probationSunEvaluateId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise info = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (info.getCode() == 200) {
                            Log.e("dd", position + "*********************************");
                            int i = adapter.getData().get(position).getLikeCount() + 1;
                            adapter.getData().get(position).setLikeCount(i);
                            adapter.getData().get(position).setIsLike(true);
                            adapter.notifyItemChanged(position + 1);
                        } else {
                            Toast.makeText(SunDetailsActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(SunDetailsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //评论
    private void Send(final String content) {
        String url = "https://www.app.example/api/probation/evaluateSun";
        OkGo.<String>post(url)
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", content)
                .params("sId", mPid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PLBean info = new Gson().fromJson(s, PLBean.class);
                        if (info.getCode() == 200) {
                            SunDetailsBean.DataBean.CommentsBean.ListBean bean = new SunDetailsBean.DataBean.CommentsBean.ListBean();
                            bean.setInfor(content);
                            bean.setProbationSunEvaluateId(info.getData());
                            bean.setName(CachePreferences.getUserInfo().getName());
                            bean.setHead(CachePreferences.getUserInfo().getImg());
                            bean.setTime("刚刚");
                            //更新成功
                            adapter.addData(0, bean);
                            pl.setText("" + (Integer.parseInt(pl.getText().toString()) + 1));
                            recyclerView.scrollToPosition(1);//跳转到第一个位置
                            etInput.setText("");
                        }
                        ToastUtils.showMessage(context, info.getMessage() + "");
                    }
                });
    }

    /**
     * Handles the send and share buttons, which ButterKnife binds by id.
     */
    @OnClick({R.id.tv_send, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Blank input shows an error dialog and no request is made. The keyboard is hidden
                // in both cases.
                if (TextUtils.isEmpty(etInput.getText())) {
                    FengSweetDialog.showError(context, "请填写内容！");
                } else {
                    Send(etInput.getText().toString());
                }
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                break;
            case R.id.iv_share:
                // Sharing uses whatever title, content, image and target setShare last stored.
                Action action = new Action(this);
                action.setData(title, content, img, target);
                action.open();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.txt_comment_count://评论总数
                Intent intent = new Intent(this, CommentDetailsActivity.class);
                intent.putExtra("probationSunEvaluateId", adapter.getItem(i).getProbationSunEvaluateId());
                intent.putExtra("position", i);
                startActivity(intent);
                break;
            case R.id.iv_headimg:
                Intent intent1 = new Intent(this, TwitterHomeActivity.class);
                intent1.putExtra("userId", adapter.getData().get(i).getUserId());
                startActivity(intent1);
                break;
            case R.id.txt_zan:
                Zan(i, adapter.getItem(i).getProbationSunEvaluateId());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this, CommentDetailsActivity.class);
        intent.putExtra("probationSunEvaluateId", adapter.getItem(i).getProbationSunEvaluateId());
        intent.putExtra("position", i);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
