/*
 * Lists the comments for one item, identified by the "uniquekey" extra, and lets the user post a
 * new one. initpl fetches one page of comments. A refresh (pull-down, first load, or after a
 * successful post) resets page to 1 and replaces the adapter's list. Reaching the bottom of the
 * list increments page and appends that page instead. Send posts the text with the user's token
 * and, on code 200, clears the input and reloads from page 1. Requests are tagged with the
 * activity so onDestroy can cancel any still in flight.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.adapter.PinLunAdapter;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PinglunBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 类说明：评论详情界面
 */

public class CommentListActivity extends AppCompatActivity implements MyPullUpListView.MyPullUpListViewCallBack{
    @BindView(R.id.comment_toolbar)
    Toolbar               commentToolbar;
    @BindView(R.id.lv_comments)
    MyPullUpListView      lvComments;
    @BindView(R.id.news_comments_swipe)
    WaveSwipeRefreshLayout newsCommentsSwipe;
    @BindView(R.id.txt_xie_ping_lun)
    EditText              txtXiePingLun;
    @BindView(R.id.tv_send)
    TextView              tvSend;
    private PinLunAdapter pinLunAdapter;
    /**
     * Sent with every list and post request; read from the intent once in onCreate.
     */
    private String        uniquekey;
    private Context       context;
    /**
     * 1-based number of the page last requested. A bottom load increments it before the request,
     * and an error or unexpected code moves it back.
     */
    private int           page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        context = this;
        uniquekey = getIntent().getStringExtra("uniquekey");
        initTB();
        initview();
    }

    private void initTB() {
        commentToolbar.setTitle("");
        setSupportActionBar(commentToolbar);
        commentToolbar.setNavigationIcon(R.mipmap.black_back);
        commentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initview() {
        lvComments.initBottomView();
        lvComments.setMyPullUpListViewCallBack(this);
        pinLunAdapter = new PinLunAdapter(context, R.layout.item_news_pinglun);
        lvComments.setAdapter(pinLunAdapter);
        // Both scheme colors are white, and the wave itself is drawn in RGB 242, 169, 31.
        newsCommentsSwipe.setColorSchemeColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        newsCommentsSwipe.setWaveRGBColor(242, 169, 31);
        newsCommentsSwipe.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request, so a refresh always asks for page 1 even after several
                // bottom loads.
                page = 1;
                initpl("onRefresh");
            }
        });
        // The first load takes the refresh path, so it replaces the list rather than appending to
        // it.
        initpl("onRefresh");
    }

    /**
     * type chooses replace or append: only "onRefresh" replaces, and any other value, such as the
     * "OnLoade" passed by scrollBottomState, appends. page and the token are read when the request
     * is built, so a bottom load already carries the incremented page.
     */
    private void initpl(final String type) {
        OkGo.get("https://www.news-server.example//api/juhenews/commentList")
            .tag(this)
            .params("uniquekey", uniquekey)
            .params("token", CachePreferences.getUserInfo().getToken())
            .params("page", page)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    PinglunBean info = new Gson().fromJson(s, PinglunBean.class);
                    // Code 200 carries data to show. Code 500 on a bottom load calls
                    // lvComments.changeText(false) and keeps page as it is. Any other code on a
                    // bottom load undoes the increment. Example: after two bottom loads page is 3;
                    // if that request fails, page returns to 2, so the next scroll asks for page 3
                    // again.
                    if (info.getCode() == 200) {
                        if ("onRefresh".equals(type)) {
                            pinLunAdapter.setList(info.getData().getList());
                        } else {
                            pinLunAdapter.addList(info.getData().getList());
                        }
                        // Refreshing is stopped for every outcome, including a bottom load, where
                        // the indicator may already be off.
                        newsCommentsSwipe.setRefreshing(false);
                    } else if (info.getCode() == 500) {
                        if ("onRefresh".equals(type)) {
                            newsCommentsSwipe.setRefreshing(false);
                        } else {
                            lvComments.changeText(false);
                        }
                        newsCommentsSwipe.setRefreshing(false);
                    } else {
                        newsCommentsSwipe.setRefreshing(false);
                        if (!"onRefresh".equals(type)) {
                            page--;
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    newsCommentsSwipe.setRefreshing(false);
                    if (!"onRefresh".equals(type)) {
                        page--;
                    }
                }
            });
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps pending callbacks from touching this activity's views after it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void scrollBottomState() {
        page++;
        initpl("OnLoade");
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String content = txtXiePingLun.getText().toString();
        // Empty text shows an error dialog and sends nothing. Whitespace-only text is not empty to
        // TextUtils, so it is sent.
        if (TextUtils.isEmpty(content)) {
            FengSweetDialog.showError(context, "请输入内容以后，再进行评论！");
        } else {
            Send(content);
        }
    }

    /**
     * Only code 200 clears the input and reloads the list. The server's message is shown as a
     * toast for every parsed response, and appending "" turns a null message into the text null.
     */
    private void Send(String content) {
        OkGo.post("https://www.news-server.example//api/juhenews/comment")
            .tag(this)
            .params("token", CachePreferences.getUserInfo().getToken())
            .params("content", content)
            .params("uniquekey", uniquekey)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    PLBean info = new Gson().fromJson(s, PLBean.class);
                    if (info.getCode() == 200) {
                        // After a successful post the keyboard is hidden, the input is emptied,
                        // and page 1 is fetched through the refresh path, which replaces the whole
                        // list.
                        SoftKeyBoardUtil.hideSoftKeyBoard(txtXiePingLun);
                        txtXiePingLun.setText("");
                        page = 1;
                        initpl("onRefresh");
                    }
                    ToastUtils.showMessage(context, info.getMessage() + "");
                }
            });
    }
}
