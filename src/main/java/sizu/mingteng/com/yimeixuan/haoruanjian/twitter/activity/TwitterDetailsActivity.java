/*
 * Shows one social post in detail. It loads the post by the id passed in the Intent and fills a
 * header, a picture grid or an auto-playing looping video, and a sticky tab area whose forward,
 * comment and like lists are fragments swapped inside one container. After the load succeeds,
 * setData renders the post and initTab adds the comment and like fragments; from then on, tab
 * clicks swap fragments through addOrShowFragment. The bottom bar turns into a text box for a new
 * comment or, after a PlFgEvent, a reply to a comment, and results are posted over EventBus so
 * other subscribers refresh. Lifecycle callbacks stop and restart the player through the isPaused
 * and playerStopped flags, and a full-screen popup offers sharing and moderation rows chosen by
 * whether the post is the viewer's own.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.yzapp.imageviewerlib.ImageViewer;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PlFgEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PlNumEvent;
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
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.largeimage.Image;
import sizu.mingteng.com.yimeixuan.tools.largeimage.ImageDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.tools.share.Share;

public class TwitterDetailsActivity extends AppCompatActivity {

    private Context context;
    /**
     * Created only in setData for a video post, so it stays null for other posts; resumeAll and
     * onDestroy check it before use.
     */
    private Handler mHandler;
    /**
     * Id copied from the loaded topic in initTab. The fragments created in clickTabLayout and the
     * gift screen use it, while the network requests use socialTopicId from the Intent.
     */
    private int SocialTopicId;//动态id
    private Fragment forwardFragment;//转发Fragment
    private Fragment pinglunFragment;//评论Fragment
    private Fragment zanFragment;//赞Fragment
    /**
     * Fragment now visible in content_layout. It is null until initTab commits the first
     * transaction, and addOrShowFragment hides it before showing another.
     */
    private Fragment currentFragment;//当前显示的Fragment
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * True from onPause or onStop until the next onResume. playerRunnable and onAutoPlayStarted
     * check it so playback does not start or continue while the screen is in the background.
     */
    private boolean isPaused = false;
    /**
     * Set by pauseAll after stop and reset. It tells resumeAll that the source must be prepared
     * again instead of resumed.
     */
    private boolean playerStopped = false;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sv)
    StickHeadScrollView mStickHeadScrollView;

    @BindView(R.id.frame_layout_video)
    FrameLayout frameLayoutVideo;
    @BindView(R.id.iv_video_view)
    SurfaceView mSurfaceViewOne;
    @BindView(R.id.txt_video_play_count)
    TextView txtVideoPlayCount;
    @BindView(R.id.txt_video_length)
    TextView txtVideoLength;

    private AliyunVodPlayer mPlayerOne;//阿里云播放器
    /**
     * Play URL of a video post. It is used to prepare the inline player and is also passed to the
     * full-screen video screen.
     */
    private String videoUrl;//视频地址
    @BindView(R.id.iv_headimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_zan)
    TextView txtZan;
    @BindView(R.id.txt_content)
    TextView txtContent;

    @BindView(R.id.miv_picture)
    MultiImageView mivPicture;//图片
    @BindView(R.id.txt_lv)
    TextView txtLv;
    @BindView(R.id.iv_v)
    GifImageView ivV;
    private ImageViewer imageViewer;
    private List<ImageView> imgs = new ArrayList<>();
    private List<String> imgslist = new ArrayList<>();
    /**
     * Post text, reused as the title extra for the full-screen video screen.
     */
    private String title;
    /**
     * Author id, used by the head click, the follow request and the shield-user request.
     */
    private int userId;
    /**
     * Counts seeded from the loaded topic and then adjusted locally after like toggles and new
     * comments, so the tab titles change without a reload.
     */
    private int praiseCount;
    private int commentCount;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    /**
     * Whether the post belongs to the viewer. initPopupWindow uses it to decide which rows to
     * show.
     */
    private boolean isOwn;

    /**
     * Created each time the menu button is pressed and handed to Share.share by the popup's share
     * rows.
     */
    private Action mShareAction;
    private UMShareAPI umShareAPI;

    @BindView(R.id.txt_title_zf)
    TextView txtTitleZf;
    @BindView(R.id.txt_title_pl)
    TextView txtTitlePl;
    @BindView(R.id.txt_title_zan)
    TextView txtTitleZan;
    @BindView(R.id.view_zf)
    View viewZf;
    @BindView(R.id.view_pl)
    View viewPl;
    @BindView(R.id.view_zan)
    View viewZan;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    //popupwindow
    private PopupWindow popupWindow;
    //关注
    @BindView(R.id.txt_guanzhu)
    TextView txtGuanzhu;
    @BindView(R.id.ll_util)
    LinearLayout llUtil;
    @BindView(R.id.txt_pl)
    TextView txtPl;
    /**
     * Chooses what the send button does: true posts a new comment through Send, false posts a
     * reply through Reply.
     */
    private boolean isPl;
    /**
     * Id read from the launching Intent, 0 when the extra is absent. It is sent with the load,
     * like, comment, shield and report actions.
     */
    private int socialTopicId;
    /**
     * Filled from a PlFgEvent together with socialTopicCommentId; the comment id is what Reply
     * attaches the reply to.
     */
    private int toUserId;
    private int socialTopicCommentId;

    /**
     * Share payload taken from the topic's sharing block. All four values are null until initdata
     * succeeds, and a null image makes the share rows use the overload without an image.
     */
    private String mImageUrl;
    private String mTitle;
    private String mContent;
    private String mTargetUrl;
    //打赏
    @BindView(R.id.txt_gift)
    TextView txtGift;
    @BindView(R.id.txt_share)
    TextView txtShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_details_activity);
        ButterKnife.bind(this);
        // Guarded so this instance is not registered twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册EventBus
        }
        context = this;
        socialTopicId = getIntent().getIntExtra("socialTopicId",0);
        // The player is created before any data arrives, so the surface callbacks and lifecycle
        // methods can refer to it. onDestroy releases it.
        mPlayerOne = new AliyunVodPlayer(this);
        initTB();
        // Loading starts last, after binding and the toolbar, because its callback writes into the
        // bound views.
        initdata();
    }

    /**
     * Clears the toolbar title and makes the toolbar the action bar, with a back arrow that
     * finishes the screen. It also creates the image viewer helper.
     */
    private void initTB() {
        myTb.setTitle("");//不设置标题
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageViewer = new ImageViewer();
    }

    /**
     * 针对用户评论的评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlFgEvent event) {
        // A reply targets one comment, so clearing isPl makes the next send go to Reply instead of
        // Send.
        isPl = false;
        // Remembers which comment and user the reply belongs to. These values stay set until
        // another event overwrites them.
        socialTopicCommentId = event.getSocialTopicCommentId();
        toUserId = event.getUserId();
        SoftKeyBoardUtil.showSoftKeyBoard(etInput);
        etInput.setFocusableInTouchMode(true);
        etInput.setFocusable(true);
        etInput.requestFocus();
        // Swaps the action bar for the input row. onViewClicked and the request callbacks swap
        // them back.
        llUtil.setVisibility(View.GONE);
        layoutInput.setVisibility(View.VISIBLE);
    }

    /**
     * 网络获取数据
     */
    private void initdata() {
        // The request is tagged with this activity so that onDestroy's cancelTag drops it if the
        // screen closes before the reply arrives.
        OkGo.get("https://www.social-app.example//api/social/getSociaTopic").
                tag(this).
                params("token", CachePreferences.getUserInfo().getToken()).
                params("socialTopicId", socialTopicId).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterDetailsBean info = new Gson().fromJson(s, TwitterDetailsBean.class);
                        // Any code other than 200 leaves the screen unfilled and without tabs, and
                        // no message is shown for it.
                        if (info.getCode() == 200) {
                            // setData runs before initTab so the views are filled before the
                            // fragments are added. The counts copied below are the starting values
                            // that TopicLike and Send later adjust.
                            setData(info.getData());
                            userId = info.getData().getTopic().getUserId();
                            praiseCount = info.getData().getTopic().getLikeCount();
                            commentCount = info.getData().getTopic().getCommentCount();
                            initTab(info.getData().getTopic());
                            //分享的数据写在这里面
                            mImageUrl = info.getData().getTopic().getSharing().getImg();
                            mTitle = info.getData().getTopic().getSharing().getTitle();
                            mContent = info.getData().getTopic().getSharing().getContent();
                            // The sharing url from the server is appended to the site root to form
                            // the link that is shared.
                            mTargetUrl = "http://www.social-app.example/" + info.getData().getTopic().getSharing().getUrl();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures only show a toast; the page stays empty and the tabs
                        // are not built.
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void setData(final TwitterDetailsBean.DataBean bean) {
        // isOwn is cached here for initPopupWindow, and title for the full-screen video extra. The
        // avatar path from the server is joined to HttpUrl.getImag_Url() before loading.
        isOwn = bean.getTopic().isOwn();
        title = bean.getTopic().getContent();
        //头像
        ImageLoader.getInstance().
                displayImage(HttpUrl.getImag_Url() + bean.getTopic().getUserImg(), ivHeadimg,
                        ImageLoadUtil.getOptions2());
        //姓名
        txtName.setText("" + bean.getTopic().getUserName());
        //等级
        txtLv.setText("LV" + bean.getTopic().getUserLevel());
        //时间
        txtTime.setText("" + bean.getTopic().getTime());
        //内容
        txtContent.setText("" + bean.getTopic().getContent());
        //地址
        if(TextUtils.isEmpty(bean.getTopic().getAddress())){
            // An empty or null address hides the line completely instead of showing blank text.
            txtAddress.setVisibility(View.GONE);
        }else{
            txtAddress.setVisibility(View.VISIBLE);
            txtAddress.setText("" + bean.getTopic().getAddress());
        }
        // User type 0 hides the verified badge and uses the plain name colour; any other value
        // shows the badge and the highlighted colour.
        if (bean.getTopic().getUserType() == 0) {
            ivV.setVisibility(View.GONE);
            txtName.setTextColor(getResources().getColor(R.color.no_v));
        } else {
            ivV.setVisibility(View.VISIBLE);
            txtName.setTextColor(getResources().getColor(R.color.v));
        }
        //是否关注
        if(bean.getTopic().isIsFollow()){
            // The follow button is shown only when the viewer does not yet follow the author.
            txtGuanzhu.setVisibility(View.GONE);
        }else{
            txtGuanzhu.setVisibility(View.VISIBLE);
        }
        //内容类型（图片）
        if (bean.getTopic().getTopicType() == 1) {//图片
            // Type 1 is a picture post: the video frame is hidden and the grid is shown.
            frameLayoutVideo.setVisibility(View.GONE);
            mivPicture.setVisibility(View.VISIBLE);
            //判断图片的长宽比例，来确定是否为长图
            if(bean.getTopic().getSinglePicWidth()>0 && bean.getTopic().getSinglePicHeight()>0){
                // Both sizes were checked to be positive, so neither division is by zero. A
                // picture counts as long when one side is more than twice the other: 1000x2500
                // gives 2.5 and is long, while 800x1200 gives 1.5 and is not.
                if((float) bean.getTopic().getSinglePicHeight()/bean.getTopic().getSinglePicWidth()<=2 &&
                        (float) bean.getTopic().getSinglePicWidth()/bean.getTopic().getSinglePicHeight()<=2){
                    mivPicture.isLongImg(false);
                }else{
                    mivPicture.isLongImg(true);
                }
            }else{
                // Without usable sizes the grid falls back to normal layout.
                mivPicture.isLongImg(false);
            }
            // The grid gets the display urls; the tap handler below uses the original-size urls
            // instead.
            mivPicture.setList(bean.getTopic().getUrls());
        } else if (bean.getTopic().getTopicType() == 3) {//视频
            frameLayoutVideo.setVisibility(View.VISIBLE);
            mivPicture.setVisibility(View.GONE);
            //视频播放次数
            txtVideoPlayCount.setText("" + bean.getTopic().getVideoBean().getVideoPlayCount());
            //视频时长
            txtVideoLength.setText("" + bean.getTopic().getVideoBean().getVideoLength());
            //加载视频
            videoUrl = bean.getTopic().getPlayUrl();
            // The handler is created only here, so mHandler is non-null only for video posts, and
            // resumeAll relies on that.
            mHandler = new Handler();
            // The surface may appear before or after the player starts. Attaching the display in
            // surfaceCreated and forwarding surfaceChanged keep the player drawing to the current
            // surface.
            mSurfaceViewOne.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    if (mPlayerOne != null) {
                        mPlayerOne.setDisplay(surfaceHolder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                    if (mPlayerOne != null) {
                        mPlayerOne.surfaceChanged();
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                }
            });
            // Even with no delay, playerRunnable runs after this callback returns, and it checks
            // isPaused before starting.
            mHandler.postDelayed(playerRunnable, 0);
        }
        //判断是否赞过
        if(bean.getTopic().isIsLike()){
            // The like button's selected state mirrors whether the viewer has already liked the
            // post.
            txtZan.setSelected(true);
        }else{
            txtZan.setSelected(false);
        }
        // The listener is set for every post type, including video posts where the grid is hidden.
        mivPicture.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int shuoPos) {
                // Rebuilt on every tap from the original-size urls, each joined to the image base
                // url, so the viewer shows full images.
                imgslist.clear();
                //原图
                for (int i = 0; i < bean.getTopic().getUrlOriginals().size(); i++) {
                    imgslist.add(HttpUrl.getImag_Url() + bean.getTopic().getUrlOriginals().get(i));
                }
                // Each Image uses the same url as both its preview and its source.
                ArrayList<Image> images = new ArrayList<>(imgslist.size());
                for (String url : imgslist) {
                    images.add(new Image(url, url));
                }
                // The tapped grid position is passed unchanged as the start index into the
                // originals list.
                ImageDetailActivity.launch((Activity) context, images, null, position);
            }
        });

    }
    /**
     * 初始化tab
     */
    private void initTab(TwitterDetailsBean.DataBean.TopicBean bean) {
        // Stores the loaded id for clickTabLayout and the gift screen.
        SocialTopicId = bean.getSocialTopicId();
        // The comment and like fragments are created only when still null, so later tab clicks
        // reuse these instances.
        if (pinglunFragment == null) {

            pinglunFragment = PinglunFragment.newInstance(bean.getSocialTopicId());
        }
        if (zanFragment == null) {

            zanFragment = ZanFragment.newInstance(bean.getSocialTopicId());
        }
        // When the like list is not yet added, one transaction adds it hidden and adds the comment
        // list visible. The forward list is left out and is first added on its own tab click.
        if (!zanFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_layout, zanFragment)
                    .hide(zanFragment)
                    .add(R.id.content_layout, pinglunFragment)
                    .commit();
            // Must be set here, because addOrShowFragment does nothing while currentFragment is
            // null.
            currentFragment = pinglunFragment;
            txtTitleZf.setTextColor(getResources().getColor(R.color.help_color));
            txtTitleZf.setText("转发 " + bean.getForwardCount());
            viewZf.setBackgroundResource(R.color.white);

            txtTitlePl.setTextColor(getResources().getColor(R.color.tab_title));
            // At first only the comment tab is highlighted, with tab_title on its text and
            // underline; the other tabs get help_color text and a white underline. Each title
            // carries the server count, for example "评论 12".
            txtTitlePl.setText("评论 " + bean.getCommentCount());
            viewPl.setBackgroundResource(R.color.tab_title);

            txtTitleZan.setTextColor(getResources().getColor(R.color.help_color));
            txtTitleZan.setText("赞 " + bean.getLikeCount());
            viewZan.setBackgroundResource(R.color.white);
        }
        //下拉刷新不处理
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner at once; nothing is reloaded.
                mSwipeRefreshLayout.setRefreshing(false); //消失
            }
        });

        topTab.setFocusable(true);
        topTab.setFocusableInTouchMode(true);
        topTab.requestFocus();
        // Looked up again even though the field is bound, then told which view is the sticky
        // header and which is the body below it.
        mStickHeadScrollView = (StickHeadScrollView) findViewById(R.id.sv);
        mStickHeadScrollView.resetHeight(topTab, contentLayout); //参数为头和体

    }
    private void clickTabLayout(int item) {
        // Indexes 0, 1 and 2 are the forward, comment and like tabs. Each case creates its
        // fragment if needed, shows it, and recolours all three titles and underlines so only the
        // chosen tab uses tab_title. Any other value does nothing.
        switch (item) {
            case 0: //转发
                if (forwardFragment == null) {
                    // The forward list is first created here, using the id stored by initTab.
                    forwardFragment = ForwardFragment.newInstance(SocialTopicId);
                }
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), forwardFragment);

                txtTitleZf.setTextColor(getResources().getColor(R.color.tab_title));
                viewZf.setBackgroundResource(R.color.tab_title);

                txtTitlePl.setTextColor(getResources().getColor(R.color.help_color));
                viewPl.setBackgroundResource(R.color.white);

                txtTitleZan.setTextColor(getResources().getColor(R.color.help_color));
                viewZan.setBackgroundResource(R.color.white);
                break;
            case 1: //评论
                if (pinglunFragment == null) {
                    pinglunFragment = PinglunFragment.newInstance(SocialTopicId);
                }
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), pinglunFragment);

                txtTitleZf.setTextColor(getResources().getColor(R.color.help_color));
                viewZf.setBackgroundResource(R.color.white);

                txtTitlePl.setTextColor(getResources().getColor(R.color.tab_title));
                viewPl.setBackgroundResource(R.color.tab_title);

                txtTitleZan.setTextColor(getResources().getColor(R.color.help_color));
                viewZan.setBackgroundResource(R.color.white);

                break;
            case 2: //赞
                if (zanFragment == null) {
                    zanFragment = ZanFragment.newInstance(SocialTopicId);
                }
                txtTitleZf.setTextColor(getResources().getColor(R.color.help_color));
                viewZf.setBackgroundResource(R.color.white);

                addOrShowFragment(getSupportFragmentManager().beginTransaction(), zanFragment);

                txtTitlePl.setTextColor(getResources().getColor(R.color.help_color));
                viewPl.setBackgroundResource(R.color.white);

                txtTitleZan.setTextColor(getResources().getColor(R.color.tab_title));
                viewZan.setBackgroundResource(R.color.tab_title);
                break;
        }
    }
    /**
     * 判断Fragment是否添加，没有添加就add，已经添加就show
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        // Nothing happens when the fragment is already current or before initTab has set
        // currentFragment. In those cases the transaction passed in is never committed.
        if (currentFragment == fragment || currentFragment == null) return;
        // A fragment not yet in the container is added; otherwise it is only shown. The old
        // fragment is hidden, not removed, so each list keeps its state between tab switches.
        if (!fragment.isAdded()) {
            transaction
                    .hide(currentFragment)
                    .add(R.id.content_layout, fragment)
                    .commit();
        } else {
            transaction
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        }
        // Recorded only after the commit call, so the next switch hides this fragment.
        currentFragment = fragment;
    }


    @OnClick({R.id.tv_send, R.id.iv_headimg, R.id.txt_guanzhu, R.id.iv_diandian, R.id.ll_zf, R.id.ll_pl, R.id.ll_zan,
                 R.id.txt_pl, R.id.txt_share,R.id.txt_zan,R.id.txt_gift, R.id.iv_video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send://发送
                // Empty input shows an error dialog, but the input row is still closed below.
                if (TextUtils.isEmpty(etInput.getText())) {
                    FengSweetDialog.showError(this, "请填写内容！");
                } else {
                    // isPl was set by the comment button or cleared by a PlFgEvent. Send receives
                    // the text, while Reply reads the box itself.
                    if (isPl) {
                        Send(etInput.getText().toString());
                    } else {
                        Reply();
                    }
                }
                // The input row closes right away. The request callbacks clear the text only on
                // success, so a failed comment stays in the box for the next attempt.
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                llUtil.setVisibility(View.VISIBLE);
                layoutInput.setVisibility(View.GONE);
                break;
            case R.id.iv_headimg://头像
                // Opens the author's home page with the userId stored by initdata, which is 0
                // before the load finishes.
                Intent in=new Intent(this,TwitterHomeActivity.class);
                in.putExtra("userId",userId);
                startActivity(in);
                break;
            case R.id.txt_guanzhu:
                Follow(userId);
                break;
            case R.id.iv_diandian:
                //分享
                mShareAction = new Action(this);
                // A new share Action and UMShareAPI are obtained on each press, before the popup
                // is built.
                umShareAPI = UMShareAPI.get(this);
                showPopupWindow();
                break;
            case R.id.ll_zf:
                clickTabLayout(0);
                break;
            case R.id.ll_pl:
                clickTabLayout(1);
                break;
            case R.id.ll_zan:
                clickTabLayout(2);
                break;
            case R.id.txt_pl:
                // Opens the input for a new comment on the post itself, not a reply.
                isPl = true;
                SoftKeyBoardUtil.showSoftKeyBoard(etInput);
                etInput.setFocusableInTouchMode(true);
                etInput.setFocusable(true);
                etInput.requestFocus();
                llUtil.setVisibility(View.GONE);
                layoutInput.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_share:
                Log.e("dd","点击了转发！");
                // Opens the share sheet directly with the data from initdata; before that load
                // succeeds, all four values are null.
                Action action = new Action(this);
                action.setData(mTitle, mContent, mImageUrl, mTargetUrl);
                action.open();
                break;
            case R.id.txt_zan://赞
                TopicLike();
                break;
            case R.id.txt_gift://打赏
                Intent intent = new Intent(this, GiftActivity.class);
                // Uses the id from the loaded topic, which is 0 until initTab has run.
                intent.putExtra("TID", SocialTopicId);
                startActivity(intent);
                break;
            case R.id.iv_video_view:
                //正在播放则先暂停
                if(mPlayerOne!=null && mPlayerOne.getPlayerState() == IAliyunVodPlayer.PlayerState.Started){
                    mPlayerOne.pause();
                }
                Intent intent2 = new Intent(this, FullVideoActivity.class);//去新的页面播放
                // Passes the play URL and the post text as the full-screen title.
                intent2.putExtra("URl", videoUrl);
                intent2.putExtra("title", title);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 关注
     */
    private void Follow(int followUserId) {
        OkGo.get("https://www.social-app.example//api/social/follow").
                params("followUserId", followUserId).
                params("token",CachePreferences.getUserInfo().getToken()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FollowBean info = new Gson().fromJson(s, FollowBean.class);
                        // The server's data flag reports the new follow state: true hides the
                        // follow button, false shows it again.
                        if (info.getCode() == 200) {
                            if(info.isData()) {
                                txtGuanzhu.setVisibility(View.GONE);
                            }
                            else {
                                txtGuanzhu.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Non-200 replies show the server's message.
                            Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network failures are passed to the base callback only, and nothing is shown.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 赞
     */
    private void TopicLike() {
        // The server toggles the like. Its data flag is true when the post is now liked and false
        // when the like was removed.
        OkGo.get("https://www.social-app.example//api/social/sociaTopicLike").
                params("socialTopicId", socialTopicId).
                params("token", CachePreferences.getUserInfo().getToken()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise praise = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (praise.getCode() == 200) {
                            // The local count follows the toggle. For example, 5 becomes 6 after a
                            // like and returns to 5 after an unlike, and the like button's
                            // selected state mirrors the flag.
                            if(praise.isData()){
                                praiseCount++;
                            }else{
                                praiseCount--;
                            }
                            txtTitleZan.setText("赞 " + praiseCount);
                            txtZan.setSelected(praise.isData());
                            // RfZanEvent carries the new state so other subscribers can refresh
                            // without reloading.
                            EventBus.getDefault().post(new RfZanEvent(praise.isData()));
                        }
                        // The server message is shown whatever the code.
                        Toast.makeText(TwitterDetailsActivity.this, praise.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 回复
     */
    private void Reply() {
        // Posts a reply to the comment chosen by the last PlFgEvent, sending toUserId as -1 and
        // taking the text straight from the box.
        OkGo.post("https://www.social-app.example//api/social/commentSun").
                tag(this).
                params("token", CachePreferences.getUserInfo().getToken()).
                params("content", etInput.getText().toString()).
                params("socialTopicCommentId", socialTopicCommentId).
                params("toUserId", -1).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PLBean info = new Gson().fromJson(s, PLBean.class);
                        // On success, the comment tab is shown, RfPlEvent is posted and the input
                        // closes. The comment count in the tab title is not changed.
                        if (info.getCode() == 200) {
                            clickTabLayout(1);
                            EventBus.getDefault().post(new RfPlEvent());
                            llUtil.setVisibility(View.VISIBLE);
                            layoutInput.setVisibility(View.GONE);
                            etInput.setText("");
                            SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                        }
                        // The message is shown for any code, but there is no error callback, so
                        // network failures pass silently.
                        Toast.makeText(TwitterDetailsActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 评论
     */
    private void Send(String content) {
        OkGo.post("https://www.social-app.example//api/social/sociaTopicComment").
                tag(this).
                params("token", CachePreferences.getUserInfo().getToken()).
                params("content", content).
                params("socialTopicId", socialTopicId).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PLBean info = new Gson().fromJson(s, PLBean.class);
                        if (info.getCode() == 200) {
                            // Only new top-level comments raise the tab count; for example, 12
                            // becomes "评论 13".
                            commentCount++;
                            txtTitlePl.setText("评论 " + commentCount);
                            clickTabLayout(1);
                            EventBus.getDefault().post(new RfPlEvent());
                            // PlNumEvent follows RfPlEvent, so subscribers can update a count as
                            // well as the list.
                            EventBus.getDefault().post(new PlNumEvent());
                            llUtil.setVisibility(View.VISIBLE);
                            layoutInput.setVisibility(View.GONE);
                            etInput.setText("");
                        }
                        ToastUtils.showMessage(TwitterDetailsActivity.this, "" + info.getMessage());
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before resumeAll so a restart scheduled there is not skipped by playerRunnable.
        isPaused = false;
        resumeAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before pauseAll so a playerRunnable still in the queue will not start playback.
        isPaused = true;
        pauseAll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also runs after onPause, but pauseAll acts only while the player is in the Started
        // state.
        isPaused = true;
        pauseAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here because onCreate registered this instance.
        EventBus.getDefault().unregister(this);//注销EventBus
        if (mHandler != null) {
            // Removing pending callbacks stops a queued playerRunnable from using the player after
            // it is released below.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Cancels the requests tagged with this activity: the page load, Send and Reply.
        OkGo.getInstance().cancelTag(this);
        if (mPlayerOne != null) {
            mPlayerOne.release();
        }
    }

    private void resumeAll() {
        // A player in the Paused state, left that way by the full-screen click or by
        // onAutoPlayStarted, is resumed in place.
        if (mPlayerOne != null && mPlayerOne.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            mPlayerOne.resume();
        } else if ((mPlayerOne == null || playerStopped) && mHandler != null) {
            // The flag is cleared before posting, so a second resume does not schedule another
            // start.
            playerStopped = false;
            mHandler.postDelayed(playerRunnable, 1000);
        }
    }

    private void pauseAll() {
        // A playing video is stopped and reset, not paused. playerStopped records that resumeAll
        // must start it from scratch. A player in any other state is left alone.
        if (mPlayerOne != null && mPlayerOne.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            mPlayerOne.stop();
            mPlayerOne.reset();
            playerStopped = true;
        }
    }

    /**
     * Holds the activity through a weak reference, so the listener registered with the player does
     * not keep a finished activity alive. The player is held directly and handed back on the
     * callback.
     */
    private static class InnerAutoPlayListener implements IAliyunVodPlayer.OnAutoPlayListener {
        private WeakReference<TwitterDetailsActivity> activityWeakReference;
        private AliyunVodPlayer aliyunVodPlayer;

        public InnerAutoPlayListener(TwitterDetailsActivity activity, AliyunVodPlayer player) {
            activityWeakReference = new WeakReference<TwitterDetailsActivity>(activity);
            aliyunVodPlayer = player;
        }

        @Override
        public void onAutoPlayStarted() {
            // Does nothing once the activity has been collected.
            TwitterDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onAutoPlayStarted(aliyunVodPlayer);
            }
        }
    }

    /**
     * Auto-play can begin after the screen went to the background while prepareAsync was still
     * running. Pausing here keeps it silent, and resumeAll later resumes the Paused player.
     */
    private void onAutoPlayStarted(AliyunVodPlayer aliyunVodPlayer) {
        if (isPaused) {
            aliyunVodPlayer.pause();
        }
    }

    /**
     * Shared by setData's first start and resumeAll's restart. It starts the player only while
     * isPaused is false.
     */
    private Runnable playerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                startPlayerOne();
            }
        }
    };

    private void startPlayerOne() {
        // Sets a playing cache in a folder on external storage before each prepare.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mPlayerOne.setPlayingCache(true, sdDir, 60 * 60, 300L);

        // The source is built from videoUrl set in setData.
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(videoUrl);
        AliyunLocalSource mLocalSource = asb.build();

        // Auto-play and looping are on, so playback starts by itself when preparation finishes and
        // repeats at the end.
        mPlayerOne.setAutoPlay(true);
        mPlayerOne.setCirclePlay(true);
        // A new weak-reference listener is created on each start and bound to the same player.
        mPlayerOne.setOnAutoPlayListener(new InnerAutoPlayListener(this, mPlayerOne));
        mPlayerOne.prepareAsync(mLocalSource);
        // When preparation completes, the scaling mode is set to fit the video inside the surface.
        mPlayerOne.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mPlayerOne.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
        });
    }
    /**
     * 弹出popupwindow
     */
    private void showPopupWindow() {
        // A new popup is built on each call, so its rows always reflect the current isOwn and
        // share data.
        initPopupWindow();
        if (popupWindow != null) {
            // The anchor is a freshly inflated copy of the screen layout, and the popup is centred
            // with no offset.
            View rootview = LayoutInflater.from(this).inflate(R.layout.twitter_details_activity, null);
            popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        }
        // Dims the screen to half opacity. Each row handler sets it back to 1 before dismissing.
        backgroundAlpha(0.5f);//0.0-1.0
    }

    /**
     * PopupWindow布局
     */
    private void initPopupWindow() {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.window_twiteer_manager, null);
        // The popup fills the screen. The final true asks for a focusable window, but
        // setFocusable(false) at the end of this method overrides that.
        popupWindow = new PopupWindow(
                popupWindow_view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        TextView close = (TextView) popupWindow_view.findViewById(R.id.txt_close);
        RelativeLayout sina = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_sina);
        RelativeLayout qq = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_qq);
        RelativeLayout kongjian = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_kongjian);
        RelativeLayout wx = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_wx);
        RelativeLayout pbyh = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_pingbi_yonghu);
        RelativeLayout message = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_my_message);
        RelativeLayout pbdt = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_pbdt);
        RelativeLayout jbdt = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_jubao);
        RelativeLayout pingbi = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_my_pingbi);
        RelativeLayout gaunzhu = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_my_gaunzhu);
        RelativeLayout white = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_white);
        // For the viewer's own post, the messages row, own shield list and white row are shown and
        // the three moderation rows are hidden. For someone else's post, the follow list, messages
        // and own shield list are hidden, and shielding the post, reporting and shielding the user
        // are shown. On own posts the follow-list row keeps its layout visibility.
        if(isOwn){
            message.setVisibility(View.VISIBLE);
            pingbi.setVisibility(View.VISIBLE);
            white.setVisibility(View.VISIBLE);
            pbdt.setVisibility(View.GONE);
            jbdt.setVisibility(View.GONE);
            pbyh.setVisibility(View.GONE);
        }else{
            gaunzhu.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            white.setVisibility(View.VISIBLE);
            pingbi.setVisibility(View.GONE);
            pbdt.setVisibility(View.VISIBLE);
            jbdt.setVisibility(View.VISIBLE);
            pbyh.setVisibility(View.VISIBLE);
        }

        // This row shares to SHARE_MEDIA.WEIXIN_CIRCLE. Like every share row, it restores the
        // background, closes the popup, and uses the overload without an image when mImageUrl is
        // null.
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }
            }
        });
        // Same steps as the row above, with QQ as the target.
        qq.setOnClickListener(new View.OnClickListener() {//QQ
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.QQ, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.QQ, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }
            }
        });

        kongjian.setOnClickListener(new View.OnClickListener() { //空间
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.QZONE, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.QZONE, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {  //微信
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                if (mImageUrl == null) {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN, (Activity) context, mTitle, mContent, mTargetUrl);
                } else {
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN, (Activity) context, mTitle, mContent, mImageUrl, mTargetUrl);
                }
            }
        });

        //我的消息
        message.setOnClickListener(new View.OnClickListener() {
            // Closes the popup and opens the viewer's message list.
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                startActivity(new Intent(TwitterDetailsActivity.this, LatestNewsActivity.class));
            }
        });

        //我的屏蔽
        pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                startActivity(new Intent(TwitterDetailsActivity.this, ShieldPeopleActivity.class));
            }
        });
        //屏蔽该动态
        pbdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shielding the post closes the popup and finishes the screen only on code 200,
                // after posting RefreshMessage so other screens can refresh. On failure the popup
                // stays open and only the message is shown.
                OkGo.get("https://www.social-app.example//api/social/shieldTopic")//屏蔽动态
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("socialTopicId", socialTopicId)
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

        //屏蔽用户
        pbyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shields the post's author. This handler closes the popup before checking the
                // code, finishes only on success, and posts no refresh event.
                OkGo.get("https://www.social-app.example//api/social/shieldUser")//屏蔽用户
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

        //举报
        jbdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backgroundAlpha(1f);
                popupWindow.dismiss();
                Intent intent = new Intent(context, ReportPyqActivity.class);
               // The report screen receives the id from the launching Intent.
               intent.putExtra("socialTopicId", socialTopicId);
                startActivity(intent);
            }
        });

        //关注
        gaunzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                // An empty token means the viewer is not logged in, so the login screen opens
                // instead of the friends list.
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    //判断是否登录
                    LoginActivity.start(context, true);
                } else {
                    Intent in = new Intent(TwitterDetailsActivity.this, HisFriendsActivity.class);
                    // Passes the viewer's own id, not the post author's.
                    in.putExtra("userId", CachePreferences.getUserInfo().getUserid());
                    startActivity(in);
                }
            }
        });


        // Closing only restores the background and dismisses the popup.
        close.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // Applied after construction, so the popup is not focusable and touches outside it are
        // ignored. dispatchTouchEvent also blocks the screen underneath while the popup shows.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);//点击PopupWindow区域外面没反应
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));

    }

    /**
     * 当弹出Popupwindow时，背景变半透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha fades the whole activity window, which is what dims the
        // screen behind the popup; a value of 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the popup is showing, touches on this window are dropped by returning false
        // without dispatching, so the dimmed screen cannot be used. The popup's own window still
        // receives its touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }
}
