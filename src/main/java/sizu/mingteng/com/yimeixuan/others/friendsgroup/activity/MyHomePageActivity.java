/*
 * Shows the signed-in user's own home page: a profile header, a background image, an editable
 * signature and a paged list of the user's topics. onCreate binds the views, reads the cached
 * token, sets up the toolbar, the pull-to-refresh layout and the list, then requests the profile,
 * whose response fills mList with its opening topics. Pull-up loading then fetches later pages
 * using mUserId and mCurrentPage. Tapping the signature swaps the text view for an edit box that
 * onBtnOkClick posts to the server. Tapping the background opens a dialog and then a single-photo
 * picker, whose result is uploaded and then shown from the local file.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.KKTopic;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.AlterPersonalSignMsg;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.PersonalDetail;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.PersonalSight;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.ReplaceBackGroundDialog;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.FriendsGroupMySightsAdapter;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.PersonTopicAdapter;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.showimge.view.ImageBrowseActivity;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class MyHomePageActivity extends BaseActivity {

    @BindView(R.id.toolbar_personal_detail)
    Toolbar toolbarPersonalDetail;
    @BindView(R.id.iv_user_head)
    SimpleDraweeView ivUserHead;
    @BindView(R.id.txt_myname)
    TextView tvNickName;
    @BindView(R.id.tv_personal_sign)
    TextView tvPersonalSign;
    @BindView(R.id.et_personal_sign)
    EditText etPersonalSign;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.refresh_layout_personal_detail)
    TwinklingRefreshLayout refreshLayoutPersonalDetail;
    @BindView(R.id.rv_personal_sight_personal_detail)
    RecyclerView rvMySightPersonalDetail;
    @BindView(R.id.txt_liulan_liang)
    TextView txtLiulanLiang;

    /**
     * Next page number sent by load-more. It is reset to 2 on every successful profile load
     * because the profile response already supplies the opening list. For example, after a refresh
     * it is 2; one successful load-more requests page 2 and leaves it at 3.
     */
    private int mCurrentPage;
    private FriendsGroupMySightsAdapter mPersonalSightsAdapter;
    private List<PersonalSight> mySights = new ArrayList<>();
    /**
     * Backing rows for mTopicAdapter. They are replaced on a successful refresh and appended to on
     * each successful load-more.
     */
    private List<KKTopic> mList = new ArrayList<>();
    private PersonTopicAdapter mTopicAdapter;
    /**
     * Set from the profile response in setUserInfo and sent by requestMoreSights, so it stays 0
     * until the first profile load succeeds.
     */
    private int mUserId;
    private final int REFRESH = 1;

    /**
     * Last background dialog shown. It stays null until the background is tapped, and is dismissed
     * after the picker returns and in onStart.
     */
    private ReplaceBackGroundDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_detail);
        // Binding must come before init, because init configures the bound views.
        ButterKnife.bind(this);
        init();
        mySights.clear();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again when the user comes back from the picker or camera activity, so a
        // background dialog still open is closed here.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    private void init() {
        // mToken is inherited. It is filled here before requestMyPersonalDetailData and
        // onBtnOkClick send it.
        mToken = CachePreferences.getUserInfo().getToken();
        initView();
    }

    private void initView() {
        setToolbar();
        setRefreshLayout();
        setRecyclerView();
    }

    private void initData() {
        // Shared by the first load and by pull-to-refresh; the page counter is reset again once
        // the response succeeds.
        mCurrentPage = 2;
        requestMyPersonalDetailData(REFRESH);
    }


    private void setRecyclerView() {
        rvMySightPersonalDetail.setLayoutManager(new LinearLayoutManager(this));
        rvMySightPersonalDetail.setNestedScrollingEnabled(false);
        mPersonalSightsAdapter = new FriendsGroupMySightsAdapter(this, mySights);
        mTopicAdapter = new PersonTopicAdapter(this,true);
        mTopicAdapter.setToken(CachePreferences.getUserInfo().getToken());
        // mList is handed to the topic adapter here; the request callbacks change mList and then
        // notify this adapter.
        mTopicAdapter.setList(mList);
        rvMySightPersonalDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Only the topic adapter is attached, so the rows come from mList.
        rvMySightPersonalDetail.setAdapter(mTopicAdapter);
    }

    private void setRefreshLayout() {
        refreshLayoutPersonalDetail.setHeaderView(new SinaRefreshView(this));
        refreshLayoutPersonalDetail.setBottomView(new LoadingView(this));
        // With auto load-more on, reaching the bottom calls onLoadMore without the user having to
        // pull.
        refreshLayoutPersonalDetail.setAutoLoadMore(true);
        refreshLayoutPersonalDetail.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the same path as the first load.
                mySights.clear();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestMoreSights();
            }
        });
    }

    /**
     * 获取我的个人主页里的信息
     *
     * @param action 动作类型
     */
    private void requestMyPersonalDetailData(final int action) {
        // Cancels any request tagged with this activity, such as a pending load-more or background
        // upload, so that an older callback cannot land after this refresh.
        OkGo.getInstance().cancelTag(this);
        FriendsGroup.requestMyPersonalDetailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                PersonalDetail personalDetail = new Gson().fromJson(s, PersonalDetail.class);
                // Only code 200 changes the screen; any other code just stops both indicators.
                if (personalDetail.getCode() == 200) {

                    // Old rows are removed and notified first, so that the insert range starting
                    // at 0 matches what the adapter then holds.
                    mList.clear();
                    mCurrentPage = 2;
                    mTopicAdapter.notifyDataSetChanged();

                    PersonalDetail.Data data = personalDetail.getData();
                    setUserInfo(data);
                    // The adapter gets the user's avatar URL, name and level for drawing its rows;
                    // the avatar URL is the image base URL followed by the returned path.
                    mTopicAdapter.setUserImgUrl(HttpUrl.getImag_Url()+data.getUser().getImg());
                    mTopicAdapter.setName(data.getUser().getName());
                    mTopicAdapter.setLevel(data.getUser().getUserLevel());

                    mList.addAll(data.getTopicPage().getList());
                    // If the response carries 10 topics, rows 0 to 9 are reported as inserted.
                    mTopicAdapter.notifyItemRangeInserted(0,mList.size());

                    refreshLayoutPersonalDetail.finishRefreshing();

                } else {
                    refreshLayoutPersonalDetail.finishLoadmore();
                    refreshLayoutPersonalDetail.finishRefreshing();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(MyHomePageActivity.this, e);
                refreshLayoutPersonalDetail.finishRefreshing();
                refreshLayoutPersonalDetail.finishLoadmore();
            }
        }, mToken);
    }

    private void setUserInfo(PersonalDetail.Data data) {
        final PersonalDetail.Data.User user = data.getUser();
        // The header uses getImg, prefixed with the image base URL.
        String head = plusUrl(user.getImg());
        String sex = user.getSex();
        final String personalSign = user.getAutograph();
        final String name = user.getName();
        txtLiulanLiang.setText(user.getViewCount() + "");
        // Stored for requestMoreSights, which pages by user id rather than by token.
        mUserId = user.getUserId();
        ivUserHead.setImageURI(head);
        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // headimg holds a single URL for each tap. It is filled with getImgz, passed with
                // start index 0, then cleared so that repeated taps do not pile up entries.
                headimg.add(user.getImgz());
                ImageBrowseActivity.startActivity(MyHomePageActivity.this,headimg,0);
                headimg.clear();
            }
        });
        // 背景图片
        mBgImg.setImageURI(Uri.parse(HttpUrl.getImag_Url()+user.getBackground()));

        tvNickName.setText(name);
        tvPersonalSign.setText(personalSign);
        // An empty signature shows the placeholder text, which onPersonalSignClick checks for by
        // exact match.
        if(tvPersonalSign.getText().length() == 0) {
            tvPersonalSign.setText("点击设置签名");
        }
    }

    private void requestMoreSights() {
        // Also cancels any in-flight request tagged with this activity, including a refresh.
        OkGo.getInstance().cancelTag(this);
        FriendsGroup.requestMorePersonalSights(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                PersonalDetail personalDetail = new Gson().fromJson(s, PersonalDetail.class);
                int code = personalDetail.getCode();
                if (code == 200) {
                    PersonalDetail.Data data = personalDetail.getData();
                    // Load-more responses carry their rows in data.getList(), not in
                    // getTopicPage().
                    mList.addAll(data.getList());
                    mTopicAdapter.notifyDataSetChanged();
                    // The page advances only on success, so a failed page is asked for again on
                    // the next load-more.
                    mCurrentPage++;
                } else if (code == 500) {
                    Toast.makeText(MyHomePageActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                refreshLayoutPersonalDetail.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(MyHomePageActivity.this, e);
                refreshLayoutPersonalDetail.finishLoadmore();
            }
        }, mUserId, mCurrentPage);
    }

    private String plusUrl(String url){
        return HttpUrl.getImag_Url() + url;
    }

    @OnClick(R.id.tv_personal_sign)
    public void onPersonalSignClick() {
        // The placeholder is never copied into the edit box; a real signature is, so the user
        // edits it in place.
        if(!"点击设置签名".equals(tvPersonalSign.getText().toString())){
            etPersonalSign.setText(tvPersonalSign.getText().toString());
        }
        // INVISIBLE keeps the text view's space in the layout while the edit box and the button
        // are shown.
        tvPersonalSign.setVisibility(View.INVISIBLE);
        etPersonalSign.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_ok)
    public void onBtnOkClick() {

        // Captured before the request, so the callback shows exactly the text that was sent.
        final String content = etPersonalSign.getText().toString();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        FriendsGroup.alterPersonalSign(this,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AlterPersonalSignMsg alterPersonalSignMsg = new Gson().fromJson(s, AlterPersonalSignMsg.class);
                // On failure the edit box and button stay visible with the typed text, so the user
                // can retry.
                if (alterPersonalSignMsg.getCode() == 200) {
                    etPersonalSign.setVisibility(View.INVISIBLE);
                    btnOk.setVisibility(View.INVISIBLE);
                    tvPersonalSign.setText(content);
                    tvPersonalSign.setVisibility(View.VISIBLE);
                }else{
                    Toast.makeText(MyHomePageActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }

                // Runs after either outcome; saving an empty signature brings back the
                // placeholder.
                if(tvPersonalSign.getText().length() == 0) {
                    tvPersonalSign.setText("点击设置签名");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(MyHomePageActivity.this, e);
                refreshLayoutPersonalDetail.finishRefreshing();
                refreshLayoutPersonalDetail.finishLoadmore();
            }
        },mToken,content);
    }

    @BindView(R.id.bg_img)
    SimpleDraweeView mBgImg;
    /**
     * Scratch list reused by the avatar click handler in setUserInfo.
     */
    private ArrayList<String> headimg = new ArrayList<>();
    @OnClick({R.id.bg_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_img:
                // Kept in a field so that the picker callback and onStart can dismiss it.
                dialog = new ReplaceBackGroundDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //配置功能
                        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
                        functionConfigBuilder.setEnableCamera(true)
                                .setEnablePreview(true)
                                .setEnableEdit(true)
                                .setEnableRotate(true)
                                .setEnableCrop(true);
                        FunctionConfig functionConfig = functionConfigBuilder.build();
                        // Opens a single-photo picker with camera, preview, edit, rotate and crop
                        // turned on, using request code 1000; its result goes to
                        // mOnHanlderResultCallback.
                        GalleryFinal.openGallerySingle(1000, functionConfig, mOnHanlderResultCallback);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Path of the last picked photo, read by the upload success handler to show the local file.
     */
    private String filePath;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result does nothing, and the dialog stays open.
            if (null != resultList && resultList.size() > 0) {
                filePath = resultList.get(0).getPhotoPath();
                uploadBackImg(new File(resultList.get(0).getPhotoPath()));
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            if(dialog!=null){
                dialog.dismiss();
            }
        }
    };

    private void uploadBackImg(File file) {
        // If the file is missing, nothing is sent and no message is shown.
        if(file!=null&&file.exists()){
            // The upload is tagged with this activity, so a later cancelTag(this) from a refresh
            // or load-more also cancels it. Token and file are sent as request params.
            PostRequest post = (PostRequest) OkGo.post("https://www.api-host.example//api/lock/setBackground")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("file", file);

            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Any code other than 200 shows a failure toast and leaves the old background
                    // in place.
                    if (new Gson().fromJson(s, PingBiBean.class).getCode() != 200) {
                        Toast.makeText(MyHomePageActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ImageLoader.getInstance().displayImage("file://" + filePath, mBgImg);
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    OkGoExceptionCheck.checkExceptionShowToast(MyHomePageActivity.this, e);
                }
            });
        }
    }

    private void setToolbar() {
        toolbarPersonalDetail.setTitle("");
        setSupportActionBar(toolbarPersonalDetail);
        // getSupportActionBar can return null, hence the check before enabling the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarPersonalDetail.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
