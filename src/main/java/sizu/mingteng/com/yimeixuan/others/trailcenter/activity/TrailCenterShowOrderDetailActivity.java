/*
 * Shows one trial-center post in detail: it reads a sid from the launching intent, requests that
 * post from the server and fills the header views and three lists (images, praise avatars,
 * comments). The three lists are created once in init and handed to their adapters in
 * setRecyclerView. After that they are only changed in place and followed by notifyDataSetChanged.
 * Because the success callback appends rather than replaces, every reload (pull-to-refresh or a
 * posted comment) runs clearData before initData. Both request callbacks end by calling
 * finishRefreshing. A comment is sent with the token, the sid and the text, and a code-200 reply
 * reloads the whole post.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterComment;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderDetail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterShowOrderDetailCommentAdapter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterShowOrderDetailImgDetailAdapter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterShowOrderDetailPraiseHeadAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 试用中心——晒单详情的Activity
 */

public class TrailCenterShowOrderDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_show_order_detail)
    Toolbar toolbarShowOrderDetail;
    @BindView(R.id.iv_master_head)
    SimpleDraweeView ivMasterHead;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_order_time)
    TextView tvShowOrderTime;
    @BindView(R.id.rv_img_detail)
    RecyclerView rvImgDetail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.rv_praise_head)
    RecyclerView rvPraiseHead;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.refresh_layout_show_order_detail)
    TwinklingRefreshLayout refreshLayoutShowOrderDetail;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Created once in setRecyclerView and never replaced; clearData and the detail success
     * callback notify them after changing the lists.
     */
    private TrailCenterShowOrderDetailImgDetailAdapter mImgDetailAdapter;
    private TrailCenterShowOrderDetailPraiseHeadAdapter mPraiseHeadAdapter;
    private TrailCenterShowOrderDetailCommentAdapter mCommentAdapter;
    /**
     * Created in init and never reassigned; they are filled only by appending server data and
     * emptied only by clearData.
     */
    private List<String> mImgDetails;
    private List<String> mPraiseHeads;
    private List<TrailCenterShowOrderDetail.Data.Comment> mComments;
    //晒单Sid
    private int mSid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_show_order_detail);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    /**
     * Order matters: the lists must exist before initView passes them to the adapters, and the
     * token and sid must be read before initData sends the request that uses them.
     */
    private void init() {
        mImgDetails = new ArrayList<>();
        mPraiseHeads = new ArrayList<>();
        mComments = new ArrayList<>();
        // Taken from the cached user info; in this class it is sent only with the comment request.
        mToken = CachePreferences.getUserInfo().getToken();
        mSid = getIntent().getIntExtra("SID", 0);
        initView();
        initData();
    }

    private void initView() {
        // Must run before the setup methods below, because they use the @BindView fields, which
        // are null until bound.
        ButterKnife.bind(this);
        setToolbar();
        setRefreshLayout();
        setRecyclerView();
    }

    /**
     * 设置Toolbar
     */
    private void setToolbar() {
        // Clearing the title before setSupportActionBar leaves the toolbar with no text title;
        // clicks on the navigation icon arrive in onOptionsItemSelected.
        toolbarShowOrderDetail.setTitle("");
        setSupportActionBar(toolbarShowOrderDetail);
        toolbarShowOrderDetail.setNavigationIcon(R.mipmap.black_back);
    }

    /**
     * 设置toolbar的导航按钮的点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon is reported as android.R.id.home, so only that item closes the
        // screen; every item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置下拉刷新的组建
     */
    private void setRefreshLayout() {
        refreshLayoutShowOrderDetail.setHeaderView(new SinaRefreshView(this));
        // A refresh empties the lists first, since the success callback adds to whatever the lists
        // already hold.
        refreshLayoutShowOrderDetail.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                clearData();
                initData();
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvImgDetail.setLayoutManager(linearLayoutManager);
        // The image and comment lists do not take part in nested scrolling themselves.
        rvImgDetail.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(linearLayoutManager2);
        rvComment.setNestedScrollingEnabled(false);
        // Praise avatars are laid out as one horizontal row.
        rvPraiseHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mImgDetailAdapter = new TrailCenterShowOrderDetailImgDetailAdapter(mImgDetails);
        mPraiseHeadAdapter = new TrailCenterShowOrderDetailPraiseHeadAdapter(mPraiseHeads);
        mCommentAdapter = new TrailCenterShowOrderDetailCommentAdapter(mComments);
        rvImgDetail.setAdapter(mImgDetailAdapter);
        rvPraiseHead.setAdapter(mPraiseHeadAdapter);
        rvComment.setAdapter(mCommentAdapter);
    }

    /**
     * Single entry point for loading, called from init, from pull-to-refresh and after a comment
     * is posted successfully.
     */
    private void initData() {
        requestShowOrderDetailData();
    }

    /**
     * 晒单详情的网络请求
     */
    private void requestShowOrderDetailData() {
        TrailCenter.requestShowOrderDetailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("试用中心晒单详情：" + s);
                TrailCenterShowOrderDetail showOrderDetail = new Gson().fromJson(s, TrailCenterShowOrderDetail.class);
                int code = showOrderDetail.getCode();
                // Only a code of 200 updates the views; any other code leaves the lists as they
                // are (empty after a reload) but still stops the spinner below.
                if (code == 200) {
                    TrailCenterShowOrderDetail.Data data = showOrderDetail.getData();
                    List<TrailCenterShowOrderDetail.Data.Infor> infoList = data.getInfor();
                    // Only the first entry of the infor list is shown.
                    TrailCenterShowOrderDetail.Data.Infor info = infoList.get(0);
                    List<String> imgDetails = info.getImgs();
                    List<String> praiseHeads = info.getHead();
                    List<TrailCenterShowOrderDetail.Data.Comment> comments = data.getComment();
                    // The avatar URL is the image base URL with the relative path appended, with
                    // no separator added between them.
                    String masterHead = HttpUrl.getImag_Url() + info.getHeadUrl();
                    String masterName = info.getName();
                    String showOrderTime = info.getTime();
                    String title = info.getProductName();
                    String content = info.getInfor();
                    // For example, a dz of 12 gives "12人赞过" and a comment count of 3 gives
                    // "评论(3)".
                    String praiseNum = info.getDz() + "人赞过";
                    String commentNum = "评论(" + data.getCommentNumber() + ")";
                    ivMasterHead.setImageURI(masterHead);
                    tvMasterName.setText(masterName);
                    tvShowOrderTime.setText(showOrderTime);
                    tvTitle.setText(title);
                    tvContent.setText(content);
                    tvPraiseNum.setText(praiseNum);
                    tvCommentNum.setText(commentNum);
                    // Appends to the shared lists, which is why every reload path clears them
                    // first.
                    mImgDetails.addAll(imgDetails);
                    mPraiseHeads.addAll(praiseHeads);
                    mComments.addAll(comments);
                    mImgDetailAdapter.notifyDataSetChanged();
                    mPraiseHeadAdapter.notifyDataSetChanged();
                    mCommentAdapter.notifyDataSetChanged();
                }
                // Runs whatever the code is, so the pull-to-refresh header is stopped on every
                // reply that parses.
                refreshLayoutShowOrderDetail.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.e("试用中心晒单详情异常：" + e);
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterShowOrderDetailActivity.this, e);
                refreshLayoutShowOrderDetail.finishRefreshing();
            }
        }, mSid);
    }

    /**
     * Empties all three lists and notifies at once, so the lists show nothing until the new reply
     * arrives.
     */
    private void clearData() {
        mImgDetails.clear();
        mPraiseHeads.clear();
        mComments.clear();
        mImgDetailAdapter.notifyDataSetChanged();
        mPraiseHeadAdapter.notifyDataSetChanged();
        mCommentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_send)
    public void onClick() {
        String content = etComment.getText().toString();
        // Only a zero-length string is rejected; the text is not trimmed, so whitespace alone is
        // sent.
        if (content.length() > 0) {
            comment(content);
        } else {
            Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    private void comment(String content) {
        TrailCenter.comment(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("试用中心晒单详情评论数据：" + s);
                TrailCenterComment comment = new Gson().fromJson(s, TrailCenterComment.class);
                // On success the post is reloaded, so the new comment and the comment count come
                // from the server, and the input box is cleared.
                if (comment.getCode() == 200) {
                    clearData();
                    initData();
                    etComment.setText("");
                }
                // The server's message is shown as a toast for every parsed reply, whether or not
                // the code is 200.
                String msg = comment.getMessage();
                Toast.makeText(TrailCenterShowOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.e("试用中心晒单详情评论异常：" + e);
                // On a network error the typed text stays in the input box.
                OkGoExceptionCheck.checkExceptionShowToast(TrailCenterShowOrderDetailActivity.this, e);
            }
        }, mToken, mSid, content);
    }
}
