/*
 * Shows a swipeable image gallery for one news item, with a caption per image, the item's title,
 * comment count, favorite toggle, share action and a comment box. onCreate reads jhnbId and the
 * captions from the launching intent and asks the presenter to load images; setImageBrowse then
 * builds the pager once. Separately, get() fetches the item's details and stores uniquekey, the
 * share fields and the favorite state, which the click handlers and Send rely on. A NewsAtlasEvent
 * shows or hides the toolbar and both bottom bars. Every request is tagged with the activity so
 * onDestroy can cancel whatever is still pending.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsAtlasEvent;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsDetailsBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.showimge.adapter.NewsViewPageAdapter;
import sizu.mingteng.com.yimeixuan.showimge.presenter.NewsImageBrowsePresenter;
import sizu.mingteng.com.yimeixuan.showimge.view.NewsImageBrowseView;
import sizu.mingteng.com.yimeixuan.tools.ViewPagerFixed;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * Implements OnPageChangeListener so each page change updates the counter and caption, and
 * NewsImageBrowseView so the presenter can read the intent and hand back the image list.
 */
public class NewsAtlasActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, NewsImageBrowseView {

    @BindView(R.id.viewPager)
    ViewPagerFixed vp;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.news_toolbar)
    RelativeLayout newsToolbar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    private NewsImageBrowsePresenter presenter;
    private NewsViewPageAdapter adapter;
    private Context context;
    @BindView(R.id.txt_liuyan_num)
    TextView txtLiuyanNum;
    @BindView(R.id.iv_news_souchang)
    ImageView ivNewsSouchang;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.ll_util_view)
    LinearLayout llUtilView;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Defaults to 0 when the extra is missing; get() sends it as the query parameter that selects
     * the item.
     */
    private int jhnbId;
    /**
     * Set only when get() succeeds; the favorite, comment and comment-list actions send it, so
     * before that response they send null.
     */
    private String uniquekey;
    private String sharetitle;
    private String sharecontent;
    private String shareimg;
    private String shareurl;
    /**
     * Current favorite state: true after get() reports the item collected or a collect call
     * returns 200, false after a cancel returns 200. The favorite click uses it to choose between
     * the cancel and collect requests.
     */
    private boolean sc;
    private Action action;
    /**
     * Captions indexed in step with pager positions; onPageSelected reads contents.get(position),
     * so it needs at least as many entries as there are images.
     */
    private static List<String> contents;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_atlas);
        ButterKnife.bind(this);
        context=this;
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        jhnbId = getIntent().getIntExtra("jhnbId", 0);
        contents=getIntent().getStringArrayListExtra("contents");
        action=new Action(this);
        initPresenter();
        // The gallery is built from intent data independently of the details request below, so
        // images can show before the title and counts arrive.
        presenter.loadImage();

        get();
    }

    /**
     * Delivered on the main thread so the views can be changed directly; isCheck() true shows the
     * toolbar and both bottom bars, false removes all three from layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsAtlasEvent event) {
        if (event.isCheck()) {
            llBottomView.setVisibility(View.VISIBLE);
            llUtilView.setVisibility(View.VISIBLE);
            newsToolbar.setVisibility(View.VISIBLE);
        } else {
            llBottomView.setVisibility(View.GONE);
            llUtilView.setVisibility(View.GONE);
            newsToolbar.setVisibility(View.GONE);
        }
    }

    private void initPresenter() {
        presenter = new NewsImageBrowsePresenter(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the presenter's position in step with the pager; for the third of five images
        // (position 2) the counter reads 3/5.
        presenter.setPosition(position);
        hint.setText((position + 1) + "/" + presenter.getImages().size());
        // Concatenating with an empty string shows a null caption as the text null instead of
        // failing.
        txtContent.setText("" + contents.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public Intent getDataIntent() {
        return this.getIntent();
    }

    @Override
    public void setImageBrowse(List<String> images, List<String> contents, int position) {
        // The null-adapter check means only the first call with a non-empty list builds the pager;
        // later calls and empty or null lists change nothing.
        if (adapter == null && images != null && images.size() != 0) {
            adapter = new NewsViewPageAdapter(this, images);
            vp.setAdapter(adapter);
            vp.setCurrentItem(position);
            // The listener is added after setCurrentItem, so the initial jump does not fire
            // onPageSelected; that is why the counter and caption are filled in by hand just
            // below.
            vp.addOnPageChangeListener(this);
            hint.setText((position + 1) + "/" + images.size());
            txtContent.setText(contents.get(position).toString());
        }
    }

    @Override
    public Context getMyContext() {
        return null;
    }

    /**
     * Builds the intent expected by onCreate and getDataIntent. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it, and the lists are passed as ArrayList so they can travel as
     * intent extras.
     */
    public static void startActivity(Context context, ArrayList<String> images, ArrayList<String> contents, int position, int jhnbId) {
        Intent intent = new Intent(context, NewsAtlasActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        intent.putExtra("jhnbId", jhnbId);
        intent.putExtra("images", images);
        intent.putExtra("contents", contents);
        context.startActivity(intent);

    }
    /**
     * Loads the item's details. Only a code of 200 fills the title, comment count, uniquekey,
     * share fields and favorite icon; other codes and failed requests leave the defaults, because
     * there is no error handling here.
     */
    private void get() {
        OkGo.get("https://www.news-api.example//api/juhenews/get")
                .tag(this)
                .params("jhnbId", jhnbId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewsDetailsBean info = new Gson().fromJson(s, NewsDetailsBean.class);
                        if (info.getCode() == 200) {
                            txtTitle.setText(""+info.getData().getJuHeNewsBaen().getTitle());
                            // The count is stored only as text; Send later parses this text to add
                            // one after a comment.
                            txtLiuyanNum.setText(""+info.getData().getJuHeNewsBaen().getCommentCount());
                            uniquekey=info.getData().getJuHeNewsBaen().getUniquekey();
                            sharetitle=info.getData().getSharingTitle();
                            sharecontent=info.getData().getSharingInfo();
                            shareimg=info.getData().getSharingImg();
                            shareurl=info.getData().getSharingUrl();
                            // The icon is chosen from the same collection flag: orange when
                            // collected, plain otherwise.
                            sc = info.getData().getJuHeNewsBaen().isCollection();
                            if (info.getData().getJuHeNewsBaen().isCollection()) {
                                ivNewsSouchang.setImageResource(R.mipmap.news_soucang_orang);
                            } else {
                                ivNewsSouchang.setImageResource(R.mipmap.tj_soucang);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.fl_see_num,R.id.tv_send,R.id.txt_xie_ping_lun,R.id.rl_back,R.id.ll_bottom_view,R.id.ll_util_view, R.id.iv_news_souchang,R.id.iv_news_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Empty input shows an error dialog and sends nothing. Either way the keyboard is
                // hidden and the input row is swapped back for the tool bar.
                if (TextUtils.isEmpty(etInput.getText())) {
                    FengSweetDialog.showError(context, "请填写内容！");
                } else {
                    Send(etInput.getText().toString());
                }
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                llUtilView.setVisibility(View.VISIBLE);
                layoutInput.setVisibility(View.GONE);
                break;
            // The reverse of the send branch: shows the keyboard, focuses the input, hides the
            // tool bar and shows the input row.
            case R.id.txt_xie_ping_lun:
                SoftKeyBoardUtil.showSoftKeyBoard(etInput);
                etInput.setFocusableInTouchMode(true);
                etInput.setFocusable(true);
                etInput.requestFocus();
                llUtilView.setVisibility(View.GONE);
                layoutInput.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_back:
                finish();
                break;
            // Binding a click listener makes these bars clickable, so taps on them are consumed
            // here and only logged.
            case R.id.ll_bottom_view:
                Log.e("dd", "空白");
                break;
            case R.id.ll_util_view:
                Log.e("dd", "空白");
                break;
            // Opens the comment list for this item; uniquekey is null if the details have not
            // loaded yet.
            case R.id.fl_see_num:
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("uniquekey", uniquekey);
                startActivity(intent);
                break;
            case R.id.iv_news_souchang:
                // sc chooses cancel or collect. The icon and sc change only on code 200, but the
                // server's message is toasted for every parsed response.
                if (sc) {
                    OkGo.get("https://www.news-api.example//api/juhenews/collectionCancel")
                            .tag(this)
                            .params("uniquekey", uniquekey)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    PLBean info = new Gson().fromJson(s, PLBean.class);
                                    if (info.getCode() == 200) {
                                        ivNewsSouchang.setImageResource(R.mipmap.tj_soucang);
                                        sc = false;
                                    }
                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    OkGo.get("https://www.news-api.example//api/juhenews/collection")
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
            // Share data comes from the details response, so these values are null until get()
            // succeeds.
            case R.id.iv_news_share:
                action.setData(sharetitle, sharecontent, shareimg, shareurl);
                action.open();
                break;
        }
    }
    /**
     * Posts a comment. On code 200 it bumps the displayed count, restores the tool bar and opens
     * the comment list; the server message is shown for every parsed response.
     */
    private void Send(String content) {
        OkGo.post("https://www.news-api.example//api/juhenews/comment")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", content)
                .params("uniquekey", uniquekey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PLBean info = new Gson().fromJson(s, PLBean.class);
                        if (info.getCode() == 200) {
                            // Increments by parsing the current text, e.g. 12 becomes 13; this
                            // depends on the view holding a plain integer, as get() writes it.
                            txtLiuyanNum.setText("" + (Integer.parseInt(txtLiuyanNum.getText().toString()) + 1));
                            llUtilView.setVisibility(View.VISIBLE);
                            layoutInput.setVisibility(View.GONE);
                            Intent intent = new Intent(NewsAtlasActivity.this, CommentListActivity.class);
                            intent.putExtra("uniquekey", uniquekey);
                            startActivity(intent);
                        }
                        ToastUtils.showMessage(context, info.getMessage() + "");

                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending requests so their callbacks do not touch views after
        // destruction; unregister pairs with the register in onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
