/*
 * Shows one friends-group topic chosen by the TID extra: the author, text, time, images, praise
 * avatars and counts, then a paged comment list, and lets a logged-in user post a comment or share
 * the topic. The detail request fills the top section and the first comments. Pulling down clears
 * both lists and repeats that request, while automatic load-more appends further comment pages
 * counted by mCurrentPage. The adapters are built over the shared mImgs and mComments lists, so
 * each change edits those lists and then calls notifyDataSetChanged. A successfully posted comment
 * reloads the whole screen the same way a pull-down does.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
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
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.FriendsGroupDetail;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.FriendsGroupDetailComment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.FriendsGroupDetailCommentAdapter;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.FriendsGroupDetailImgDetailAdapter;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.FriendsGroupDetailPraiseHeadAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class FriendsTopicDetailActivity extends BaseActivity
{

    @BindView(R.id.toolbar_friends_group_detail)
    Toolbar toolbarFriendsGroupDetail;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rv_sight)
    RecyclerView rvSight;
    @BindView(R.id.iv_user_head_friends_group)
    SimpleDraweeView ivUserHeadFriendsGroup;
    @BindView(R.id.tv_user_name_friends_group)
    TextView tvUserNameFriendsGroup;
    @BindView(R.id.tv_content_friends_group)
    TextView tvContentFriendsGroup;
    @BindView(R.id.tv_time_friends_group)
    TextView tvTimeFriendsGroup;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.refresh_layout_show_order_detail)
    TwinklingRefreshLayout refreshLayoutShowOrderDetail;
    @BindView(R.id.rv_praise_head)
    RecyclerView rvPraiseHead;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Topic id from the TID intent extra, 0 when the extra is absent; it is sent with the detail,
     * load-more and comment requests and put into the share link.
     */
    private int mTid;
    /**
     * Next comment page to request; initData resets it to 2, and it rises by one only after a page
     * loads with code 200.
     */
    private int mCurrentPage;
    private FriendsGroupDetailImgDetailAdapter mFriendsGroupImgDetailAdapter;
    private FriendsGroupDetailCommentAdapter mFriendsGroupDetailCommentAdapter;
    /**
     * Backing list handed to the comment adapter; setComments and load-more append to it and
     * clearData empties it, so it has to be edited in place rather than replaced.
     */
    private List<FriendsGroupDetail.Data.Comments> mComments = new ArrayList<>();
    /**
     * Image URLs shown by the image adapter, filled from the first top entry of each detail
     * response.
     */
    private List<String> mImgs = new ArrayList<>();
    /**
     * Share helper created in init and used by the share icon's click handler.
     */
    private Action mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_group_deatal);
        ButterKnife.bind(this);

        init();
        // The comment list and refresh layout stay hidden until a detail response with code 200
        // makes them visible.
        rvComment.setVisibility(View.GONE);
        refreshLayoutShowOrderDetail.setVisibility(View.INVISIBLE);

        Log.e("FriendsGroupDeta: ", "refreshLayoutShowOrderDetail");
    }

    private void init()
    {
        mAction = new Action(this);
        mToken = CachePreferences.getUserInfo().getToken();
        mTid = getIntent().getIntExtra("TID", 0);

        // Views and adapters are set up before the first request so that the response callback has
        // adapters to notify.
        initView();
        initData();

    }

    private void initView()
    {
        setToolbar();
        setRefreshLayout();
        setRecyclerView();

    }

    private void setToolbar()
    {
        toolbarFriendsGroupDetail.setTitle("");
        setSupportActionBar(toolbarFriendsGroupDetail);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setRefreshLayout()
    {

        refreshLayoutShowOrderDetail.setHeaderView(new SinaRefreshView(this));
        refreshLayoutShowOrderDetail.setBottomView(new LoadingView(this));
        // Reaching the bottom starts load-more on its own, which calls requestMoreCommentData.
        refreshLayoutShowOrderDetail.setAutoLoadMore(true);
        refreshLayoutShowOrderDetail.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout)
            {
                // Both lists are emptied first so that the reloaded detail does not duplicate
                // images or comments.
                clearData();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout)
            {
                requestMoreCommentData();
            }
        });
    }

    private void setRecyclerView()
    {
        rvSight.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on the image and comment lists so that the outer
        // container handles the scrolling.
        rvSight.setNestedScrollingEnabled(false);
        mFriendsGroupImgDetailAdapter = new FriendsGroupDetailImgDetailAdapter(mImgs);
        rvSight.setAdapter(mFriendsGroupImgDetailAdapter);

        // Praise avatars run horizontally; their adapter is set later in setTopData, once the
        // avatar list arrives.
        rvPraiseHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // A one-column grid lays the comments out top to bottom, with a divider between rows.
        rvComment.setLayoutManager(new GridLayoutManager(this, 1));
        rvComment.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvComment.setNestedScrollingEnabled(false);
        mFriendsGroupDetailCommentAdapter = new FriendsGroupDetailCommentAdapter(mComments);
        rvComment.setAdapter(mFriendsGroupDetailCommentAdapter);
    }

    private void clearData()
    {
        mImgs.clear();
        mComments.clear();
        // Notifying both adapters keeps them in step with the now empty lists.
        mFriendsGroupImgDetailAdapter.notifyDataSetChanged();
        mFriendsGroupDetailCommentAdapter.notifyDataSetChanged();
    }

    private void initData()
    {
        // The detail response already carries the first comments, so load-more continues from page
        // 2; this also resets paging after a refresh or a posted comment.
        mCurrentPage = 2;
        requestFriendGroupDetail();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    private void requestFriendGroupDetail()
    {
        FriendsGroup.requestFriendsGroupDetail(this, new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {

                FriendsGroupDetail friendsGroupDetail = new Gson().fromJson(s, FriendsGroupDetail.class);

                // Only code 200 fills the screen; any other code still stops the refresh header
                // below but leaves the content unchanged.
                if (friendsGroupDetail.getCode() == 200)
                {
                    FriendsGroupDetail.Data data = friendsGroupDetail.getData();

                    setTopData(data);
                    setComments(data);
                    rvComment.setVisibility(View.VISIBLE);
                    refreshLayoutShowOrderDetail.setVisibility(View.VISIBLE);

                }

                // Called on every success path so that the pull-down header always stops.
                refreshLayoutShowOrderDetail.finishRefreshing();

            }

            @Override
            public void onError(Call call, Response response, Exception e)
            {

                OkGoExceptionCheck.checkExceptionShowToast(FriendsTopicDetailActivity.this, e);
                refreshLayoutShowOrderDetail.finishRefreshing();

            }
        }, mTid);
    }


    private void requestMoreCommentData()
    {

        // Asks for page mCurrentPage of this topic's comments.
        FriendsGroup.requestMoreCommentsData(this, new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {

                FriendsGroupDetail commentData = new Gson().fromJson(s, FriendsGroupDetail.class);

                int code = commentData.getCode();

                if (code == 200)
                {
                    FriendsGroupDetail.Data data = commentData.getData();
                    // Load-more pages carry their comments in data.getList(), whereas the detail
                    // response uses getComments().
                    List<FriendsGroupDetail.Data.Comments> comments = data.getList();

                    mComments.addAll(comments);

                    mFriendsGroupDetailCommentAdapter.notifyDataSetChanged();

                    // The page advances only on success, so a page that fails or returns no data
                    // is requested again on the next load-more.
                    mCurrentPage++;

                } else if (code == 500)
                {
                    Toast.makeText(FriendsTopicDetailActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }

                // The load-more footer is released whatever code came back.
                refreshLayoutShowOrderDetail.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e)
            {

                OkGoExceptionCheck.checkExceptionShowToast(FriendsTopicDetailActivity.this, e);
                refreshLayoutShowOrderDetail.finishLoadmore();

            }
        }, mTid, mCurrentPage);

    }


    private void setTopData(FriendsGroupDetail.Data data)
    {
        // Only the first entry of top is read, so the response is expected to hold at least one.
        FriendsGroupDetail.Data.Top top = data.getTop().get(0);

        final List<String> imgs = top.getImg();
        final List<String> praiseHead = top.getUserList();
        final String content = top.getInfor();

        LogUtils.e("内容：" + content);
        LogUtils.e("内容：" + mTid);

        String time = top.getTime();
        // The avatar path is relative, so plusUrl prefixes the image base URL.
        String userHead = plusUrl(top.getUserImg());
        final String userName = top.getName();
        String commentNum = String.valueOf(top.getCommentsCount());
        String praiseNum = String.valueOf(top.getCount());

        // Images are appended, which relies on clearData having emptied mImgs before any reload.
        mImgs.addAll(imgs);
        mFriendsGroupImgDetailAdapter.notifyDataSetChanged();

        ivUserHeadFriendsGroup.setImageURI(userHead);
        tvContentFriendsGroup.setText(content);
        tvTimeFriendsGroup.setText(time);
        tvUserNameFriendsGroup.setText(userName);
        tvComment.setText(commentNum);
        tvPraise.setText(praiseNum);

        // A new praise-avatar adapter is created on every load and replaces the previous one.
        rvPraiseHead.setAdapter(new FriendsGroupDetailPraiseHeadAdapter(praiseHead));

        ivShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The user code is read at click time, so a login made after the page loaded is
                // picked up.
                String code = CachePreferences.getUserInfo().getCode();

                if (code == null)
                {
                    Toast.makeText(FriendsTopicDetailActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                } else
                {
                    // Passes the topic text, the author name, a null third argument and a link
                    // built from the user code and topic id, then opens the share UI.
                    mAction.setData(content, userName, null, "http://www.app-server.example//api/lock/ck?code=" +
                            code + "&tId=" + mTid);
                    mAction.open();
                }


            }
        });

    }

    private void setComments(FriendsGroupDetail.Data data)
    {
        List<FriendsGroupDetail.Data.Comments> comments = data.getComments();

        // Appends the first batch of comments from the detail response.
        mComments.addAll(comments);
        mFriendsGroupDetailCommentAdapter.notifyDataSetChanged();
    }


    private void comment(String comment)
    {

        FriendsGroup.comment(this, new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {

                FriendsGroupDetailComment friendsGroupDetailComment = new Gson().fromJson(s,
                        FriendsGroupDetailComment.class);

                // On success the whole screen is reloaded so that the new comment and the updated
                // counts appear, and the input box is emptied.
                if (friendsGroupDetailComment.getCode() == 200)
                {

                    clearData();
                    initData();
                    etComment.setText("");
                }

                // The server's message is shown for any parsed response, whether or not the code
                // was 200.
                String msg = friendsGroupDetailComment.getMessage();
                Toast.makeText(FriendsTopicDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Call call, Response response, Exception e)
            {

                OkGoExceptionCheck.checkExceptionShowToast(FriendsTopicDetailActivity.this, e);

            }
        }, mToken, mTid, comment);


    }


    /**
     * Bound to the send button: it checks login first, then that the text is not empty, before
     * posting.
     */
    @OnClick(R.id.btn_send)
    public void onClick()
    {

        if (isLogin())
        {
            String comment = etComment.getText().toString();

            if (comment.length() > 0)
            {
                comment(comment);
            } else
            {
                Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Joins the image base URL and a relative path; for example, a part of "a.jpg" becomes the
     * base URL followed by "a.jpg".
     */
    private String plusUrl(String part)
    {

        return HttpUrl.getImag_Url() + part;
    }

}
