/*
 * Shows a remote web page chosen by an id as the scrolling header of a comment list, with like and
 * view counters under it. onCreate reads the id from the intent, builds the header around the web
 * view, loads the page, then calls initpl to fetch the counts and comments and initview to attach
 * the click and page listeners. Posting a comment through onViewClicked puts the server's reply at
 * the top of the adapter. Every request is tagged with this activity so onDestroy can cancel them
 * all.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.wx.goodview.GoodView;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.LiuYanAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.CannaPicturesBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.LiuYanBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.WebViewMod;

public class CannaPictures extends AppCompatActivity {


    private Context  context;

    /**
     * Taken from the "byId" intent extra and sent as systemShowWebId with every request, as well
     * as being appended to the page URL.
     */
    private int byId;
    private LiuYanAdapter adapter;
    /**
     * These views live in the inflated header rather than the activity layout, so they are looked
     * up by hand and not bound.
     */
    private WebViewMod Webview;
    private TextView SeeNum, WebZan, xie_liuyan;

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.lv_liuyan)
    ListView lvLiuyan;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canna_pictures);
        // Must run before initTB and any other use of the bound fields; until then myTb and the
        // list are still null.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        context = this;
        initTB();
        // getIntExtra falls back to 0 when the extra is missing, so the page and the requests then
        // ask for id 0.
        byId = getIntent().getIntExtra("byId", 0);

        // Inflated with no parent because it is attached below as a list header, which lets the
        // page scroll together with the comments.
        View headview = LayoutInflater.from(this).inflate(R.layout.canna_pictrue_head, null);

        Webview = (WebViewMod) headview.findViewById(R.id.canne_pictrue_webview);
        xie_liuyan = (TextView) headview.findViewById(R.id.txt_xie_liuyan);
        SeeNum = (TextView) headview.findViewById(R.id.txt_web_num);
        WebZan = (TextView) headview.findViewById(R.id.txt_web_zan);
        adapter = new LiuYanAdapter(context, R.layout.item_pinglun);
        lvLiuyan.setAdapter(adapter);

        // 允许页面加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // For example, a byId of 12 gives a URL ending in "?id=12".
        String url = "https://www.showweb.example/api/systemShowWeb/lookSystemShowWeb?id=" + byId;

        Webview.loadUrl(url);
        // The header takes list position 0, so the first comment row is at position 1, which
        // onViewClicked relies on when it scrolls.
        lvLiuyan.addHeaderView(headview);


        // initpl never reads its argument.
        initpl("onRefresh");
        initview();
    }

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

    private void initview() {

        // One instance is reused for every successful like to float the "+1" over the clicked
        // label.
        final GoodView goodView=new GoodView(this);

        Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("dd", "webView加载完毕");
                // The progress overlay is hidden only here, so it stays visible until the page
                // finishes loading.
                rlProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("dd", "webView开始加载");
            }
        });

        xie_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is made focusable and its container shown only on demand;
                // onViewClicked hides it again after sending.
                SoftKeyBoardUtil.showSoftKeyBoard(etInput);
                etInput.setFocusableInTouchMode(true);
                etInput.setFocusable(true);
                etInput.requestFocus();
                layoutInput.setVisibility(View.VISIBLE);
            }
        });
        //赞
        WebZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The request is tagged with the activity so it is cancelled with the screen.
                OkGo.<String>get("https://www.showweb.example//api/systemShowWeb/like")
                        .tag(CannaPictures.this)
                        .params("systemShowWebId",byId)
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PLBean info = new Gson().fromJson(s, PLBean.class);
                                // A non-200 code only shows the server message, and the counter is
                                // left as it was.
                                if (info.getCode() != 200) {
                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    goodView.setText("+1");
                                    goodView.show(v);
                                    // The counter is updated locally from its current text rather
                                    // than fetched again.
                                    WebZan.setSelected(true);
                                    WebZan.setTextColor(context.getResources().getColor(R.color.sblue));
                                    // While the label still holds the fixed word instead of a
                                    // number it cannot be parsed, so it becomes "1"; otherwise,
                                    // for example, "4" becomes "5".
                                    if (WebZan.getText().toString().equals("赞")){
                                        WebZan.setText("1");
                                    }else {
                                        WebZan.setText("" + ((Integer.parseInt(WebZan.getText().toString()) + 1)));
                                    }
                                }
                            }
                        });
            }
        });
    }


    private void initpl(String type) {

        // Asks for up to 1000 comments in a single page, with no further paging.
        OkGo.<String>get("https://www.showweb.example//api/systemShowWeb/get")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("systemShowWebId", byId)
                .params("size", 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CannaPicturesBean info=  new Gson().fromJson(s, CannaPicturesBean.class);
                        // Any other code is ignored silently; onError only covers failed requests.
                        if (info.getCode() == 200) {
                            if (info.getData().isSystemShowWebIsLike()){
                                WebZan.setSelected(true);
                                WebZan.setTextColor(context.getResources().getColor(R.color.sblue));
                            }else {
                                WebZan.setSelected(false);
                                WebZan.setTextColor(context.getResources().getColor(R.color.btn_gray_pressed));
                            }
                            // After a successful load the label holds a number, which the like
                            // handler later parses.
                            WebZan.setText(""+info.getData().getSystemShowWebLikeCount());
                            SeeNum.setText(""+info.getData().getSystemShowWebViewCount());
                            // Replaces the whole adapter list with the fetched comments.
                            adapter.setList(info.getData().getComments().getList());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(context, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancels every request still in flight, since all three kinds are tagged with this
        // activity.
        OkGo.getInstance().cancelTag(this);
        Webview.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {

        // Only empty text is refused, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(etInput.getText())) {

            FengSweetDialog.showError(context, "请填写内容！");
        } else {
            // The comment text travels as a query parameter of a GET request.
            OkGo.<String>get("https://www.showweb.example//api/systemShowWeb/comment")

                    .tag(this)
                    .params("systemShowWebId", byId)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", "" + etInput.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LiuYanBean info = new Gson().fromJson(s, LiuYanBean.class);
                            if (info.getCode() == 200) {
                                // The adapter's entries use the list type from the page response,
                                // so the comment reply is copied into it field by field and marked
                                // as not the author's.
                                CannaPicturesBean.DataBean.CommentsBean.ListBean bean = new CannaPicturesBean.DataBean.CommentsBean.ListBean();
                                bean.setUserImg(info.getData().getUserImg());
                                bean.setUserNickname(info.getData().getUserNickname());
                                bean.setContent(info.getData().getContent());
                                bean.setSystemShowWebCommentId(info.getData().getSystemShowWebCommentId());
                                bean.setDate(info.getData().getDate());
                                bean.setIsLike(info.getData().isIsLike());
                                bean.setLikeCount(info.getData().getLikeCount());
                                bean.setAuthorIs(false);
                                // New comments go to the top, and setSelection(1) below scrolls to
                                // that first row just under the header.
                                adapter.addAtFirst(bean);
                            }
                            // This message, the input reset and the scroll run whatever the result
                            // code, so the typed text is cleared even when posting fails.
                            ToastUtils.showMessage(context, "" + info.getMessage());
                            layoutInput.setVisibility(View.GONE);
                            etInput.setText("");
                            SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                            lvLiuyan.setSelection(1);
                        }
                    });
        }
    }
}
