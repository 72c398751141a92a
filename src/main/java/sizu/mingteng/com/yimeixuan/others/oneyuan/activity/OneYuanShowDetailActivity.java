/*
 * Shows the detail of one post: onCreate reads the post id from the launching intent and fires two
 * independent requests, one for the post's header and images and one for the first page of
 * comments. Each reply is appended to a list that an adapter was built on, and then that adapter
 * is notified. Pull-to-refresh clears every list and reruns both requests, pull-up loads the next
 * comment page, and a successful comment post reloads comments from page one. All three paths
 * share the page counter, and onDestroy cancels pending requests tagged with this screen.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanPllistInfo;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanShowDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanShowDetailImgsAdapter;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanShowDetailTopicsAdapter;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerDetailSmallImgAdapter;

/**
 * 一元购晒单详情
 */

public class OneYuanShowDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.show_detail_headUrl)
    SimpleDraweeView showDetailHeadUrl;
    @BindView(R.id.show_detail_name)
    TextView showDetailName;
    @BindView(R.id.show_detail_time)
    TextView showDetailTime;
    @BindView(R.id.show_detail_number)
    TextView showDetailNumber;
    @BindView(R.id.show_detail_productName)
    TextView showDetailProductName;
    @BindView(R.id.show_detail_imgs_rv)
    RecyclerView showDetailImgsRv;
    @BindView(R.id.show_detail_infor)
    TextView showDetailInfor;
    @BindView(R.id.show_detail_dz)
    TextView showDetailDz;


    /**
     * Image URLs of the post body, backing imgsAdapter; loadHead fills it and a refresh empties
     * it.
     */
    private List<String> imgsStr = new ArrayList<>();
    private OneYuanShowDetailImgsAdapter imgsAdapter;
    private SellerDetailSmallImgAdapter smallImgAdapter;
    /**
     * Strings from the post's head field, backing the horizontal strip adapter.
     */
    private List<String> smallimgStr = new ArrayList<>();
    /**
     * Comments collected across every page loaded so far; later pages are appended after earlier
     * ones.
     */
    private List<OneYuanPllistInfo.DataBean.ListBean> commentBeanList = new ArrayList<>();
    @BindView(R.id.show_detail_head_rv)
    RecyclerView showDetailHeadRv;
    @BindView(R.id.show_detail_comment_rv)
    RecyclerView showDetailCommentRv;
    private OneYuanShowDetailTopicsAdapter topicsDetailAdapter;
    @BindView(R.id.topics_detail_editText)
    EditText topicsDetailEditText;
    @BindView(R.id.show_detail_refresh)
    TwinklingRefreshLayout showDetailRefresh;
    /**
     * Post id from the "detailSunId" extra, 0 when the extra is absent; it is sent with the
     * detail, comment-list and comment-post requests.
     */
    private int sunId;
    /**
     * 1-based comment page to request next; raised before a load-more and stepped back when that
     * load fails.
     */
    private int page = 1;
    /**
     * Only entry 0 is ever read, so the list is cleared on refresh to make entry 0 come from the
     * newest reply.
     */
    private List<OneYuanShowDetailInfo.DataBean.InforBean> inforBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_show_detail);
        ButterKnife.bind(this);

        // The id is read before any request is started because every request carries it.
        sunId = getIntent().getIntExtra("detailSunId",0);
        Log.e("OneYuan", "onCreate(): " + sunId);
        initTB();
        // Adapters must exist before request() and requestComment() run, since their callbacks
        // call notifyDataSetChanged on them.
        initRV();
        request();
        requestComment();
    }

    /**
     * Sets up the refresh layout's header and footer and its gesture handlers, and attaches one
     * adapter to each of the three lists; each adapter keeps the list object it was given, so the
     * lists are cleared and refilled in place and never replaced.
     */
    private void initRV() {
        showDetailRefresh.setBottomView(new LoadingView(this));
        showDetailRefresh.setHeaderView(new SinaRefreshView(this));
        showDetailRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The response handlers only append, so without clearing here a refresh would show
                // every image and comment twice.
                page = 1;
                imgsStr.clear();
                smallimgStr.clear();
                commentBeanList.clear();
                inforBeanList.clear();
                imgsAdapter.notifyDataSetChanged();
                smallImgAdapter.notifyDataSetChanged();
                topicsDetailAdapter.notifyDataSetChanged();
                request();
                requestComment();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with pages 1 and 2 shown, page becomes 3; if page 3 fails the handlers
                // set it back to 2, so the next pull-up asks for 3 again.
                page = page+1;
                requestComment();
            }
        });

        showDetailImgsRv.setLayoutManager(new LinearLayoutManager(this));
        // The list does not scroll by itself and moves with the surrounding scrolling layout.
        showDetailImgsRv.setNestedScrollingEnabled(false);
        imgsAdapter = new OneYuanShowDetailImgsAdapter(imgsStr);
        showDetailImgsRv.setAdapter(imgsAdapter);

        // One span with horizontal orientation gives a single row that scrolls sideways.
        showDetailHeadRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        smallImgAdapter = new SellerDetailSmallImgAdapter(smallimgStr);
        showDetailHeadRv.setAdapter(smallImgAdapter);

        showDetailCommentRv.setLayoutManager(new LinearLayoutManager(this));
        showDetailCommentRv.setNestedScrollingEnabled(false);
        topicsDetailAdapter = new OneYuanShowDetailTopicsAdapter(commentBeanList);
        showDetailCommentRv.setAdapter(topicsDetailAdapter);
    }

    /**
     * Fetches the current page of comments for sunId; on code 200 the page is appended, otherwise
     * or on error the counter is rolled back once it is above 1, so a failed first page stays at
     * 1.
     */
    private void requestComment() {
        OneYuan.requestPllist(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("晒单评论", "onSuccess(): "+s);
                OneYuanPllistInfo info = new Gson().fromJson(s, OneYuanPllistInfo.class);
                if (info.getCode() == 200){
                    commentBeanList.addAll(info.getData().getList());
                    topicsDetailAdapter.notifyDataSetChanged();
                }else {
                    if (page > 1) {
                        page = page - 1;
                    }
                    Toast.makeText(OneYuanShowDetailActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // One handler serves both refresh and load-more and can't tell which gesture
                // started it, so it ends both indicators.
                showDetailRefresh.finishRefreshing();
                showDetailRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page > 1) {
                    page = page - 1;
                }
                showDetailRefresh.finishRefreshing();
                showDetailRefresh.finishLoadmore();
            }
        },page,sunId);
    }

    /**
     * Fetches the post header for sunId and hands a code-200 reply to loadHead; other codes only
     * show the server message.
     */
    private void request() {
        OneYuan.requestShowDetail(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("晒单详情", "onSuccess(): "+s);
                OneYuanShowDetailInfo info = new Gson().fromJson(s, OneYuanShowDetailInfo.class);
                if (info.getCode() == 200){
                    loadHead(info);
                }else {
                    Toast.makeText(OneYuanShowDetailActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showDetailRefresh.finishRefreshing();
                showDetailRefresh.finishLoadmore();
                Toast.makeText(OneYuanShowDetailActivity.this, "服务器炸了", Toast.LENGTH_SHORT).show();
            }
        },sunId);
    }

    /**
     * Appends the reply's info entries, then fills the header views, image list and head strip
     * from the first entry; at least one entry is needed, as get(0) is read unconditionally.
     */
    private void loadHead(OneYuanShowDetailInfo info) {
        inforBeanList.addAll(info.getData().getInfor());

        // The image address is the base image URL, a slash, and the relative path from the reply.
        showDetailHeadUrl.setImageURI(HttpUrl.getImag_Url()+"/"+inforBeanList.get(0).getHeadUrl());
        showDetailName.setText(inforBeanList.get(0).getName());
        showDetailTime.setText(inforBeanList.get(0).getTime());
        showDetailNumber.setText(inforBeanList.get(0).getNumber());
        showDetailProductName.setText(inforBeanList.get(0).getProductName());
        showDetailInfor.setText(inforBeanList.get(0).getInfor());
        // The like count is shown with a text suffix appended to it.
        showDetailDz.setText(inforBeanList.get(0).getDz()+"人赞过");

        imgsStr.addAll(inforBeanList.get(0).getImgs());
        imgsAdapter.notifyDataSetChanged();
        smallimgStr.addAll(inforBeanList.get(0).getHead());
        smallImgAdapter.notifyDataSetChanged();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.topics_detail_button)
    public void onClick() {
        // Only an exactly empty string is rejected here; text made of spaces is still sent.
        if (topicsDetailEditText.getText().toString().equals("")){
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }else {
            // Sends the post id, the cached user token and the typed text.
            OneYuan.requestShowComment(this, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("评论", "onSuccess(): "+s);
                    RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                    if (info.getCode() == 200){
                        topicsDetailEditText.setText("");
                        showdialog(info);
                        // After posting, comments are reloaded from page 1 into an emptied list so
                        // the new comment shows up where the server places it.
                        page = 1;
                        commentBeanList.clear();
                        topicsDetailAdapter.notifyDataSetChanged();
                        requestComment();
                    }else if (info.getCode() == 406){
                        Toast.makeText(OneYuanShowDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OneYuanShowDetailActivity.this,LoginActivity.class));
                    }else {
                        Toast.makeText(OneYuanShowDetailActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Toast.makeText(OneYuanShowDetailActivity.this, "服务器炸了", Toast.LENGTH_SHORT).show();
                }
            },sunId,CachePreferences.getUserInfo().getToken(),topicsDetailEditText.getText().toString());
        }
    }

    /**
     * Shows a success dialog titled with the server's message.
     */
    private void showdialog(RegisterCodeInfo info) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(info.getMessage())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending OkGo requests so no reply reaches these views after the screen is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}
