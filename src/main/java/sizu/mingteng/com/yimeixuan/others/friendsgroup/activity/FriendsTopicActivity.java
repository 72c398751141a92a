/*
 * Shows a topic feed with a header for the signed-in user: the first page loads on create and on
 * pull-to-refresh, and further pages load when the list is scrolled to its last item. The adapter
 * asks for a comment box by posting a message to myHandler. onComment stores the target post
 * index, the reply target and an id, and the send button then posts either a new comment or a
 * reply, appending the result to that post's comment list on success. mFriendsGroupData backs the
 * adapter and is shared by every callback. A global layout listener shows or hides the input bar
 * from the root height, and EventBus delete events clear a post's comments.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.NimUIKit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.weavey.loading.lib.LoadingLayout;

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
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.main.publish.activity.FriendPublishActivity;
import sizu.mingteng.com.yimeixuan.model.bean.FriendsBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.FriendsAdapter;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.DeleteMsgEvent;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.ReplyBean;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.Constants;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * A single onClick serves the send button, the header avatar and name, the hot-topics entry and
 * the menu button; each view is registered with this listener in initView or initKeyBoard.
 */
public class FriendsTopicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_friends_group)
    Toolbar toolbarFriendsGroup;
    @BindView(R.id.recyclerview_friends)
    XRecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.iv_laste_news)
    ImageView ivLasteNews;
    private View headview;
    private TextView txtPyqName;
    private TextView txtPyqQm;
    private ImageView ivPyqBg;
    private CircleImageView ivPyqHeadimg;
    private FriendsAdapter friendsAdapter;
    /**
     * The same list instance is handed to the adapter through setDatas and is only cleared and
     * refilled, never replaced, so the indexes used by comment, delete and gift updates refer to
     * the rows the adapter shows.
     */
    private List<FriendsBean.DataBean.ListBean> mFriendsGroupData = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Starts at 2 because the home request supplies the first page. It is reset to 2 on each
     * refresh and raised only after a page comes back with code 200.
     */
    private int mCurrentPage = 2;
    private boolean isLoadMore = false;
    private Context context;
    @BindView(R.id.layout_root)
    LinearLayout rootLayout;

    private EditText etInput;
    private LinearLayout layoutInput;
    private TextView tvSend;
    /**
     * -1 means no comment target. The send click checks that it lies inside the list before any
     * request is made.
     */
    private int commentPosition = -1;
    /**
     * null means a plain comment on the post; any other value means a reply to that user, and it
     * selects both the hint text and whether sendMsg or ReplyMsg runs.
     */
    private String toUser;

    /**
     * Id taken from the adapter's message. It is posted as tId for a new comment and as commentsId
     * for a reply.
     */
    private int SendId;

    private PopupWindow popupWindow;

    private TextView News, Pingbi, Kefu;

    private ProgressDialog mProgressDialog;

    /**
     * Stays -1 until the first layout pass records the root height; any later height below that
     * value is read as the keyboard being open.
     */
    private int heightRootLayout = -1;

    private RelativeLayout mRl_message_tip;
    private TextView Tip_count;
    private ImageView Tip_img;
    /**
     * Tracks whether the menu popup is showing. The popup's dismiss listener clears it, so an
     * outside tap leaves it consistent with the window.
     */
    private boolean ispop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_group);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(FriendsTopicActivity.this,StatusBarUtil.StatusBarLightMode(FriendsTopicActivity.this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        // The request completes asynchronously after onCreate returns, so the header views and
        // adapter set up in initView exist by the time its callbacks use them. Without a login the
        // list stays empty until a refresh.
        if (isLogin()) initData(); //未登录不初始化数据
        else Toast.makeText(FriendsTopicActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
        setProgressDialog();
        setToolbar();
        initView();
    }

    private int firstId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMsgEvent event) {
        // event.getPop() is used as an index into mFriendsGroupData, and every comment of that
        // post is removed from the local copy.
        mFriendsGroupData.get(event.getPop()).getCommentss().clear();
        friendsAdapter.notifyDataSetChanged();
    }

    /**
     * One dialog is shared by sendMsg and ReplyMsg; it is shown before each request and dismissed
     * on success, on a non-200 code and on error.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在发布，请稍等...");
    }

    private void setToolbar() {
        toolbarFriendsGroup.setTitle("");
        setSupportActionBar(toolbarFriendsGroup);
        if (getSupportActionBar() != null)
            toolbarFriendsGroup.setNavigationIcon(R.mipmap.black_back);
        // Tapping anywhere on the toolbar jumps the feed back to its first row.
        toolbarFriendsGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        toolbarFriendsGroup.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendsTopicActivity.this.finish();
            }
        });
        // Moves initial focus onto the toolbar rather than onto a focusable view further down,
        // such as the comment input.
        toolbarFriendsGroup.setFocusable(true);
        toolbarFriendsGroup.setFocusableInTouchMode(true);
        toolbarFriendsGroup.requestFocus();
    }

    private void initView() {
        // The listener reads layoutInput and etInput, which initKeyBoard assigns later in this
        // method; it only runs on a later layout pass, by which time both are set.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        // Inflated without a parent because XRecyclerView attaches it itself through
        // addHeaderView.
        headview = LayoutInflater.from(this).inflate(R.layout.pyq_head_view, null);

        txtPyqName = (TextView) headview.findViewById(R.id.txt_pyq_name);
        txtPyqQm = (TextView) headview.findViewById(R.id.txt_pyq_qm);
        ivPyqBg = (ImageView) headview.findViewById(R.id.iv_pyq_bg);
        ivPyqHeadimg = (CircleImageView) headview.findViewById(R.id.iv_pyq_head_headimg);

        mRl_message_tip = (RelativeLayout) headview.findViewById(R.id.rl_message_tip);
        Tip_img = (ImageView) headview.findViewById(R.id.txt_message_img);
        Tip_count = (TextView) headview.findViewById(R.id.txt_message_count);
        LinearLayout ll_news = (LinearLayout) headview.findViewById(R.id.ll_latest_news);

        ivPyqHeadimg.setOnClickListener(this);
        ivLasteNews.setOnClickListener(this);
        findViewById(R.id.txt_hot_friends_group).setOnClickListener(this);
        txtPyqName.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        friendsAdapter = new FriendsAdapter(this,myHandler);
        recyclerView.addHeaderView(headview);
        recyclerView.setAdapter(friendsAdapter);
        recyclerView.setPullRefreshEnabled(true);
        // The widget's own load-more footer is turned off; paging is driven by the scroll listener
        // added below.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setNoMore(true);
        ll_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRl_message_tip.setVisibility(View.GONE);
                startActivity(new Intent(getApplicationContext(), LatestNewsActivity.class));
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        recyclerView.setLoadingMoreProgressStyle(2);
        recyclerView.setArrowImageView(R.drawable.qiandao_img1);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Spins the header avatar 0 to 360 and back to 0 over 3000 ms as a visual cue
                // while the first page is fetched again.
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivPyqHeadimg, "rotation", 0f, 360f, 0f);
                animator.setDuration(3000);
                animator.start();
                // initData resets mCurrentPage to 2, so paging after a refresh starts over from
                // the second page.
                FriendsTopicActivity.this.initData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Fires once the last visible position reaches the adapter's final index; with 10
                // items, getItemCount() - 1 is 9, so position 9 or beyond starts a page request.
                if (lastVisibleItemPosition >= friendsAdapter.getItemCount() - 1) {
                    // The isLoadMore flag allows only one page request at a time. It is cleared
                    // when a page returns code 200 or the request fails.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        requestFriendsGroupMoreData();
                    }
                }
            }
        });

        initKeyBoard();

        // Pauses Glide image loads while the list is dragged or settling and resumes them when it
        // goes idle. It is attached in onResume and detached in onPause.
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(FriendsTopicActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(FriendsTopicActivity.this).pauseRequests();
                        break;
                }
            }
        };
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Only the root height drives the decision. Example: the first pass records 1800; if
            // the keyboard shrinks the root to 1000, the input bar is shown and focused; when it
            // returns to 1800, the bar is hidden again.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int curHeightRootLayout = rootLayout.getHeight();
            if (heightRootLayout == -1)
                // 尝试获取根布局的高度
                heightRootLayout = rootLayout.getHeight();
            if (curHeightRootLayout >= heightRootLayout) {
                // 键盘隐藏
                layoutInput.setVisibility(View.GONE);
            } else {
                // 键盘弹出
                layoutInput.setVisibility(View.VISIBLE);
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
            }
        }
    };

    /**
     * Reads the keys the adapter put into the message bundle, opens the input bar with focus and
     * raises the soft keyboard, so the next send click knows which post and user it targets.
     */
    private void onComment(Message msg) {
        Bundle data = msg.getData();
        commentPosition = data.getInt("SHUOSHUO_POS");
        toUser = data.getString("TO_USER");
        SendId = data.getInt("COMMENTS_ID");
        layoutInput.setVisibility(View.VISIBLE);
        etInput.setFocusableInTouchMode(true);
        etInput.setFocusable(true);
        etInput.requestFocus();
        String hint = "回复";
        // A null toUser gives the comment hint; otherwise the user's name is appended to the reply
        // prefix, so "abc" yields "回复abc".
        if (toUser == null) hint =  "评论点什么......";
        else hint += toUser;
        etInput.setHint(hint);
        SoftKeyBoardUtil.showSoftKeyBoard(etInput);
    }

    private void initKeyBoard() {
        etInput = (EditText) findViewById(R.id.et_input);
        layoutInput = (LinearLayout) findViewById(R.id.layout_input);
        tvSend = (TextView) findViewById(R.id.tv_send);

        tvSend.setOnClickListener(this);
    }

    private RecyclerView.OnScrollListener mOnScrollListener;

    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so repeated resumes never stack duplicate copies of
        // the Glide listener.
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onPause() {
        recyclerView.removeOnScrollListener(mOnScrollListener);

        super.onPause();
    }

    private void initData() {
        mCurrentPage = 2;
        requestFriendsGroupHomeData();
    }

    private void requestFriendsGroupHomeData() {
        // onSuccess and onCacheSuccess fill the list and the header the same way; only onSuccess
        // also updates the new-message tip. The user's token is passed as the last argument.
        FriendsGroup.requestFriendsGroupHomeData(FriendsTopicActivity.this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FriendsBean friendsGroupHome = new Gson().fromJson(s, FriendsBean.class);
                int code = friendsGroupHome.getCode();
                // Code 200 fills the list, 500 is treated as an empty feed and any other code
                // shows the error state.
                if (code == 200) {
                    FriendsBean.DataBean friendsGroupHomeData = friendsGroupHome.getData();

                    FriendsBean.DataBean.UserBean user = friendsGroupHomeData.getUser();

                    // Clearing and then adding into the same list keeps the adapter's reference
                    // valid; with an empty page the list simply stays empty.
                    mFriendsGroupData.clear();
                    if (friendsGroupHomeData.getList().size() > 0) {

                        // The id of the newest topic is kept and sent with every later page
                        // request as firstId.
                        firstId = friendsGroupHomeData.getList().get(0).getTopicId();

                    }
                    mFriendsGroupData.addAll(friendsGroupHomeData.getList());
                    // The adapter receives the backend's total count along with the rows.
                    friendsAdapter.setDatas(mFriendsGroupData, friendsGroupHomeData.getTotalCount());
                    loading.setStatus(LoadingLayout.Success);
                    mCurrentPage = 2;
                    String head = HttpUrl.getImag_Url() + user.getHeadUrl();

                    String name = user.getName();

                    String info = user.getInfor();

                    String tip_url = HttpUrl.getImag_Url() + user.getMessageImg();

                    int count = user.getMessageCount();

                    // A count of zero or below hides the tip row; the header's news entry also
                    // hides it when tapped.
                    if (count <= 0) {
                        mRl_message_tip.setVisibility(View.GONE);
                    } else {
                        mRl_message_tip.setVisibility(View.VISIBLE);
                    }

                    txtPyqName.setText(name);
                    txtPyqQm.setText(info);
                    friendsAdapter.notifyDataSetChanged();

                    ImageLoader.getInstance().displayImage(tip_url, Tip_img, ImageLoadUtil.getOptions2());

                    // For example, a count of 3 shows "3条新消息".
                    Tip_count.setText(count + "条新消息");

                    recyclerView.refreshComplete();
                    if (ivPyqBg != null) {
                        Picasso.with(ivPyqBg.getContext()).load(HttpUrl.getImag_Url() + user.getBackground()).placeholder(R.drawable.morenbanner).into(ivPyqBg);
                    }
                    if (ivPyqHeadimg != null && context != null) {
                        ImageLoader.getInstance().displayImage(head, ivPyqHeadimg, ImageLoadUtil.getOptions2());
                    }
                } else if (code == 500) {
                    mFriendsGroupData.clear();
                    recyclerView.refreshComplete();
                    loading.setStatus(LoadingLayout.Empty);
                } else  {
                    loading.setStatus(LoadingLayout.Error);
                }

            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                FriendsBean friendsGroupHome = new Gson().fromJson(s, FriendsBean.class);
                int code = friendsGroupHome.getCode();
                if (code == 200) {

                    FriendsBean.DataBean friendsGroupHomeData = friendsGroupHome.getData();

                    FriendsBean.DataBean.UserBean user = friendsGroupHomeData.getUser();

                    mFriendsGroupData.clear();
                    if (friendsGroupHomeData.getList().size() > 0) {
                        firstId = friendsGroupHomeData.getList().get(0).getTopicId();
                    }
                    mFriendsGroupData.addAll(friendsGroupHomeData.getList());
                    friendsAdapter.setDatas(mFriendsGroupData, friendsGroupHomeData.getTotalCount());
                    loading.setStatus(LoadingLayout.Success);
                    mCurrentPage = 2;
                    String head = HttpUrl.getImag_Url() + user.getHeadUrl();

                    String name = user.getName();

                    String info = user.getInfor();



                    txtPyqName.setText(name);
                    txtPyqQm.setText(info);
                    friendsAdapter.notifyDataSetChanged();

                    recyclerView.refreshComplete();
                    if (ivPyqBg != null) {
                        Picasso.with(ivPyqBg.getContext()).load(HttpUrl.getImag_Url() + user.getBackground()).placeholder(R.drawable.morenbanner).into(ivPyqBg);
                    }
                    if (ivPyqHeadimg != null && context != null) {
                        ImageLoader.getInstance().displayImage(head, ivPyqHeadimg, ImageLoadUtil.getOptions2());
                    }
                } else if (code == 500) {
                    mFriendsGroupData.clear();
                    recyclerView.refreshComplete();
                    loading.setStatus(LoadingLayout.Empty);
                } else  {
                    loading.setStatus(LoadingLayout.Error);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request shows a toast and stops the refresh spinner, leaving the
                // current rows and loading state as they were.
                OkGoExceptionCheck.checkExceptionShowToast(FriendsTopicActivity.this, e);
                recyclerView.refreshComplete();
            }
        }, CachePreferences.getUserInfo().getToken());
    }

    private void requestFriendsGroupMoreData() {
        Log.e("dd", "firstId:" + firstId);
        // Sends the token, the page number held in mCurrentPage and the anchor firstId taken from
        // the latest home response.
        FriendsGroup.requestFriendsGroupMoreData(FriendsTopicActivity.this, CachePreferences.getUserInfo().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FriendsBean friendsGroupHome = new Gson().fromJson(s, FriendsBean.class);

                int code = friendsGroupHome.getCode();
                if (code == 200) {

                    FriendsBean.DataBean friendsGroupHomeData = friendsGroupHome.getData();
                    int count = mFriendsGroupData.size();
                    // New rows are appended after the existing ones, so earlier positions, and any
                    // stored commentPosition, stay valid.
                    mFriendsGroupData.addAll(friendsGroupHomeData.getList());
                    friendsAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                    // Example: page 2 succeeds, so the next scroll to the end asks for page 3.
                    mCurrentPage++;
                }
            }

            // On error isLoadMore is cleared, so the same page is requested again on the next
            // scroll to the end of the list.
            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(FriendsTopicActivity.this, e);
                isLoadMore = false;
            }
        }, mCurrentPage, firstId);
    }

    /**
     * Opens the publish screen; returning from it does not reload the feed, and a pull-to-refresh
     * does.
     */
    @OnClick(R.id.fab_pyq)
    public void onFloatBarClick() {
        Intent intent = new Intent(this, FriendPublishActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                String content = etInput.getText().toString().trim();
                // The range check rejects a missing or stale target, and a message that is empty
                // after trimming is not sent.
                if(commentPosition >= 0 && commentPosition < mFriendsGroupData.size()){
                    if (content != null && content.length() > 0) {
                        if (toUser == null) sendMsg(content);
                        else ReplyMsg(content);
                    }
                }
                // The keyboard is hidden and the input cleared and hidden whether or not anything
                // was sent.
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                etInput.setText("");
                layoutInput.setVisibility(View.GONE);
                break;

            case R.id.iv_pyq_head_headimg:
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                // The avatar opens the home screen of the signed-in user, passing that user's id
                // as "userId".
                intent.putExtra("userId", CachePreferences.getUserInfo().getUserid());
                context.startActivity(intent);
                break;
            case R.id.txt_pyq_name://我的朋友圈主页
                startActivity(new Intent(context, MyHomePageActivity.class));
                break;
            case R.id.txt_hot_friends_group://热门朋友圈话题
                startActivity(new Intent(context, HotFriendsGroupActivity.class));
                break;
            case R.id.iv_laste_news:
                // Toggles the menu: the popup is built once on first use and reused afterwards.
                if (ispop){
                    popupWindow.dismiss();
                    ispop =false;
                }else{
                    if (popupWindow == null) {
                        initPopWindow();
                    }
                    popupWindow.showAsDropDown(ivLasteNews);
                    ispop = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the dropdown menu. Being focusable and outside-touchable with a background drawable
     * set lets a tap outside close it, and the dismiss listener then clears ispop.
     */
    public void initPopWindow() {
        View popView = LayoutInflater.from(FriendsTopicActivity.this).inflate(R.layout.pyq_gengduo, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));

        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ispop = false;
            }
        });
        News = (TextView) popView.findViewById(R.id.txt_my_news);
        Pingbi = (TextView) popView.findViewById(R.id.txt_pingbi);
        Kefu = (TextView) popView.findViewById(R.id.txt_kefu);

        News.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                startActivity(new Intent(getApplicationContext(), LatestNewsActivity.class));
            }
        });
        // Opens the shield list screen and leaves the popup open, unlike the other two entries.
        Pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ShieldPeopleActivity.class));
            }
        });
        Kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Without a token the user is sent to login; otherwise a peer-to-peer chat session
                // opens with the fixed account id "accid_1".
                if (CachePreferences.getUserInfo().getToken()==null){
                    startActivity(new Intent(FriendsTopicActivity.this,LoginActivity.class));
                }else{
                    NimUIKit.startP2PSession(FriendsTopicActivity.this, "accid_1");
                }
            }
        });

    }

    /**
     * Posts a new comment on the topic identified by SendId. On code 200 it builds a local comment
     * with an empty toName and the server's commentsId, then appends it so it appears without a
     * reload.
     */
    private void sendMsg(final String content) {
        mProgressDialog.show();
        if (!"".equals(content)) {
            String Url = "https://www.community.example/api/topicComments/comments";
            OkGo.post(Url)//
                    .tag(this)//
                    .params("tId", SendId)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", content)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ReplyBean bean = new Gson().fromJson(s, ReplyBean.class);
                            int code = bean.getCode();
                            if (code == 200) {
                                FriendsBean.DataBean.ListBean.CommentssBean comment = new FriendsBean.DataBean.ListBean.CommentssBean();
                                comment.setContent(content);
                                comment.setFromName(CachePreferences.getUserInfo().getName());
                                comment.setToName("");
                                comment.setCommentsId(bean.getData().getCommentsId());

                                // commentPosition is read when the response arrives and indexes
                                // the post whose comment box was opened.
                                mFriendsGroupData.get(commentPosition).getCommentss().add(comment);
                                friendsAdapter.notifyDataSetChanged();

                                mProgressDialog.dismiss();

                            } else {
                                FengSweetDialog.showError(FriendsTopicActivity.this, bean.getMessage());
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Same flow as sendMsg, but it posts a reply against the comment id in SendId and records
     * toUser as the local comment's recipient.
     */
    private void ReplyMsg(final String content) {
        mProgressDialog.show();
        if (!"".equals(content)) {
            String url = "https://www.community.example//api/lock/comments";
            OkGo.post(url)//
                    .tag(this)//
                    .params("commentsId", SendId)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", content)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ReplyBean bean = new Gson().fromJson(s, ReplyBean.class);
                            int code = bean.getCode();
                            if (code == 200) {
                                FriendsBean.DataBean.ListBean.CommentssBean comment = new FriendsBean.DataBean.ListBean.CommentssBean();
                                comment.setContent(content);
                                comment.setFromName(CachePreferences.getUserInfo().getName());
                                comment.setToName(toUser);
                                comment.setCommentsId(bean.getData().getCommentsId());

                                mFriendsGroupData.get(commentPosition).getCommentss().add(comment);
                                friendsAdapter.notifyDataSetChanged();

                                mProgressDialog.dismiss();

                            } else {
                                FengSweetDialog.showError(FriendsTopicActivity.this, bean.getMessage());
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 1002 carries a serializable gift list under "list" and a post index
        // under "index", which defaults to 0; the list replaces that post's gifts.
        if (resultCode == 1002) {
            if (data != null) {
                List<FriendsBean.DataBean.ListBean.GiftBean> list = (List<FriendsBean.DataBean.ListBean.GiftBean>) data.getSerializableExtra("list");
                int index = data.getIntExtra("index", 0);
                mFriendsGroupData.get(index).setGift(list);
                friendsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created on the main thread as this activity is constructed and handed to FriendsAdapter in
     * initView. Only HANDLER_FLAG_SHOW_EDITTEXT is acted on, and other message codes are ignored.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // comment request from the adapter
                case Constants.HANDLER_FLAG_SHOW_EDITTEXT: {
                    onComment(msg);
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registration in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
