/*
 * Shows a user's social profile page and lets the viewer follow, chat with, share, or shield that
 * user, or edit their own cover image and signature. On create it reads the "userId" extra, where
 * -1 means the logged-in user, and fetches the profile with OkGo. It parses the reply with Gson,
 * fills the header views, and hosts three tab fragments in a ViewPager. All header clicks go
 * through one ButterKnife handler that opens the share/manage popup, the cover popup, a follow
 * request, a chat session or the follow list. The profile response fills accid, isOwn, isFollow
 * and Bgimgpath, which those click handlers read later, so their behaviour depends on that request
 * having completed. A picked cover image travels from onActivityResult through a Handler into an
 * upload.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterHomeBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.AlbumFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.TopicFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.VideoFragment;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineShenFenRegisterActivity;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.AlterPersonalSignMsg;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.LatestNewsActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.ShieldPeopleActivity;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class TwitterHomeActivity extends AppCompatActivity {
    @BindView(R.id.iv_zhuye_bg)
    ImageView ivZhuyeBg;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tb)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.sv)
    StickHeadScrollView mStickHeadScrollView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_util)
    LinearLayout llUtil;
    @BindView(R.id.iv_v)
    GifImageView ivV;
    @BindView(R.id.iv_kaitong)
    ImageView ivKaitong;
    @BindView(R.id.txt_lv)
    TextView txtLv;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.iv_headimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_guanzhu_num)
    TextView txtGuanzhuNum;
    @BindView(R.id.txt_fensi_num)
    TextView txtFensiNum;
    @BindView(R.id.txt_guanzhu)
    TextView txtGuanzhu;
    @BindView(R.id.txt_renzheng)
    TextView txtRenzheng;
    @BindView(R.id.txt_renzheng_time)
    TextView txtRenzhengTime;
    @BindView(R.id.rl_renzheng)
    RelativeLayout rlRenzheng;
    /**
     * Set to the activity itself in onCreate so the anonymous callbacks can pass it where a
     * Context is needed.
     */
    private Context context;
    /**
     * Profile owner's id from the launching intent; -1 when the extra is absent, and every request
     * that sends it maps -1 to the cached user's own id except the follow and shield calls.
     */
    private int userId;
    /**
     * Chat account of the profile owner, copied from the profile response and used to start a
     * one-to-one session.
     */
    private String accid;
    /**
     * True when the viewed profile belongs to the logged-in user; it decides which popup rows show
     * and whether tapping the cover opens the cover popup.
     */
    private boolean isOwn;
    /**
     * Follow state from the profile response; set to true after a successful follow so a second
     * tap sends no further request.
     */
    private boolean isFollow;
    /**
     * Tab title to fragment; a LinkedHashMap keeps insertion order, so the order of the put calls
     * in initview is the order of the tabs.
     */
    private LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    private UMShareAPI umShareAPI;
    private Action mShareAction;//分享操作类
    private PopupWindow popupWindow;
    private PopupWindow SignWindow;
    private PopupWindow BgWindow;
    private ImageView bgimg;
    private ProgressDialog mProgressDialog;
    /**
     * Full URL of the current cover image, built in setData and loaded as the preview in the cover
     * popup.
     */
    private String Bgimgpath;
    private String mTitle;
    private String mTargetUrl;
    private String mContent;
    private String mImageUrl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initTB, setData or initview touch any bound view, and the
        // dialog must exist before an upload can show it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_home_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        // A missing extra yields -1, which later requests read as "show my own profile".
        userId = getIntent().getIntExtra("userId", -1);
        initTB();
        setProgressDialog();
        initdata();
        initview();
    }

    private void setProgressDialog() {
        // Created once here and reused: onActivityResult shows it, and every exit path of
        // uploadBackImg dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    private void initdata() {
        // Tagged with the activity so OkGo can find this request by tag; only a code of 200 leads
        // to setData, and any other code is dropped without a message.
        OkGo.get("https://www.app-server.example//api/social/personalHomePage")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("userId", userId == -1 ? CachePreferences.getUserInfo().getUserid() : userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterHomeBean info = new Gson().fromJson(s, TwitterHomeBean.class);
                        if (info.getCode() == 200) {
                            setData(info.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or parse failures are turned into a toast by the shared
                        // exception helper; the header then keeps its layout defaults.
                        OkGoExceptionCheck.checkExceptionShowToast(TwitterHomeActivity.this, e);
                    }
                });
    }

    private void setData(TwitterHomeBean.DataBean data) {
        // These three fields are read later by click handlers, so they hold defaults (null, false,
        // false) until this response arrives.
        accid = data.getAccid();
        isOwn = data.isIsOwn();
        isFollow = data.getPersonalM().isIsFollow();
        if (isFollow) {
            txtGuanzhu.setText("已关注");
        } else {
            txtGuanzhu.setText("关注");
        }
        // The follow/chat bar is hidden on one's own page, since following or messaging oneself
        // has no meaning here.
        if (data.isIsOwn()) {
            llUtil.setVisibility(View.GONE);
        } else {
            llUtil.setVisibility(View.VISIBLE);
        }
        // This checks the logged-in viewer's type, not the profile owner's: a viewer of type 0
        // sees the iv_kaitong button, which opens MineShenFenRegisterActivity.
        if (CachePreferences.getUserInfo().getType() == 0) {
            ivKaitong.setVisibility(View.VISIBLE);
        } else {
            ivKaitong.setVisibility(View.GONE);
        }
        // Profile owner's userType: 0 hides the badge here and the certification panel below; any
        // other value, for example 1, shows both, with skill and experience text filled in.
        if (data.getPersonalM().getUserType() == 0) {
            ivV.setVisibility(View.GONE);
        } else {
            ivV.setVisibility(View.VISIBLE);
        }
        // Kept separately so the cover popup can show the same image without refetching the
        // profile.
        Bgimgpath = HttpUrl.getImag_Url() + data.getPersonalM().getBackgroundImg();
        GlideUtils.loadImageViewDiskCache(ivZhuyeBg.getContext(), HttpUrl.getImag_Url() + data.getPersonalM().getBackgroundImg(), ivZhuyeBg);
        GlideUtils.loadImageViewDiskCache(ivHeadimg.getContext(), HttpUrl.getImag_Url() + data.getPersonalM().getUserImg(), ivHeadimg);
        txtGuanzhuNum.setText("关注：" + data.getPersonalM().getFollowCount());
        txtFensiNum.setText("粉丝：" + data.getPersonalM().getFensCount());
        txtSign.setText(data.getPersonalM().getAutograph());
        txtAddress.setText(data.getPersonalM().getAddress());
        txtLv.setText("LV" + data.getPersonalM().getUserLevel());
        txtName.setText(data.getPersonalM().getUserName());
        if (data.getPersonalM().getUserType() != 0) {
            rlRenzheng.setVisibility(View.VISIBLE);
            txtRenzheng.setText("美蕉认证：" + data.getPersonalM().getSkill());
             txtRenzhengTime.setText("专业经历："+data.getPersonalM().getExperience());
        } else {
            rlRenzheng.setVisibility(View.GONE);
        }


    }

    private void initview() {
        // Fragments must be in the map before the adapter is built, because MyPagerAdapter copies
        // the key list only once in its constructor.
        fragments.put("话题", TopicFragment.newInstance(userId));
        fragments.put("视频", VideoFragment.newInstance(userId));
        fragments.put("相册", AlbumFragment.newInstance(userId));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Builds one tab per adapter page and takes each tab's text from getPageTitle, that is,
        // from the map keys.
        tabLayout.setupWithViewPager(viewPager);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture only stops the spinner; no data is reloaded.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Giving the tab layout focus pulls it into focus when the page opens.
        tabLayout.setFocusable(true);
        tabLayout.setFocusableInTouchMode(true);
        tabLayout.requestFocus();

        mStickHeadScrollView = (StickHeadScrollView) findViewById(R.id.sv);
        // The sticky-header scroll view is given the tab strip and pager so it can size them for
        // pinning the tabs.
        mStickHeadScrollView.resetHeight(tabLayout, viewPager);
    }

    private void initTB() {
        // The title is cleared before the toolbar becomes the action bar, so no activity label
        // appears over the cover.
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

    @OnClick({R.id.iv_diandian, R.id.txt_guanzhu_num, R.id.rl_guanzhu, R.id.iv_kaitong, R.id.rl_liaotian,R.id.iv_zhuye_bg})
    public void onViewClicked(View view) {
        // Each case below is reachable only through the ids listed in the annotation above.
        switch (view.getId()) {
            case R.id.iv_diandian:
                // The share helpers are created lazily on the first tap of the menu icon, not in
                // onCreate.
                mShareAction = new Action(this);
                umShareAPI = UMShareAPI.get(this);
                showPopupWindow();
                break;
            case R.id.txt_guanzhu_num:
                Intent intent = new Intent(this, HisFriendsActivity.class);
                // Same -1 fallback as the profile request, so the follow list always belongs to
                // the profile being shown.
                intent.putExtra("userId", userId == -1 ? CachePreferences.getUserInfo().getUserid() : userId);
                startActivity(intent);
                break;
            case R.id.iv_kaitong:
                startActivity(new Intent(this, MineShenFenRegisterActivity.class));
                break;
            case R.id.rl_guanzhu:
                // There is no unfollow path: once isFollow is true this tap does nothing.
                if (!isFollow)
                    Follow();
                break;
            case R.id.rl_liaotian:
                // A null token is treated as logged out and sends the user to the login screen
                // before a chat can start.
                if (CachePreferences.getUserInfo().getToken() == null) {
                    LoginActivity.start(this, true);
                } else {
                    NimUIKit.startP2PSession(this, accid);
                }
                break;
            case R.id.iv_zhuye_bg:
                // Only the profile owner can open the cover popup; on other profiles the tap does
                // nothing.
                if (isOwn){
                    showBgWindow();
                }

                break;
        }
    }

    private void Follow() {
        // Sends userId unchanged as followUserId; on success the label and flag change only when
        // the server's data flag is true.
        OkGo.get("https://www.app-server.example//api/social/follow")
                .params("followUserId", userId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FollowBean info = new Gson().fromJson(s, FollowBean.class);
                        if (info.getCode() == 200) {
                            if (info.isData()) {
                                isFollow = true;
                                txtGuanzhu.setText("已关注");
                            }
                        } else {
                            // A non-200 reply shows the server's message, and isFollow stays false
                            // so the user can retry.
                            Toast.makeText(TwitterHomeActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failures leave the follow state and label unchanged, with no
                        // message to the user.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Maps pager positions to the fragments map through a title list fixed at construction:
     * position 1 gives the second key, "视频", which gives the VideoFragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<String> titles = new ArrayList<>();

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            // The snapshot follows the map's insertion order; keys added to the map later would
            // not get a title here.
            titles.addAll(fragments.keySet());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(titles.get(position));
        }

        @Override
        public int getCount() {
            // Uses the map's size, which matches the title list only while the map is not changed
            // after the adapter is built.
            return fragments.size();
        }
    }

    /**
     * 分享
     */
    private void showPopupWindow() {
        // A new popup is built on every open, so its row visibility always reflects the current
        // isOwn value.
        initPopupWindow();
        if (popupWindow != null) {
            popupWindow.showAtLocation(LayoutInflater.from(this)
                    .inflate(R.layout.twitter_home_activity, null), Gravity.CENTER, 0, 0);
        }
        // Dims the activity to half opacity; the close row and a successful shield call set it
        // back to 1.
        backgroundAlpha(0.5f);//设置背景透明度
    }

    private void initPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_twiteer_manager, null);
        // The last argument makes the popup focusable at creation, but setFocusable(false) below
        // overrides this before it is shown.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        TextView close = (TextView) popupView.findViewById(R.id.txt_close);
        RelativeLayout sina = (RelativeLayout) popupView.findViewById(R.id.rl_sina);
        RelativeLayout qq = (RelativeLayout) popupView.findViewById(R.id.rl_qq);
        RelativeLayout kongjian = (RelativeLayout) popupView.findViewById(R.id.rl_kongjian);
        RelativeLayout wx = (RelativeLayout) popupView.findViewById(R.id.rl_wx);
        RelativeLayout pbyh = (RelativeLayout) popupView.findViewById(R.id.rl_pingbi_yonghu);
        RelativeLayout message = (RelativeLayout) popupView.findViewById(R.id.rl_my_message);
        RelativeLayout pbdt = (RelativeLayout) popupView.findViewById(R.id.rl_pbdt);
        RelativeLayout jbdt = (RelativeLayout) popupView.findViewById(R.id.rl_jubao);
        RelativeLayout pingbi = (RelativeLayout) popupView.findViewById(R.id.rl_my_pingbi);
        RelativeLayout gaunzhu = (RelativeLayout) popupView.findViewById(R.id.rl_my_gaunzhu);
        RelativeLayout white = (RelativeLayout) popupView.findViewById(R.id.rl_white);

        // Owner sees messages, shield list and the white row; a visitor instead sees the rows for
        // shielding the user and for shielding or reporting posts, and the follow-list row is
        // hidden.
        if (isOwn) {
            message.setVisibility(View.VISIBLE);
            pingbi.setVisibility(View.VISIBLE);
            white.setVisibility(View.VISIBLE);
            pbdt.setVisibility(View.GONE);
            jbdt.setVisibility(View.GONE);
            pbyh.setVisibility(View.GONE);
        } else {
            gaunzhu.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            white.setVisibility(View.VISIBLE);
            pingbi.setVisibility(View.GONE);
            pbdt.setVisibility(View.VISIBLE);
            jbdt.setVisibility(View.VISIBLE);
            pbyh.setVisibility(View.VISIBLE);
        }

        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TwitterHomeActivity.this, LatestNewsActivity.class));
            }
        });
        pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TwitterHomeActivity.this, ShieldPeopleActivity.class));
            }
        });
        //屏蔽用户
        pbyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.get("https://www.app-server.example//api/social/shieldUser")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("userId", userId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean pingBiBean = new Gson().fromJson(s, PingBiBean.class);
                                backgroundAlpha(1f);//设置背景不透明度
                                popupWindow.dismiss();//取消pop
                                if (pingBiBean.getCode() == 200) {
                                    finish();
                                }
                                Toast.makeText(context, "" + pingBiBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Network failure only toasts; the popup stays open and the
                                // background stays dimmed.
                                ToastUtils.showMessage(context, "网络异常");
                            }
                        });
            }
        });
        gaunzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null token counts as logged out; otherwise it opens the viewer's own
                // follow list, not the profile owner's.
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent intent = new Intent(TwitterHomeActivity.this, HisFriendsActivity.class);
                    intent.putExtra("userId", CachePreferences.getUserInfo().getUserid());
                    startActivity(intent);
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);//设置背景不透明度
                popupWindow.dismiss();//取消pop
            }
        });
        // With the popup neither focusable nor outside-touchable, it closes only through its own
        // rows, not through back or outside taps.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // The alpha byte of this ARGB colour is zero, so the popup background is fully
        // transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
    }

    /**
     * Window alpha ranges from 0.0 (invisible) to 1.0 (opaque); the popups pass 0.5 to dim the
     * page and 1f to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the share popup is showing, every touch on the activity is swallowed; the cover
        // and signature popups are not checked here.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置背景
     */
    private void showBgWindow() {
        // Rebuilt on every open so the preview reflects the latest Bgimgpath.
        ChangeBgWindow();
        if(BgWindow != null) {
            BgWindow.showAtLocation(LayoutInflater.from(this)
                    .inflate(R.layout.twitter_home_activity, null), Gravity.CENTER, 0, 0);
        }
        backgroundAlpha(0.5f);//设置背景透明度
    }

    private void ChangeBgWindow() {
        // The bgimg field keeps a reference to this preview so a finished upload can refresh it
        // too.
        View  popupView = LayoutInflater.from(this).inflate(R.layout.window_change_bg, null);
        BgWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        bgimg = (ImageView) popupView.findViewById(R.id.iv_bgimg);
        TextView fenmian = (TextView) popupView.findViewById(R.id.txt_fenmian);
        TextView sing  = (TextView) popupView.findViewById(R.id.txt_change_sign);
        TextView close  = (TextView) popupView.findViewById(R.id.txt_close);
        GlideUtils.loadImageViewDiskCache(bgimg.getContext(), Bgimgpath, bgimg);
        // Moves from the cover popup to the signature popup: the signature popup opens first, then
        // this popup closes.
        sing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowspcs();
                backgroundAlpha(1f);//设置背景不透明度
                BgWindow.dismiss();//取消pop
            }
        });
        fenmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dd","点击更换封面");
                //设置背景
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.up_load_cover_image;
                option.crop = true;
                option.multiSelect = true;
                option.cropOutputImageWidth = 750;
                option.cropOutputImageHeight = 360;
                PickImageHelper.pickImage(TwitterHomeActivity.this, PICK_AVATAR_REQUEST, option);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dd","点击关闭window");
                backgroundAlpha(1f);//设置背景不透明度
                BgWindow.dismiss();//取消pop
            }
        });

        // As with the share popup, closing is left to the close row only.
        BgWindow.setFocusable(false);
        BgWindow.setOutsideTouchable(false);
        BgWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
    }

    /**
     * 个性签名
     */
    public void showPopupWindowspcs() {
        // A new signature popup is built on every call, so the edit box starts empty each time.
        initPopupWindowspcs();
        if (SignWindow != null) {
            SignWindow.showAtLocation(LayoutInflater.from(this)
                    .inflate(R.layout.twitter_home_activity, null), Gravity.CENTER, 0, 0);
        }
        backgroundAlpha(0.5f);//设置背景透明度
    }

    private void initPopupWindowspcs() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_modify_sign, null);
        // Full width but only as tall as its content, unlike the full-screen share and cover
        // popups.
        SignWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        SignWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //绑定视图
        final EditText XG = (EditText) popupView.findViewById(R.id.edt_xiugai_qm);
        Button QR = (Button) popupView.findViewById(R.id.btn_qd);
        QR.setOnClickListener(new View.OnClickListener() {//确定的点击事件
            @Override
            public void onClick(View v) {
                // Read once and kept final so the success callback can show exactly the text that
                // was sent.
                final String content = XG.getText().toString();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the request goes out.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                FriendsGroup.alterPersonalSign(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AlterPersonalSignMsg alterPersonalSignMsg = new Gson().fromJson(s, AlterPersonalSignMsg.class);
                        int code = alterPersonalSignMsg.getCode();
                        // The popup closes whatever the code; its dismiss listener then restores
                        // the page alpha.
                        SignWindow.dismiss();
                        if (code == 200) {
                            txtSign.setText(content);
                            Toast.makeText(TwitterHomeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();//提示
                        } else {
                            Toast.makeText(TwitterHomeActivity.this, "修改失败", Toast.LENGTH_SHORT).show();//提示
                        }
                        // If the saved signature is empty, or the label was already blank,
                        // placeholder text is shown so the label stays visible and tappable.
                        if (txtSign.getText().length() == 0) {
                            txtSign.setText("点击设置签名");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        OkGoExceptionCheck.checkExceptionShowToast(TwitterHomeActivity.this, e);
                        SignWindow.dismiss();
                    }
                }, CachePreferences.getUserInfo().getToken(), content);
            }
        });
        popupView.setFocusable(true); // 取得焦点
        //点击外部消失
        SignWindow.setOutsideTouchable(true);
        SignWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        // Putting the restore in the dismiss listener covers every way of closing: outside touch,
        // success and error.
        SignWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//设置背景不透明度
            }
        });
    }

    /**
     * 点击图片返回结果
     */
    private String path = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-empty file_path extra starts an upload; cancelling the
        // picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case PICK_AVATAR_REQUEST:
                        path = data.getStringExtra("file_path");// 获取图片路径
                        if (!TextUtils.isEmpty(path)) {
                            mProgressDialog.show();
                            // The upload runs from a Handler message, so it starts on a later pass
                            // of the main loop, after this callback has returned.
                            handler.sendEmptyMessage(0);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 更新背景
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadBackImg(new File(path));
        }
    };

    /**
     * 设置个人背景
     *
     * @param file
     */
    private void uploadBackImg(File file) {
        // A missing file does not send a request; the progress dialog is still dismissed so it
        // cannot stay on screen.
        if (file != null && file.exists()) {
            // Sends the image as a multipart field named "file" together with the user's token.
            OkGo.post("https://www.app-server.example//api/lock/setBackground")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mProgressDialog.dismiss();
                            JsonObject json = new Gson().fromJson(s, JsonObject.class);
                            // Counted as failure: an empty body that parses to null, a reply
                            // without "code", or any code other than 200.
                            if (json == null || !json.has("code") || json.get("code").getAsInt() != 200) {
                                Toast.makeText(TwitterHomeActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(TwitterHomeActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            // On success the local file is shown in both the header and the popup
                            // preview, without waiting for the server's copy.
                            ImageLoader.getInstance().displayImage("file:/" + path,
                                    ivZhuyeBg, ImageLoadUtil.getOptions2());
                            ImageLoader.getInstance().displayImage("file:/" + path,
                                    bgimg, ImageLoadUtil.getOptions2());
                        }

                        /**
                         * 联网失败
                         */
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed request only closes the dialog; the old cover stays and no
                            // message is shown.
                            mProgressDialog.dismiss();
                        }
                    });
        } else {
            mProgressDialog.dismiss();
        }
    }
}
