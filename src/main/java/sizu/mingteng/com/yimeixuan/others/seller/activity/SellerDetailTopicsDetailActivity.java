/*
 * Shows one topic, identified by the "tId" int extra, and lets the user like it, comment or reply,
 * give a gift, share it, report it or block its author. getSellerDetailTopicsDetailData fetches
 * the topic, stores it in bean and resets SendId, toUser and userId, then setData fills the
 * header, likers strip, gift text, comment list and picture area. onComment chooses the target of
 * the next comment through SendId and toUser, and onClick sends it to sendMsg or ReplyMsg. A
 * successful comment or reply, a gift result or a DeleteMsgEvent triggers a new fetch. onCreate
 * has to bind the views, inflate the picture stub and create the adapter before the first fetch
 * result arrives.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.FriendsBean;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailTopicsDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.GivingGiftsListActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.PersonalHomePageActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.DeleteMsgEvent;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.ReplyBean;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.CommentPopupWindows;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.Constants;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.DetailsCommentLinearLayout;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.others.seller.viewholder.ZanImgholder;
import sizu.mingteng.com.yimeixuan.showimge.view.ImageBrowseActivity;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class SellerDetailTopicsDetailActivity extends BaseActivity implements View.OnClickListener {

    //标题
    @BindView(R.id.topics_detail_toolbar)
    Toolbar topicsDetailToolbar;
    //举报和屏蔽
    @BindView(R.id.iv_utils)
    ImageView ivUtils;
    //评论和分享
    @BindView(R.id.btn_comment)
    ImageView btnComment;
    //点赞
    @BindView(R.id.btn_zan)
    ImageView btnZan;
    //用户头像
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    //用户名称
    @BindView(R.id.tv_name)
    TextView tvName;
    //用户等级
    @BindView(R.id.tv_leve)
    TextView tvLeve;
    //赠送的礼物
    @BindView(R.id.tv_gifts)
    TextView tvGifts;
    //内容
    @BindView(R.id.tv_content)
    TextView tvContent;
    //时间
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    //是否弹出
    private boolean ispop;
    //送礼物和用户赞的列表
    @BindView(R.id.layout_zans)
    LinearLayout layoutZans;
    //评论item
    @BindView(R.id.layout_comment)
    DetailsCommentLinearLayout layoutComment;
    //查看所有评论
    @BindView(R.id.tv_comment_see_all)
    TextView tvCommentSeeAll;

    @BindView(R.id.textView9)
    TextView textView9;
    //礼物的分割线
    @BindView(R.id.view_gift)
    View viewGift;


    @BindView(R.id.friends_detail_smallrv)
    EasyRecyclerView smallrv;

    @BindView(R.id.view_gift_comment)
    View viewGiftComment;

    @BindView(R.id.ll_pyq_item)
    LinearLayout llPyqItem;

    @BindView(R.id.ll_gift)
    LinearLayout llGift;

    /**
     * Single-picture grid and multi-picture view, both taken from the inflated stub layout; they
     * stay null until initToolbar runs.
     */
    public NineGridView viewStubIvPic;
    public MultiImageView viewStubMiv;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Holds the topic's "statis" entries shown as avatars; it is cleared and refilled on every
     * successful fetch, and a successful like appends one entry locally.
     */
    private RecyclerArrayAdapter<SellerDetailTopicsDetailInfo.DataBean.StatisBean> adapter;


    //progressDialog
    private ProgressDialog mProgressDialog;

    /**
     * Menu with share, gift and comment entries, opened from btn_comment and handled by
     * onClickListener.
     */
    private CommentPopupWindows popupWindow;

    private EditText etInput;
    /**
     * Id sent with the next comment: the topic id after a fetch or from the menu's comment entry,
     * or the COMMENTS_ID carried by a handler message from layoutComment.
     */
    private  int SendId;
    private LinearLayout layoutInput;
    private TextView tvSend;

    private InputMethodManager inputMethodManager;
    /**
     * Null means the next send is a comment on the topic (sendMsg); non-null means a reply
     * (ReplyMsg), and the name also appears in the input hint.
     */
    private String toUser;
    private Action mShareAction;

    /**
     * Report/block popup, created lazily on the first iv_utils tap by initPopWindow.
     */
    private PopupWindow utilpopupWindow;
    private TextView Jubao;
    private TextView Pingbi;
    /**
     * Author id from the last fetch, sent as "userId" when blocking.
     */
    private int userId;

    /**
     * Data from the last successful fetch; it is null until then, which is why the like and
     * comment buttons check it first.
     */
    private SellerDetailTopicsDetailInfo.DataBean bean;

    private int tId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_detatil_topics_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));

        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(),true);
        // Registering twice throws in EventBus, so the check keeps a second registration of the
        // same instance harmless.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // getExtras() must not be null here; a missing "tId" key gives 0 from getInt.
        tId = this.getIntent().getExtras().getInt("tId");
        // initToolbar also inflates the picture stub and hands myHandler to layoutComment, so it
        // must run before any setData call.
        initToolbar();

        initKeyBoard();
        initRecyclerView();

        // The dialog must exist before sendMsg or ReplyMsg can show it.
        setProgressDialog();
        getSellerDetailTopicsDetailData();
    }

    /**
     * Runs on the main thread, so the refetch and the view updates it triggers stay on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMsgEvent msg){
        getSellerDetailTopicsDetailData();
    }



    /**
     * 支持点赞的图片
     */
    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout makes the liker avatars a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        smallrv.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerArrayAdapter<SellerDetailTopicsDetailInfo.DataBean.StatisBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ZanImgholder(parent);
            }
        };
        // setAdapterWithProgress shows the list's progress view until the adapter receives data.
        smallrv.setAdapterWithProgress(adapter);
        // Tapping an avatar opens that user's home page with their id and "type" false.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(SellerDetailTopicsDetailActivity.this,PersonalHomePageActivity.class);
                SellerDetailTopicsDetailInfo.DataBean.StatisBean bean = adapter.getItem(position);
                intent.putExtra("id",bean.getUserId());
                intent.putExtra("type",false);
                startActivity(intent);
            }
        });
    }



    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在加载，请稍等...");
    }

    /**
     * Sets up the input box from a message bundle: the TO_USER string goes into toUser, and
     * COMMENTS_ID goes into SendId, which is 0 if the key is absent. A bundle without TO_USER
     * makes the next send a topic comment with the default hint. A bundle with a name N makes it a
     * reply, hinted as "回复" followed by N.
     */
    private void onComment(Message msg) {
        Bundle data = msg.getData();
        toUser = data.getString("TO_USER");

        SendId = data.getInt("COMMENTS_ID");

        layoutInput.setVisibility(View.VISIBLE);
        // Focusable-in-touch-mode has to be set before requestFocus, or the EditText may not take
        // focus and the keyboard would have nothing to attach to.
        etInput.setFocusableInTouchMode(true);
        etInput.setFocusable(true);
        etInput.requestFocus();
        String hint = "回复";
        if (toUser == null) {
            hint = "评论点什么......";
        } else {
            hint = hint + toUser;
        }
        etInput.setHint(hint);
        SoftKeyBoardUtil.showSoftKeyBoard(etInput);
    }

    /**
     * 回复输入框
     */
    private void initKeyBoard() {
        etInput = (EditText) findViewById(R.id.et_input);
        layoutInput = (LinearLayout) findViewById(R.id.layout_input);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
    }
    /**
     * Receives messages that layoutComment posts when a comment is tapped; only
     * HANDLER_FLAG_SHOW_EDITTEXT is acted on, and any other "what" is ignored.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case Constants.HANDLER_FLAG_SHOW_EDITTEXT:
                    onComment(msg);
                    break;
            }
        }
    };
    /**
     * 设置标题
     */
    private void initToolbar(){
        // An empty title hides the default activity label on the toolbar.
        topicsDetailToolbar.setTitle("");
        setSupportActionBar(topicsDetailToolbar);
        topicsDetailToolbar.setNavigationIcon(R.mipmap.black_back);
        topicsDetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A ViewStub can be inflated once, because inflate removes it from its parent, so this is
        // the only place it happens; both picture views are looked up right after.
        viewStub.setLayoutResource(R.layout.view_stub_picture);
        viewStub.inflate();
        viewStubMiv = (MultiImageView) findViewById(R.id.miv_picture);
        viewStubIvPic = (NineGridView) findViewById(R.id.ngl_images);

        // Created with the application context; its clicks come back through onClickListener.
        popupWindow = new CommentPopupWindows(this.getApplicationContext());
        popupWindow.setPopupwindowClickListener(onClickListener);

        mShareAction = new Action(this);




        // Gives the comment list a way to open the input box, which happens through onComment on
        // the main thread.
        layoutComment.setHandler(myHandler);
    }


    /**
     * Menu actions run only after btn_comment passed its bean check, so bean is non-null inside
     * this listener.
     */
    private CommentPopupWindows.PopupwindowClickListener onClickListener = new CommentPopupWindows.PopupwindowClickListener() {
        @Override
        public void onClick(int id) {

            switch (id) {
                case R.id.pop_win_layout_share:
                    // A null user code counts as not logged in, and sharing stops with a toast.
                    String code = CachePreferences.getUserInfo().getCode();
                    if (code == null) {
                        Toast.makeText(SellerDetailTopicsDetailActivity.this.getApplicationContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The first full-size image is shared, or an empty path when the topic has
                        // no images.
                        String shareImg = (bean.getImgs() != null && bean.getImgs().size() > 0) ? bean.getImgs().get(0) : "";
                        mShareAction.setData("美蕉要送一个亿", "美蕉、这个店买多少送多少！", HttpUrl.getImag_Url() + shareImg, "http://www.app-server.example//api/lock/ck?code=" +code+"&tId="+bean.getTopicId());
                        mShareAction.open();
                    }
                    break;

                case R.id.pop_win_layout_gift:
                    // The request code is 1001, but onActivityResult checks only the result code
                    // 1002, which triggers a refresh.
                    Intent goGift = new Intent(SellerDetailTopicsDetailActivity.this.getApplicationContext(), GiftActivity.class);
                    goGift.putExtra("TID", bean.getTopicId());
                    startActivityForResult(goGift, 1001);
                    break;
                case R.id.pop_win_layout_comment:
                    // Builds the same kind of message that layoutComment sends, but without
                    // TO_USER, so onComment sets toUser to null and SendId to the topic id. It is
                    // called directly instead of through myHandler.
                    inputMethodManager.showSoftInput(etInput, 0);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("COMMENTS_ID",bean.getTopicId());
                    message.what = Constants.HANDLER_FLAG_SHOW_EDITTEXT;
                    message.setData(bundle);
                    onComment(message);
                    break;
            }


        }
    };

    /**
     * 取得全部数据
     */
    private void getSellerDetailTopicsDetailData(){
        // Fetches the topic with the user token, tagged with this activity so the request can be
        // cancelled by tag; with FIRST_CACHE_THEN_REQUEST a cached copy under the fixed key can be
        // used before the network result.
        OkGo.get("https://www.app-server.example//api/lock/getLockV2?tId="+tId)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("getSellerDetailTopicsDetailData")
                .params("token", CachePreferences.getUserInfo().getToken())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        SellerDetailTopicsDetailInfo info = new Gson().fromJson(s,SellerDetailTopicsDetailInfo.class);
                        // Responses with any code other than 200 change nothing on screen and show
                        // no message.
                        if(info.getCode()==200){
                            bean = info.getData();
                            // Resetting SendId and toUser drops any pending reply target, so after
                            // a refresh the next send goes to the topic itself.
                            SendId = info.getData().getTopicId();
                            toUser = null;
                            userId = info.getData().getUserId();
                            // Clearing before addAll keeps repeated fetches from duplicating
                            // avatars.
                            adapter.clear();
                            adapter.addAll(info.getData().getStatis());

                            setData(info.getData());

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(SellerDetailTopicsDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 设置页面数据
     */
    private void setData(SellerDetailTopicsDetailInfo.DataBean data) {
        tvName.setText(data.getName());
        // Concatenating with "" turns the time into text whatever its type.
        tvTestTime.setText("" +data.getTime());
        tvContent.setText(data.getInfor());
        // The level is prefixed with "LV"; a level of 3 displays as "LV3".
        tvLeve.setText("LV" + data.getUserLevel());

        if (data.isIsLike()) {
            btnZan.setImageResource(R.mipmap.qqzan_blue);
        } else {
            btnZan.setImageResource(R.mipmap.qqzan);
        }

        // A null avatar path shows a built-in placeholder; otherwise the image base URL is
        // prefixed to the path.
        if( data.getUrl()==null){
            ivPhoto.setImageResource(R.mipmap.mbanner);
        }else {
            ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url()+data.getUrl(),ivPhoto, ImageLoadUtil.getOptions2());
        }


        // The liker row and its divider are shown only for a non-empty list; a null or empty list
        // hides both.
        if(data.getStatis()!=null){


            if(data.getStatis().size()==0){
                llGift.setVisibility(View.GONE);
                viewGift.setVisibility(View.GONE);
            }else {
                llGift.setVisibility(View.VISIBLE);
                viewGift.setVisibility(View.VISIBLE);
            }
            // Removing the item animator stops the strip from animating each clear-and-refill.
            smallrv.setItemAnimator(null);
    }else{
            llGift.setVisibility(View.GONE);
            viewGift.setVisibility(View.GONE);
        }

        //送礼物列表
            if (data.getGift()==null || data.getGift().size() <= 0) {
            layoutZans.setVisibility(View.GONE);

            if (data.getCommentss() == null || data.getCommentss().size() <= 0) {
                layoutComment.setVisibility(View.GONE);
            }

        } else {
            layoutZans.setVisibility(View.VISIBLE);
            tvGifts.setText(getZansText(data.getGift()));
        }
        // This check decides the comment list's final visibility for both branches above.
        if (data.getCommentss() != null && data.getCommentss().size() > 0) {
           layoutComment.setVisibility(View.VISIBLE);
        } else {
            layoutComment.setVisibility(View.GONE);
            tvCommentSeeAll.setVisibility(View.GONE);
        }



        //用户评论列表
        if (data.getCommentss() != null) {
            // Passes the full range, so every comment is shown after a load.
            layoutComment.setCommentList(bean.getCommentss(), 0, data.getCommentss().size());
        }


        // The see-all toggle stays hidden after each load, whatever the comment count.
        tvCommentSeeAll.setVisibility(View.GONE);

        initPictureLayout(0,data);

    }
    //点击照片后的放大功能
    private void initPictureLayout(int dataIndex, SellerDetailTopicsDetailInfo.DataBean shuoShuo) {

        if(shuoShuo.getThumbnailz()!=null && shuoShuo.getThumbnailz().size()>0){
            if(shuoShuo.getThumbnailz().size() == 1){
                viewStubIvPic.setVisibility(View.VISIBLE);
                viewStubMiv.setVisibility(View.GONE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                List<String> imageDetails = shuoShuo.getThumbnailz();
                List<String> imageDetails1 = shuoShuo.getImgs();
                // The single grid item pairs the first thumbnail with the first full-size image,
                // so imgs must hold at least one entry here.
                if(imageDetails.size() == 1 && null != imageDetails){
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(imageDetails.get(0));
                    info.setBigImageUrl(imageDetails1.get(0));
                    imageInfo.add(info);
                    float w = shuoShuo.getSinglePicWidth();
                    float h = shuoShuo.getSinglePicHeight();

                    DisplayMetrics metrics = new DisplayMetrics();
                    // Real metrics include system bars, so widthPixels is the physical screen
                    // width.
                    this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    int width = metrics.widthPixels;
                    // Only the four listed widths set a single-image size; any other width keeps
                    // the grid's own default.
                    if(width == 720){
                        viewStubIvPic.setSingleImageSize(300);
                    }else if(width == 1080){
                        viewStubIvPic.setSingleImageSize(450);
                    }else if(width == 1440){
                        viewStubIvPic.setSingleImageSize(700);
                    }else if(width == 2160){
                        viewStubIvPic.setSingleImageSize(850);
                    }

                    // The aspect ratio comes from the server's width and height; for example 800
                    // by 400 gives 2.0.
                    viewStubIvPic.setSingleImageRatio(w/h);
                    viewStubIvPic.setAdapter(new NineGridViewClickAdapter(getApplicationContext(), imageInfo));
                }

                viewStubIvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single picture always opens the browser at index 0; the cast works
                        // because Gson builds List fields as ArrayList.
                        ImageBrowseActivity.startActivity(getApplicationContext(),
                                (ArrayList<String>) shuoShuo.getImgs(), 0);
                    }
                });
            }else{
                viewStubIvPic.setVisibility(View.GONE);
                viewStubMiv.setVisibility(View.VISIBLE);
                // The position is the index of this topic for the view's callbacks, and a detail
                // page always passes 0.
                viewStubMiv.setShuoShuoPosition(dataIndex);
                viewStubMiv.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int shuoPos) {
                        // The tapped thumbnail's position becomes the starting index in the
                        // full-size list, so thumbnails and imgs must line up one to one.
                        ImageBrowseActivity.startActivity(getApplicationContext(),
                                (ArrayList<String>) shuoShuo.getImgs(), position);
                    }
                });
                // The view receives its own copy of the thumbnail list rather than the bean's
                // list.
                List<String> list = new ArrayList<>();
                for(int i=0;i<shuoShuo.getThumbnailz().size();i++){
                    list.add(shuoShuo.getThumbnailz().get(i));
                }
                viewStubMiv.setList(list);

            }
        }

    }


    /**
     * 赞列表
     *
     * @param zans
     * @return
     */
    private String getZansText(List<SellerDetailTopicsDetailInfo.DataBean.GiftBean> zans) {
        // Joins one "name送了gift" phrase per entry with a full-width comma between entries; entries
        // A/X and B/Y give "A送了X，B送了Y", and an empty list gives "".
        StringBuilder zansText = new StringBuilder("");
        for (int i = 0; i < zans.size(); i++) {
            zansText.append(zans.get(i).getUserName() +"送了"+ zans.get(i).getGiftName());
            if (i + 1 < zans.size()) {
                zansText.append('，');
            }
        }
        return zansText.toString();
    }


    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.iv_utils, R.id.btn_comment, R.id.btn_zan,R.id.layout_zans,R.id.tv_comment_see_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_utils:
                // A second tap on iv_utils closes the popup, and the first tap creates it if
                // needed and drops it below the icon.
                if (ispop) {
                    utilpopupWindow.dismiss();
                    ispop = false;
                } else {
                    if (utilpopupWindow == null) {
                        initPopWindow();//初始化popwindow
                    }
                    utilpopupWindow.showAsDropDown(ivUtils);
                    ispop = true;
                }
                break;

            //点赞
            case R.id.btn_zan:
                if (bean == null) {
                    break;
                }
                String token = CachePreferences.getUserInfo().getToken();
                // Only an unliked topic sends a request; tapping an already liked topic does
                // nothing, because unliking is not offered.
                if(!bean.isIsLike()){
                    // A null token means not logged in, and no request is made.
                    if (token == null) {
                        Toast.makeText(this.getApplicationContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                    }else{

                        Home.praise(getApplicationContext(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise homeTopicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                if(homeTopicPraise.getCode()==200){
                                    // On success the user is added to the avatar strip locally
                                    // instead of refetching, and the row is made visible in case
                                    // it was hidden for an empty list.
                                    bean.setIsLike(true);
                                    btnZan.setImageResource(R.mipmap.qqzan_blue);

                                    List<SellerDetailTopicsDetailInfo.DataBean.StatisBean> talkLists = new ArrayList<>();

                                    SellerDetailTopicsDetailInfo.DataBean.StatisBean praise = new SellerDetailTopicsDetailInfo.DataBean.StatisBean();
                                    praise.setUserImg(CachePreferences.getUserInfo().getImg());
                                    praise.setUserId(CachePreferences.getUserInfo().getUserid());

                                    llGift.setVisibility(View.VISIBLE);
                                    adapter.add(praise);
                                    adapter.notifyDataSetChanged();
                                }else{
                                    // On a refusal the server's message is shown and the icon
                                    // returns to the unliked state.
                                    String message = homeTopicPraise.getMessage();
                                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT)
                                            .show();
                                    bean.setIsLike(false);
                                    btnZan.setImageResource(R.mipmap.qqzan);
                                }

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // The exception goes to a shared helper for the toast, and the
                                // like state is rolled back.
                                OkGoExceptionCheck.checkExceptionShowToast(getApplicationContext(),e);
                                bean.setIsLike(false);
                                btnZan.setImageResource(R.mipmap.qqzan);
                            }

                        },token, bean.getTopicId());

                    }
                }

                break;
            case R.id.btn_comment:
                if (bean == null) {
                    break;
                }
                // Opens the share/gift/comment menu to the left of the button only once data has
                // loaded.
                popupWindow.showLeft(view);
                break;
            case R.id.layout_zans:
                // Opens the full gift list for this topic.
                Intent intent = new Intent(SellerDetailTopicsDetailActivity.this,GivingGiftsListActivity.class);
                intent.putExtra("topicId",bean.getTopicId());
                startActivity(intent);
                break;
            case R.id.tv_comment_see_all:

                // isSeeAll2 alternates between the full comment list labelled "收起" and the first
                // 10 comments labelled "查看全部".
                if (bean.isSeeAll2()) {
                    layoutComment.setCommentList(bean.getCommentss(), 0, bean.getCommentss().size());
                    bean.setSeeAll2(false);
                    tvCommentSeeAll.setText("收起");
                } else {
                    layoutComment.setCommentList(bean.getCommentss(), 0, 10);
                    bean.setSeeAll2(true);
                    tvCommentSeeAll.setText("查看全部");
                }
                break;
        }
    }

    /**
     * 初始化popwindow
     */
    public void initPopWindow() {
        // Builds the report/block popup once; the first iv_utils tap calls this method.
        View popView = LayoutInflater.from(this).inflate(R.layout.pyq_details_gengduo, null);
        utilpopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);
        // A background drawable is set so that, with outside touch enabled, tapping outside
        // dismisses the popup.
        utilpopupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
        utilpopupWindow.setOutsideTouchable(true);
        // Keeps ispop in step when the popup closes by any route, not only by the iv_utils toggle.
        utilpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ispop = false;
            }
        });

        Jubao = (TextView) popView.findViewById(R.id.txt_jubao);
        Pingbi = (TextView) popView.findViewById(R.id.txt_pingbi);

        // Report closes the popup and opens the report screen with this topic's id as
        // "socialTopicId".
        Jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilpopupWindow.dismiss();
                Intent intent = new Intent(SellerDetailTopicsDetailActivity.this,ReportPyqActivity.class);
                intent.putExtra("socialTopicId",tId);
                startActivity(intent);
            }
        });

        // Block sends the author's userId with the user's token; on code 200 it navigates to
        // TwitterActivity. The server message is shown as a toast whether the block succeeded or
        // failed.
        Pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilpopupWindow.dismiss();

                OkGo.get("https://www.app-server.example//api/social/shieldUser")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("userId", userId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean info = new Gson().fromJson(s,PingBiBean.class);
                                utilpopupWindow.dismiss();
                                if (info.getCode() == 200) {
                                    startActivity(new Intent(SellerDetailTopicsDetailActivity.this,TwitterActivity.class));
                                }
                                Toast.makeText(SellerDetailTopicsDetailActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(SellerDetailTopicsDetailActivity.this, "网络异常");

                            }
                        });


            }
        });

    }

    /**
     * Posts a comment on the item in SendId; an empty trimmed message sends nothing. On success
     * the page is refetched instead of the comment being inserted, and the progress dialog is
     * dismissed on every outcome.
     */
    private void sendMsg(String msg) {
        if (!"".equals(msg)) {
            mProgressDialog.show();
            OkGo.post("https://www.app-server.example/api/topicComments/comments")
                    .tag(this)
                    .params("tId", SendId)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", msg)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ReplyBean bean = new Gson().fromJson(s, ReplyBean.class);

                            // The new comment id comes from the response's data, so a 200 response
                            // must carry a data object.
                            if (bean.getCode() == 200) {
                                FriendsBean.DataBean.ListBean.CommentssBean commentssBean = new FriendsBean.DataBean.ListBean.CommentssBean();
                                commentssBean.setContent(msg);
                                commentssBean.setFromName(CachePreferences.getUserInfo().getName());
                                commentssBean.setToName("");
                                commentssBean.setCommentsId(bean.getData().getCommentsId());
                                getSellerDetailTopicsDetailData();
                                mProgressDialog.dismiss();
                            } else {
                                FengSweetDialog.showError(SellerDetailTopicsDetailActivity.this, bean.getMessage());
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
     * Posts a reply to the comment whose id is in SendId, with the same empty-text rule, refresh
     * on success and dialog handling as sendMsg.
     */
    private void ReplyMsg(String msg) {
        if (!"".equals(msg)) {
            mProgressDialog.show();
            OkGo.post("https://www.app-server.example//api/lock/comments")
                    .tag(this)
                    .params("commentsId", SendId)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", msg)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ReplyBean bean = new Gson().fromJson(s, ReplyBean.class);

                            if (bean.getCode() == 200) {
                                FriendsBean.DataBean.ListBean.CommentssBean commentssBean = new FriendsBean.DataBean.ListBean.CommentssBean();
                                commentssBean.setContent(msg);
                                commentssBean.setFromName(CachePreferences.getUserInfo().getName());
                                commentssBean.setToName(toUser);
                                commentssBean.setCommentsId(bean.getData().getCommentsId());

                                mProgressDialog.dismiss();
                                // A successful refetch resets toUser to null, so a later send goes
                                // back to commenting on the topic.
                                getSellerDetailTopicsDetailData();
                            } else {
                                FengSweetDialog.showError(SellerDetailTopicsDetailActivity.this, bean.getMessage());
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
        // Any result code of 1002 with non-null data refreshes the topic, regardless of the
        // request code.
        if (resultCode == 1002 && data!=null) {
            //刷新动态
            getSellerDetailTopicsDetailData();
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_send:
                // Trimming means input made only of whitespace becomes "" and is not sent.
                String msg = etInput.getText().toString().trim();

                // A non-null toUser set by onComment makes this a reply; otherwise it is a topic
                // comment.
                if(toUser==null){
                    sendMsg(msg);
                }else{
                    ReplyMsg(msg);
                }
                // The keyboard is hidden and the field cleared even when nothing was sent.
                SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
                etInput.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this destroyed activity or delivers
        // DeleteMsgEvent to it.
        EventBus.getDefault().unregister(this);
    }
}
