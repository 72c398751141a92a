/*
 * Shows one trial evaluation with its paged comment thread, and lets the user like it, comment on
 * it, or reply to a single comment. onCreate reads the evaluation id and list position from the
 * intent, then builds the toolbar, progress dialog, header view and adapter, and loads page one.
 * Pull-to-refresh and the load-more footer both go through initdata and share the page and
 * totalPage fields. The send button goes through onViewClicked to Reply, whose target depends on
 * the reply flag; tapping a comment sets that flag and tapping the header area clears it. Every
 * request is tagged with the activity and cancelled in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.CommentDetailsAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.CommentDetailsBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OnTrailEvent;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * Acts as its own load-more, item-click and refresh listener, so every callback works on the same
 * adapter, page and reply fields.
 */
public class CommentDetailsActivity extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * Widgets of the header view; initview looks them up in the inflated header rather than
     * through BindView, and setData fills them.
     */
    private TextView name, zan, time, content;
    private CircleImageView headimg;

    private Context context;
    /**
     * notDataView becomes the empty view when a refresh gets code 500, and errorView when it gets
     * any other non-200 code or a network error; tapping either calls onRefresh.
     */
    private View notDataView;
    private View errorView;
    /**
     * Page count from the latest 200 response; onLoadMoreRequested compares page against it.
     */
    private int totalPage;
    /**
     * Backing list shared with the adapter; a refresh clears it before the adapter appends page
     * one.
     */
    private List<CommentDetailsBean.DataBean.CommentPageBean.ListBean> datalist = new ArrayList<>();
    private CommentDetailsAdapter adapter;
    /**
     * Defaults to 0 when the extra is missing, and is sent with every load, like and comment
     * request.
     */
    private int probationSunEvaluateId;
    private boolean reply;//是回复楼中楼
    private String toUserName;//被回复人名字
    private int commentId;//回复楼中楼的Id

    /**
     * Number of the last page requested, starting at 1. It is raised before a load-more request
     * and lowered again when that request fails, so a retry asks for the same page.
     */
    private int page = 1;

    private ProgressDialog mProgressDialog;
    /**
     * List position taken from the intent and echoed back in OnTrailEvent after a successful like.
     */
    private int position;
    private LinearLayout ll_pl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_etails_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Binding must happen before initTB and initview, because both use the bound views.
        ButterKnife.bind(this);
        context = this;
        probationSunEvaluateId = getIntent().getIntExtra("probationSunEvaluateId", 0);
        position = getIntent().getIntExtra("position", 0);
        initTB();
        setProgressDialog();
        // initview must run before initdata, because the request callbacks use the adapter,
        // swipelayout and header TextViews.
        initview();
        initdata("refresh");
    }

    /**
     * onViewClicked shows this dialog; an outside touch does not close it, so the user waits until
     * Reply's callback dismisses it.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在处理，请稍等...");
    }


    /**
     * type is "refresh" or any other string for load-more. Code 200 is data, 500 means no data or
     * no more pages, and any other code is an error. onError shows the error view for a refresh
     * and marks the load-more footer failed otherwise.
     */
    private void initdata(final String type) {
        OkGo.get("https://www.shop.example//api/probation/getProbationSunEvaluate")
                .tag(this)
                .params("probationSunEvaluateId", probationSunEvaluateId)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommentDetailsBean info = new Gson().fromJson(s, CommentDetailsBean.class);
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getCommentPage().getTotalPage();
                            if (type.equals("refresh")) {
                                // The header is refilled on every refresh, so the like count and
                                // liked state stay current.
                                setData(info.getData().getPsem());
                                // Clearing and notifying before addData drops rows from earlier
                                // pages, so a refresh shows only page one.
                                datalist.clear();
                                adapter.notifyDataSetChanged();
                                adapter.addData(info.getData().getCommentPage().getList());
                                swipelayout.setRefreshing(false);
                                // Turns load-more back on after onRefresh switched it off.
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getCommentPage().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Undoes the increment made in onLoadMoreRequested; for example, a
                                // failed page 3 sets page back to 2, so the next load-more asks
                                // for 3 again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Stops the pull spinner in both branches, including a load-more that
                        // fails.
                        swipelayout.setRefreshing(false);
                        if (type.equals("refresh")) {
                            adapter.setEmptyView(errorView);
                            adapter.setEnableLoadMore(true);
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setData(CommentDetailsBean.DataBean.PsemBean psemBean) {
        // The image URL is the image base from HttpUrl followed by the relative head path; the
        // default drawable is shown if loading fails.
        Glide.with(headimg.getContext()).load(HttpUrl.getImag_Url() + psemBean.getHead()).error(R.drawable.morenbanner).crossFade().into(headimg);
        name.setText(psemBean.getName() + "");
        zan.setText(psemBean.getLikeCount() + "");
        time.setText(psemBean.getTime() + "");
        content.setText(psemBean.getInfor() + "");
        //是否点赞
        if (psemBean.isLike()) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }

    }

    private void initview() {
        // Inflated without a parent because addHeaderView attaches it below, so it scrolls
        // together with the comments.
        View headview = LayoutInflater.from(this).inflate(R.layout.head_comment_detalis, null);
        headimg = headview.findViewById(R.id.iv_head_img);
        name = headview.findViewById(R.id.txt_name);
        zan = headview.findViewById(R.id.txt_zan);
        time = headview.findViewById(R.id.txt_time);
        content = headview.findViewById(R.id.txt_content);
        ll_pl = headview.findViewById(R.id.ll_pl);

        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        /**空布局和错误布局*/
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        //adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds datalist, so addData here and in Reply appends to that same list.
        adapter = new CommentDetailsAdapter(context, R.layout.item_comment_details, datalist);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        // Attaching to recyclerView makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        ll_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches sending back to commenting on the evaluation; the reply hint set by
                // onItemClick is left as it was.
                reply = false;
            }
        });
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Zan();
            }
        });
    }

    //点赞
    private void Zan() {
        // On a 200 response the shown count is bumped locally instead of being reloaded; for
        // example, text "12" becomes "13". parseInt throws if the text is not a whole number.
        OkGo.get("https://www.shop.example//api/probation/sunThumbLike")
                .tag(this)
                .params("probationSunEvaluateId", probationSunEvaluateId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise info = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (info.getCode() == 200) {
                            int num = Integer.parseInt(zan.getText().toString()) + 1;
                            zan.setText("" + num);
                            zan.setSelected(true);
                            // Sends position with false so the screen that opened this one can
                            // update that row.
                            EventBus.getDefault().post(new OnTrailEvent(position, false));
                        } else {
                            Toast.makeText(CommentDetailsActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(CommentDetailsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initTB() {
        myTb.setTitle("");
        // The title is cleared before setSupportActionBar so the action bar shows no text.
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        //发评论
        if (TextUtils.isEmpty(etInput.getText())) {
            FengSweetDialog.showError(context, "请填写内容！");
        } else {
            // The dialog is dismissed in Reply's callbacks.
            mProgressDialog.show();
            // When reply is set, Reply(0) selects the commentId branch. An evaluation id of 0 also
            // lands in that branch.
            if (reply) {
                //评论回复
                Reply(0);
            } else {
                //评论回复
                Reply(probationSunEvaluateId);
            }
        }
        // The keyboard is hidden whether or not the input was empty.
        SoftKeyBoardUtil.hideSoftKeyBoard(etInput);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged requests keeps their callbacks from touching views after the
        // activity is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {
        // Switched off so a footer load cannot run against the reset page; initdata turns it back
        // on for a 200 response or an error.
        adapter.setEnableLoadMore(false);
        page = 1;
        initdata("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 2 with totalPage 3 requests page 3; page 3 of 3 ends the footer
        // without a request.
        if (page < totalPage) {
            page = page + 1;
            // Stops any pull spinner so it does not show alongside the load-more footer.
            swipelayout.setRefreshing(false);
            initdata("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // Stores the target for Reply(0); commentId and toUserName keep these values until another
        // row is tapped.
        reply = true;
        toUserName = adapter.getItem(position).getUserName();
        commentId = adapter.getItem(position).getCommentId();
        etInput.setHint("回复：" + adapter.getItem(position).getUserName());
    }

    /**
     * A nonzero plId posts a comment on the evaluation; zero posts a reply to commentId. Both
     * append a locally built row on a 200 response instead of reloading the thread.
     */
    private void Reply(int plId) {
        if (plId != 0) {
            OkGo.post("https://www.shop.example//api/probation/evaluateComment")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", etInput.getText().toString())
                    .params("probationSunEvaluateId", plId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Dismissed first, so the dialog closes whatever code the server
                            // returns.
                            mProgressDialog.dismiss();
                            PLBean info = new Gson().fromJson(s, PLBean.class);
                            if (info.getCode() == 200) {
                                CommentDetailsBean.DataBean.CommentPageBean.ListBean listBean = new CommentDetailsBean.DataBean.CommentPageBean.ListBean();
                                listBean.setContent(etInput.getText().toString());
                                // The parent id comes from the data field of the response.
                                listBean.setParentId(info.getData());
                                listBean.setUserName(CachePreferences.getUserInfo().getName());
                                // The reply target is the evaluation author shown in the header.
                                listBean.setToUserName(name.getText().toString());
                                adapter.addData(listBean);
                                // getItemCount includes the header, so the last index is the row
                                // just added.
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                // Cleared only after the row is built, because the row reads its
                                // content from the input. On a non-200 code the text stays so it
                                // can be sent again.
                                etInput.setText("");
                            }
                            // The server message is shown for both success and failure codes.
                            Toast.makeText(context, "" + info.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        }

                    });
        } else {
            OkGo.post("https://www.shop.example//api/probation/evaluateComment")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", etInput.getText().toString())
                    .params("commentId", commentId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mProgressDialog.dismiss();
                            PLBean info = new Gson().fromJson(s, PLBean.class);
                            if (info.getCode() == 200) {
                                CommentDetailsBean.DataBean.CommentPageBean.ListBean listBean = new CommentDetailsBean.DataBean.CommentPageBean.ListBean();
                                listBean.setContent(etInput.getText().toString());
                                listBean.setParentId(info.getData());
                                listBean.setUserName(CachePreferences.getUserInfo().getName());
                                // toUserName is the name stored by the last onItemClick.
                                listBean.setToUserName(toUserName);
                                adapter.addData(listBean);
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                etInput.setText("");
                            }
                            Toast.makeText(context, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }
}
