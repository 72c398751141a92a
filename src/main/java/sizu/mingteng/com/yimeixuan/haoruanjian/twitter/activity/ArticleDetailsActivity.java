/*
 * Shows one social topic as an article page. onCreate reads the topic id from the intent, and
 * initdata fetches the topic with OkGo and parses it with Gson. setData then fills the header,
 * initTab adds the comment and like tab fragments, and the list adapter receives the remaining
 * image and text pairs. The bottom bar swaps between a toolbar row and a text input, and the isPl
 * flag decides whether sending posts a new comment or a reply to a stored comment id. Like,
 * follow, comment and reply calls update local counters and labels and post EventBus events, while
 * a full-screen popup offers sharing through UMShareAPI and, depending on isOwn, message, shield,
 * report or follow-list actions.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.ArticleAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.ArticleBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PlFgEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfPlEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfZanEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterDetailsBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.ForwardFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.PinglunFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.ZanFragment;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.LatestNewsActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.ShieldPeopleActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.others.seller.activity.ReportPyqActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.tools.share.Share;

public class ArticleDetailsActivity extends AppCompatActivity {

    /**
     * The three tab fragments are created lazily and kept for the activity's life, so switching
     * tabs hides and shows them instead of recreating them. currentFragment is the visible one. It
     * stays null until initTab adds the first pair, and while it is null addOrShowFragment does
     * nothing.
     */
    private Fragment    forwardFragment;
    private Fragment    pinglunFragment;
    private Fragment    zanFragment;
    private Fragment    currentFragment;
    private Context     context;
    private UMShareAPI  umShareAPI;
    /**
     * True when the input was opened from the comment button, so tv_send posts a new topic
     * comment. A PlFgEvent sets it to false, so tv_send then posts a reply under
     * socialTopicCommentId.
     */
    private boolean isPl;
    /**
     * socialTopicCommentId and toUserId come from the last PlFgEvent. userId is the topic author
     * from the detail load and is 0 before it. praiseCount starts from the loaded like count and
     * moves by one per like toggle. commentCount only grows, by one per successful comment.
     */
    private int socialTopicCommentId, toUserId,userId,praiseCount,commentCount;

    @BindView(R.id.content_layout)
    LinearLayout    contentLayout;
    @BindView(R.id.sv)
    StickHeadScrollView mStickHeadScrollView;



    @BindView(R.id.swipelayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.my_tb)
    Toolbar my_tb;
    @BindView(R.id.txt_title_zf)
    TextView forwardNum;
    @BindView(R.id.txt_title_pl)
    TextView commentNum;
    @BindView(R.id.txt_title_zan)
    TextView praiseNum;
    @BindView(R.id.view_zf)
    View    viewZf;
    @BindView(R.id.view_pl)
    View    viewPl;
    @BindView(R.id.view_zan)
    View    viewZan;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.iv_headimg)
    CircleImageView       ivHeadimg;       //头像
    @BindView(R.id.txt_name)
    TextView              txtName;         //昵称
    @BindView(R.id.txt_guanzhu)
    TextView              txtGuanzhu;      //关注
    @BindView(R.id.txt_zan)
    TextView              txtZan;          //点赞
    @BindView(R.id.layout_input)
    LinearLayout          layoutInput;     //编辑框布局
    @BindView(R.id.ll_util)
    LinearLayout          llUtil;          //头部点赞等布局
    @BindView(R.id.et_input)
    EditText              etInput;         //编辑框
    /**
     * These header views live in the list header inflated by initdata, not in the bound layout, so
     * they are found by hand there and are null until initdata runs.
     */
    private ImageView     topImg;
    private TextView      time;
    private TextView seeNum;
    private TextView      title;
    /**
     * A new window is assigned each time the more button is tapped. dispatchTouchEvent and the
     * shield callbacks read whichever one is current.
     */
    private PopupWindow   popupWindow;
    @BindView(R.id.lv_listview)
    NoScrollListView lvListview;
    /**
     * Share payload filled from the topic's sharing block on a successful load. A null mImageUrl
     * makes each share row use the Share.share overload without an image.
     */
    private String      mContent;
    private String      mImageUrl;
    private String      mTitle;
    private String      mTargetUrl;
    /**
     * Set from the loaded topic in setData and read by initPopupWindow to choose which menu rows
     * appear.
     */
    private boolean isOwn;

    /**
     * One handler for all bound clicks, switching on the view id. Ids listed here without a case,
     * such as article_other_click, fall through to default and do nothing.
     */
    @OnClick({R.id.tv_send, R.id.txt_guanzhu, R.id.iv_diandian, R.id.ll_zf, R.id.ll_pl, R.id.ll_zan, R.id.txt_pl, R.id.txt_zan,R.id.txt_gift, R.id.article_other_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // An empty input only shows an error dialog. In every case the keyboard and input
                // row close at once, before any response arrives, and only a successful send
                // clears the text.
                if(TextUtils.isEmpty(etInput.getText())){
                    FengSweetDialog.showError(this,"请填写内容！");
                }else {
                    // Send receives the text as an argument, while Reply reads etInput itself when
                    // it builds its request. Both read the text before the response clears it.
                    if(isPl){
                        Send(etInput.getText().toString());
                    }else{
                        Reply();
                    }
                }

                //发送回复
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                llUtil.setVisibility(View.VISIBLE);
                layoutInput.setVisibility(View.GONE);
                break;
            // Follows the topic author. userId is 0 if the detail load has not succeeded yet.
            case R.id.txt_guanzhu:
                Follow(userId);
                break;
            case R.id.iv_diandian:
                // The share action and UMShareAPI are prepared just before the popup is built,
                // because the share rows pass mShareAction to Share.share.
                mShareAction = new Action(this);
                umShareAPI = UMShareAPI.get(this);
                showPopupWindow();

                break;
            case R.id.ll_zf:
                // Tab indexes are 0 forward, 1 comments and 2 likes, matching the cases in
                // clickTabLayout.
                clickTabLayout(0);
                break;
            case R.id.ll_pl:
                clickTabLayout(1);
                break;
            case R.id.ll_zan:
                clickTabLayout(2);
                break;
            case R.id.txt_pl:
                // Comment mode shows the keyboard, focuses the input and swaps the toolbar row for
                // the input row. tv_send reverses the swap, and so do Reply and Send on success.
                isPl=true;
                SoftKeyBoardUtil.showSoftKeyBoard(etInput);
                etInput.setFocusableInTouchMode(true);
                etInput.setFocusable(true);
                etInput.requestFocus();
                llUtil.setVisibility(View.GONE);
                layoutInput.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_zan:
                TopicLike();
                break;
            case R.id.txt_gift:
                    Intent intent2 = new Intent(this, GiftActivity.class);
                    // Passes the topic id to the gift screen under the TID key.
                    intent2.putExtra("TID",SocialTopicId);
                    startActivity(intent2);
                    break;
            default:
                break;
        }
    }
    /**
     * 关注用户
     */
    private void Follow(int followUserId) {
        // Sends the followed user id and the cached token. On code 200 the follow button's
        // visibility tracks the returned flag: data true hides it and data false shows it. Any
        // other code only shows the server message.
        OkGo.<String>get("https://www.app-host.example//api/social/follow")
                .params("followUserId", followUserId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FollowBean info = new Gson().fromJson(s, FollowBean.class);
                        if(info.getCode()==200){
                            if(info.isData()){
                                txtGuanzhu.setVisibility(View.GONE);
                            }else {
                                txtGuanzhu.setVisibility(View.VISIBLE);
                            }
                        }else {
                            Toast.makeText(context,info.getMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlFgEvent  event){
        isPl=false;
        socialTopicCommentId=event.getSocialTopicCommentId();
        toUserId=event.getUserId();
        SoftKeyBoardUtil.showSoftKeyBoard(etInput);
        etInput.setFocusableInTouchMode(true);
        etInput.setFocusable(true);
        etInput.requestFocus();
        llUtil.setVisibility(View.GONE);
        layoutInput.setVisibility(View.VISIBLE);
    }

    /**
     * 对推单朋友圈点赞
     */
    private void TopicLike() {
        OkGo.<String>get("https://www.app-host.example//api/social/sociaTopicLike")
                .params("socialTopicId", SocialTopicId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise praise = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if(praise.getCode()==200){
                            if(praise.isData()){
                                praiseCount=praiseCount+1;
                            }else {
                                praiseCount=praiseCount-1;
                            }
                            praiseNum.setText("赞 "+praiseCount);

                            txtZan.setSelected(praise.isData());
                            EventBus.getDefault().post(new RfZanEvent(praise.isData()));
                        }
                        Toast.makeText(ArticleDetailsActivity.this,praise.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    /**
     * Posts a reply under the comment id stored by the last PlFgEvent, with the text read from
     * etInput at call time. The request sends -1 for toUserId. The request is tagged with this
     * activity like the other posts.
     */
    private void Reply() {
        OkGo.<String>post("https://www.app-host.example//api/social/commentSun")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", etInput.getText().toString())//回复内容
                .params("socialTopicCommentId", socialTopicCommentId)//评论Id
                .params("toUserId", -1)//评论用户Id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PLBean info = new Gson().fromJson(s, PLBean.class);
                        // On success it shows the comments tab, posts RfPlEvent so subscribers can
                        // reload comments, restores the toolbar row and clears the input. The
                        // comment count label is left as it was.
                        if (info.getCode() == 200) {
                            clickTabLayout(1);
                            EventBus.getDefault().post(new RfPlEvent());
                            llUtil.setVisibility(View.VISIBLE);
                            layoutInput.setVisibility(View.GONE);
                            etInput.setText("");
                            SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                            }
                        Toast.makeText(ArticleDetailsActivity.this, "" +info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                });
    }
    /**
     * The topic id from the intent extra, 0 when the extra is missing. initTab replaces it with
     * the id the server returns, and all later topic requests and fragment factories use it.
     */
    private int SocialTopicId;

    /**
     * Article body rows built in initdata from every info entry after the first.
     */
    private List<ArticleBean> datalist = new ArrayList<>();

    /**
     * 评论发布
     */
    private void Send(String content) {
        OkGo.<String>post("https://www.app-host.example//api/social/sociaTopicComment")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", content)//输入内容
                .params("socialTopicId", SocialTopicId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PLBean info = new Gson().fromJson(s, PLBean.class);

                        if (info.getCode() == 200) {
                            commentCount=commentCount+1;
                            commentNum.setText("评论 "+commentCount);
                            clickTabLayout(1);
                            EventBus.getDefault().post(new RfPlEvent());
                            llUtil.setVisibility(View.VISIBLE);
                            layoutInput.setVisibility(View.GONE);
                            etInput.setText("");
                        }
                        ToastUtils.showMessage(ArticleDetailsActivity.this, "" + info.getMessage());
                    }
                });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist. Both steps must
        // come before initdata, which adds a header to the bound list.
        setContentView(R.layout.article_details_activity);
        //注册EventBus
        ButterKnife.bind(this);
        // The check prevents a second registration of the same subscriber, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        SocialTopicId=getIntent().getIntExtra("socialTopicId",0);
        initTB();
        initdata();

    }

    /**
     * Clears the title before installing the toolbar as the action bar, and makes the back icon
     * finish the activity.
     */
    private void initTB() {
        my_tb.setTitle("");
        setSupportActionBar(my_tb);

        my_tb.setNavigationIcon(R.mipmap.black_back);
        my_tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 加载文章详情
     */
    private void initdata() {

        View headview=LayoutInflater.from(context).inflate(R.layout.article_head_view,null);
        topImg= (ImageView)headview.findViewById(R.id.iv_topimg);
        title=(TextView) headview.findViewById(R.id.txt_top_title);
        time=(TextView) headview.findViewById(R.id.txt_top_time);
        seeNum=(TextView) headview.findViewById(R.id.txt_view_count);
        //UI对象
        mArticleAdapter = new ArticleAdapter(context, R.layout.item_article);
        lvListview.addHeaderView(headview);
        lvListview.setAdapter(mArticleAdapter);
        //网络请求
        OkGo.<String>get("https://www.app-host.example//api/social/getSociaTopic")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("socialTopicId", SocialTopicId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterDetailsBean info = new Gson().fromJson(s, TwitterDetailsBean.class);
                        //赋值

                        if(info.getCode()==200){
                            praiseCount = info.getData().getTopic().getLikeCount();
                            userId=info.getData().getTopic().getUserId();
                            mImageUrl = info.getData().getTopic().getSharing().getImg();
                            mTitle = info.getData().getTopic().getSharing().getTitle();
                            mContent = info.getData().getTopic().getSharing().getContent();
                            // The share link joins the site base with the relative url from the
                            // sharing block.
                            mTargetUrl = "http://www.app-host.example/" + info.getData().getTopic().getSharing().getUrl();
                            setData(info.getData().getTopic());
                            initTab(info.getData().getTopic());
                            // Entry 0 of infos and urls is already used by setData for the header
                            // title and image, so body rows start at index 1. Example: three infos
                            // produce two rows, from indexes 1 and 2. urls must hold at least as
                            // many entries as infos.
                            for(int j=0;j<info.getData().getTopic().getInfos().size();j++){
                                if(j!=0){
                                    ArticleBean b= new ArticleBean();
                                    b.setImg(info.getData().getTopic().getUrls().get(j));
                                    b.setInfo(info.getData().getTopic().getInfos().get(j));
                                    datalist.add(b);
                                }
                            }
                            // initdata runs once, from onCreate, so datalist holds the rows of a
                            // single load.
                            mArticleAdapter.setList(datalist);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure only shows a toast. The header and tabs stay empty.
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });
    }

    /**
     * 赋值
     */
    private void setData(TwitterDetailsBean.DataBean.TopicBean bean) {
        isOwn=bean.isOwn();
        txtName.setText(bean.getUserName());//姓名
        GlideUtils.loadImageViewDiskCache(ivHeadimg.getContext(), HttpUrl.getImag_Url()+ bean.getUserImg(), ivHeadimg);
        GlideUtils.loadImageViewDiskCache(topImg.getContext(), HttpUrl.getImag_Url()+ bean.getUrls().get(0), topImg);
        title.setText(bean.getInfos().get(0));
        time.setText(bean.getTime()+"");
        seeNum.setText("阅读："+bean.getViewCount());
        if(bean.isIsLike()){
            txtZan.setSelected(true);
        }else {
            txtZan.setSelected(false);
        }
    }

    /**
     * title赋值
     */
    private void initTab(TwitterDetailsBean.DataBean.TopicBean bean) {
        // Adopting the server's id means the fragments and later requests all use the id the topic
        // itself reports.
        SocialTopicId=bean.getSocialTopicId();
        if (pinglunFragment == null) {
            pinglunFragment = PinglunFragment.newInstance(bean.getSocialTopicId());
        }
        if (zanFragment == null) {
            zanFragment = ZanFragment.newInstance(bean.getSocialTopicId());
        }
        if (!zanFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, zanFragment).hide(zanFragment).add(R.id.content_layout, pinglunFragment).commit();
            currentFragment = pinglunFragment;
            forwardNum.setTextColor(getResources().getColor(R.color.help_color));
            forwardNum.setText("转发 "+bean.getForwardCount());
            viewZf.setBackgroundResource(R.color.white);
            commentNum.setTextColor(getResources().getColor(R.color.tab_title));
            commentNum.setText("评论 "+bean.getCommentCount());
            viewPl.setBackgroundResource(R.color.tab_title);
            praiseNum.setTextColor(getResources().getColor(R.color.help_color));
            praiseNum.setText("赞 "+bean.getLikeCount());
            viewZan.setBackgroundResource(R.color.white);
        }

        // Pull to refresh only stops the spinner at once. It triggers no reload.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        lvListview.setFocusable(true);
        lvListview.setFocusableInTouchMode(true);
        lvListview.requestFocus();
        // Passes the tab bar and the fragment container to the scroll view after the fragments
        // have been added.
        mStickHeadScrollView = (StickHeadScrollView)findViewById(R.id.sv);
        mStickHeadScrollView.resetHeight(topTab, contentLayout);
    }



    /**
     * 切换Fragment
     */
    private void clickTabLayout(int item) {
        switch (item) {
            //转发
            case 0:
                if (forwardFragment == null) {
                    forwardFragment = ForwardFragment.newInstance(SocialTopicId);
                }
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), forwardFragment);
                forwardNum.setTextColor(getResources().getColor(R.color.tab_title));
                viewZf.setBackgroundResource(R.color.tab_title);
                commentNum.setTextColor(getResources().getColor(R.color.help_color));
                viewPl.setBackgroundResource(R.color.white);
                praiseNum.setTextColor(getResources().getColor(R.color.help_color));
                viewZan.setBackgroundResource(R.color.white);
                break;
            //评论
            case 1:
                if (pinglunFragment == null) {
                    pinglunFragment = PinglunFragment.newInstance(SocialTopicId);
                }
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), pinglunFragment);
                forwardNum.setTextColor(getResources().getColor(R.color.help_color));
                viewZf.setBackgroundResource(R.color.white);
                commentNum.setTextColor(getResources().getColor(R.color.tab_title));
                viewPl.setBackgroundResource(R.color.tab_title);
                praiseNum.setTextColor(getResources().getColor(R.color.help_color));
                viewZan.setBackgroundResource(R.color.white);
                break;
            //赞
            case 2:
                if (zanFragment == null) {
                    zanFragment = ZanFragment.newInstance(SocialTopicId);
                }
                forwardNum.setTextColor(getResources().getColor(R.color.help_color));
                viewZf.setBackgroundResource(R.color.white);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), zanFragment);
                commentNum.setTextColor(getResources().getColor(R.color.help_color));
                viewPl.setBackgroundResource(R.color.white);
                praiseNum.setTextColor(getResources().getColor(R.color.tab_title));
                viewZan.setBackgroundResource(R.color.tab_title);
                break;

            default:
                break;

        }
    }

    /**
     * Hides the current fragment and then either adds the target to content_layout on its first
     * showing or shows it again, and records it as current. It returns early when the target is
     * already current or when nothing is current yet. The transaction passed in is committed only
     * when the method goes past those checks.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        if (currentFragment == fragment || currentFragment == null) {
            return;
        }
        if (!fragment.isAdded()) {
            // 隐藏当前的fragment，add下一个到Activity中
            transaction.hide(currentFragment).add(R.id.content_layout, fragment).commit();
        } else {
            // 隐藏当前的fragment，显示下一个
            transaction.hide(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
    }

    private Action mShareAction;

    /**
     * 更多
     */
    private void showPopupWindow() {
        initPopupWindow();
        if (popupWindow != null) {
            // 显示窗口
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        backgroundAlpha(0.5f);

    }
    /**
     * Inflates the full-screen menu with the constructor's focusable flag set, chooses the visible
     * rows from isOwn, and attaches a listener to each row.
     */
    private void initPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_twiteer_manager, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView       close      = (TextView) popupView.findViewById(R.id.txt_close);
        RelativeLayout sina       = (RelativeLayout) popupView.findViewById(R.id.rl_sina);
        RelativeLayout qq         = (RelativeLayout) popupView.findViewById(R.id.rl_qq);
        RelativeLayout kongjian   = (RelativeLayout) popupView.findViewById(R.id.rl_kongjian);
        RelativeLayout wx         = (RelativeLayout) popupView.findViewById(R.id.rl_wx);
        RelativeLayout pbyh       = (RelativeLayout) popupView.findViewById(R.id.rl_pingbi_yonghu);
        RelativeLayout message    = (RelativeLayout) popupView.findViewById(R.id.rl_my_message);
        RelativeLayout pbdt       = (RelativeLayout) popupView.findViewById(R.id.rl_pbdt);
        RelativeLayout jbdt       = (RelativeLayout) popupView.findViewById(R.id.rl_jubao);
        RelativeLayout pingbi     = (RelativeLayout) popupView.findViewById(R.id.rl_my_pingbi);
        RelativeLayout gaunzhu   = (RelativeLayout) popupView.findViewById(R.id.rl_my_gaunzhu);
        RelativeLayout white       = (RelativeLayout) popupView.findViewById(R.id.rl_white);

        // The author sees the messages, shield-list and white rows. Others see shield topic,
        // report and shield user instead. The follow-list row is hidden for others and left as the
        // layout sets it for the author.
        if(isOwn){
            message.setVisibility(View.VISIBLE);
            pingbi.setVisibility(View.VISIBLE);
            white.setVisibility(View.VISIBLE);
            pbdt.setVisibility(View.GONE);
            jbdt.setVisibility(View.GONE);
            pbyh.setVisibility(View.GONE);
        }else {
            gaunzhu.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            white.setVisibility(View.VISIBLE);
            pingbi.setVisibility(View.GONE);
            pbdt.setVisibility(View.VISIBLE);
            jbdt.setVisibility(View.VISIBLE);
            pbyh.setVisibility(View.VISIBLE);
        }

        // Each share row passes the same title, content and link with its own SHARE_MEDIA target.
        // The image is added only when mImageUrl is set, and then the row restores the window
        // alpha and closes the popup.
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }

        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //qq
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.QQ, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.QQ, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }

                backgroundAlpha(1f);
                popupWindow.dismiss();
            }

        });
        kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空间
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.QZONE, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.QZONE, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }

                backgroundAlpha(1f);
                popupWindow.dismiss();
            }

        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }

                backgroundAlpha(1f);
                popupWindow.dismiss();
            }

        });

        // The message and shield-list rows restore alpha and close the popup before starting the
        // next screen.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看消息
                backgroundAlpha(1f);
                popupWindow.dismiss();
                startActivity(new Intent(ArticleDetailsActivity.this, LatestNewsActivity.class));
            }

        });

        pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //屏蔽人列表
                backgroundAlpha(1f);
                popupWindow.dismiss();
                startActivity(new Intent(ArticleDetailsActivity.this, ShieldPeopleActivity.class));
            }

        });
        // Asks the server to shield this topic. Only a 200 response restores alpha, closes the
        // popup, posts RefreshMessage and finishes the activity. Any other response leaves the
        // popup up and only shows the message.
        pbdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //屏蔽这条
                OkGo.<String>get("https://www.app-host.example//api/social/shieldTopic")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("socialTopicId", SocialTopicId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                                if (info.getCode() == 200) {
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                    EventBus.getDefault().post(new RefreshMessage());
                                    finish();
                                }
                                Toast.makeText(context, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(context, "网络异常");
                            }
                        });

            }

        });
        // Shields the topic author by userId. Unlike shielding the topic, this row closes the
        // popup on any parsed response, and the activity finishes only on code 200.
        pbyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //屏蔽用户
                OkGo.<String>get("https://www.app-host.example//api/social/shieldUser")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("userId", userId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                                if (info.getCode() == 200) {
                                    finish();
                                }
                                Toast.makeText(context, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(context, "网络异常");
                            }
                        });
            }

        });
        // Closes the popup, then opens the report screen with the topic id under the socialTopicId
        // extra.
        jbdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //举报朋友圈
                backgroundAlpha(1f);
                popupWindow.dismiss();
                Intent intent = new Intent(context, ReportPyqActivity.class);
                intent.putExtra("socialTopicId", SocialTopicId);
                startActivity(intent);
            }

        });
        // Without a cached token the user is sent to login. Otherwise the follow-list screen opens
        // for the cached user's own id, not the topic author's.
        gaunzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看关注列表
                backgroundAlpha(1f);
                popupWindow.dismiss();
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent intent = new Intent(ArticleDetailsActivity.this, HisFriendsActivity.class);
                    intent.putExtra("userId", CachePreferences.getUserInfo().getUserid());
                    startActivity(intent);
                }

            }

        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backgroundAlpha(1f);
                popupWindow.dismiss();
            }

        });
        // Turns off the focus the constructor enabled and stops outside touches from dismissing
        // the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));// 设置背景透明

    }

    /**
     * Created in initdata and given the body rows once the load succeeds.
     */
    private ArticleAdapter mArticleAdapter;

    /**
     * Sets the alpha of the whole activity window, in the range 0.0 to 1.0. showPopupWindow dims
     * it to 0.5, and the popup rows set it back to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * While the popup is showing, the activity returns false without dispatching, so its own views
     * receive no touches. The popup is a separate window and handles its touches itself.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    /**
     * Unregisters from EventBus so PlFgEvent no longer reaches this activity after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
