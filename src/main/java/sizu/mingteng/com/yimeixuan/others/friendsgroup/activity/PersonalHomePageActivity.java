/*
 * Shows one user's home page: a header (avatar, nickname, signature, level badge, view count,
 * background image) above a paged list of that user's topics. onStart reads the user id and a flag
 * from the launching intent and requests page 1. That response fills the header and replaces the
 * list. Pulling down repeats the page-1 request, while reaching the bottom requests the page held
 * in mCurrentPage and appends it. The list mList is shared by reference with PersonTopicAdapter,
 * so each change to it is followed by a matching adapter notification, and every request ends by
 * closing the refresh layout's indicator.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import sizu.mingteng.com.yimeixuan.model.bean.KKTopic;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.PersonalDetail;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.PersonalSight;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.PersonTopicAdapter;
import sizu.mingteng.com.yimeixuan.showimge.view.ImageBrowseActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class PersonalHomePageActivity extends BaseActivity {

    @BindView(R.id.toolbar_personal_detail)
    Toolbar toolbarPersonalDetail;
    @BindView(R.id.iv_user_head)
    SimpleDraweeView ivUserHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_personal_sign)
    TextView tvPersonalSign;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.refresh_layout_personal_detail)
    TwinklingRefreshLayout refreshLayoutPersonalDetail;
    @BindView(R.id.rv_personal_sight_personal_detail)
    RecyclerView rvMySightPersonalDetail;
    private List<PersonalSight> mySights = new ArrayList<>();

    /**
     * Next page to request on load-more. Page 1 comes from the initial request, so this is reset
     * to 2 there and only advances after a page with code 200 is appended.
     */
    private int mCurrentPage;
    /**
     * Starts as the intent's "id" extra (0 when absent). Each successful page-1 response replaces
     * it with the user id it returns, and later load-more requests send that value.
     */
    private int mUserId;
    private PersonTopicAdapter mTopicAdapter;
    private boolean type;

    /**
     * Holds the avatar's image URL only during one tap: it is filled, passed to the image browser
     * at index 0, then cleared, so each tap builds a single-entry list.
     */
    private ArrayList<String> headimg = new ArrayList<>();

    /**
     * Backing list of topics. It is the same instance given to the adapter through setList, so it
     * is changed in place and never replaced.
     */
    private List<KKTopic> mList = new ArrayList<>();
    private final int REFRESH = 1;
    private final int LOADMORE = 2;
    @BindView(R.id.bg_img)
    SimpleDraweeView mBgImg;
    @BindView(R.id.txt_liulan_liang)
    TextView txtLiulanLiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Extras are read on every start, not only on creation, so coming back to this screen
        // reloads page 1 for the current intent.
        Intent intent = getIntent();
        mUserId = intent.getIntExtra("id", 0);
        type = intent.getBooleanExtra("type", false);
        mySights.clear();
        initData();
    }

    private void init() {
        mToken = CachePreferences.getUserInfo().getToken();
        initView();
    }

    private void initView() {
        setToolbar();
        setRefreshLayout();
        setRecyclerView();
    }

    private void initData() {
        // requestMyPersonalDetailData asks for page 1, so the next load-more must ask for page 2.
        mCurrentPage = 2;
        requestMyPersonalDetailData();
    }

    private void setRecyclerView() {
        rvMySightPersonalDetail.setLayoutManager(new LinearLayoutManager(this));
        rvMySightPersonalDetail.setNestedScrollingEnabled(false);
        rvMySightPersonalDetail.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mTopicAdapter = new PersonTopicAdapter(this, type);
        mTopicAdapter.setList(mList);
        rvMySightPersonalDetail.setAdapter(mTopicAdapter);
    }

    private void setToolbar() {
        toolbarPersonalDetail.setTitle("");
        setSupportActionBar(toolbarPersonalDetail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setRefreshLayout() {
        refreshLayoutPersonalDetail.setHeaderView(new SinaRefreshView(this));
        refreshLayoutPersonalDetail.setBottomView(new LoadingView(this));
        // With auto load-more the layout calls onLoadMore when the list end is reached, without a
        // pull-up gesture.
        refreshLayoutPersonalDetail.setAutoLoadMore(true);
        refreshLayoutPersonalDetail.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down starts again from page 1 and replaces the list.
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestMoreSights();
            }
        });
    }

    /**
     * 初始化时加载数据
     */
    private void requestMyPersonalDetailData() {
        FriendsGroup.requestPersonalDetailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("PersonalHomePage: ", s);
                PersonalDetail personalDetail = new Gson().fromJson(s, PersonalDetail.class);
                // Only code 200 changes the header and list; any other code just stops the
                // indicator below.
                if (personalDetail.getCode() == 200) {
                    PersonalDetail.Data data = personalDetail.getData();
                    setUserInfo(data);
                    // This callback also serves pull-to-refresh. For example, after pages 1 to 3
                    // were loaded (mCurrentPage 4), a refresh drops it back to 2.
                    mCurrentPage = 2;
                    // Clearing and notifying before adding keeps the adapter's count in step with
                    // the list, so the later insert of range 0..size matches what is actually
                    // there.
                    mList.clear();
                    mTopicAdapter.notifyDataSetChanged();
                    // The topic page or its list may be missing; the list then stays empty and the
                    // insert below notifies zero items.
                    if (data.getTopicPage() != null && data.getTopicPage().getList() != null)
                        mList.addAll(data.getTopicPage().getList());
                    mTopicAdapter.setName(data.getUser().getName());
                    mTopicAdapter.setUserImgUrl(HttpUrl.getImag_Url()+data.getUser().getImg());
                    mTopicAdapter.setLevel(data.getUser().getUserLevel());
                    mTopicAdapter.notifyItemRangeInserted(0, mList.size());
                }
                // Runs for every response code, so the spinner stops even when nothing was loaded.
                refreshLayoutPersonalDetail.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(PersonalHomePageActivity.this, e);
                refreshLayoutPersonalDetail.finishRefreshing();
                refreshLayoutPersonalDetail.finishLoadmore();
            }
        }, mToken, mUserId, 1);
    }

    private void setUserInfo(PersonalDetail.Data data) {
        PersonalDetail.Data.User user = data.getUser();
        // The server returns a relative path; plusUrl prefixes the image base URL. A null path
        // would yield the base URL followed by "null".
        String head = plusUrl(user.getImg());
        user.getSex();
        String personalSign = user.getAutograph();
        String name = user.getName();

        // Replaces the intent's id with the one from the response, which requestMoreSights then
        // sends.
        mUserId = user.getUserId();
        // Concatenating with "" turns the count into a String, so setText does not treat an int as
        // a resource id.
        txtLiulanLiang.setText(""+user.getViewCount());
        YasuoImage.load(Uri.parse(head), ivUserHead, 200, 200);
        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headimg.add(user.getImgz());
                ImageBrowseActivity.startActivity(ivUserHead.getContext(), headimg, 0);
                headimg.clear();
            }
        });
        tvNickName.setText(name);
        ImageUtils.setLevelImg(user.getUserLevel(), ivLevel);
        tvPersonalSign.setText(personalSign);
        // The background path is also relative and gets the same base-URL prefix as the avatar.
        ImageUtils.loadImageCenterCrop(mBgImg.getContext(),mBgImg, HttpUrl.getImag_Url()+user.getBackground());
    }

    /**
     * 上拉时加载更多
     */
    private void requestMoreSights() {
        // Sends only the user id and mCurrentPage; unlike the page-1 request, no token is passed.
        FriendsGroup.requestMorePersonalSights(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("PersonalDetail: ", s);
                PersonalDetail personalDetail = new Gson().fromJson(s, PersonalDetail.class);
                int code = personalDetail.getCode();
                if (code == 200) {
                    PersonalDetail.Data data = personalDetail.getData();
                    // Example: with 10 items held and 10 returned, oldSize is 10 and ten
                    // insertions are notified starting at position 10.
                    int oldSize = mList.size();
                    // Load-more responses carry topics directly in data.getList(), not under
                    // getTopicPage() as page 1 does.
                    mList.addAll(data.getList());
                    mTopicAdapter.notifyItemRangeInserted(oldSize, mList.size() - oldSize);
                    // Advances only on success, so a failed page or a code-500 page is asked for
                    // again on the next load-more.
                    mCurrentPage++;
                } else if (code == 500) {
                    Toast.makeText(PersonalHomePageActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                refreshLayoutPersonalDetail.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(PersonalHomePageActivity.this, e);
                refreshLayoutPersonalDetail.finishLoadmore();
            }
        }, mUserId, mCurrentPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in setToolbar arrives here and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private String plusUrl(String url) {
        return HttpUrl.getImag_Url() + url;
    }


    @OnClick(R.id.bg_img)
    public void onClick() {
    }
}
