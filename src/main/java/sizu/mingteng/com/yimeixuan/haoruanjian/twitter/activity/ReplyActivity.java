/*
 * Shows one top-level comment at the top of a paged, pull-to-refresh list of its replies, and lets
 * the user like the top comment or a reply, switch the sort order, pick a reply target and post a
 * reply. onCreate reads the comment id from the Intent, builds the toolbar, dialog and views, then
 * loads page 1. Paging state is shared across callbacks: page, totalPage, orderType and toUserId.
 * A "refresh" load resets to page 1 and replaces the list, while a "load" request appends the next
 * page. Every request is tagged with the activity so onDestroy can cancel any still pending.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.ReplyDetailsAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.ReplyDetailsBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * Receives list events from the adapter and the swipe layout: swipe-down goes to onRefresh,
 * reaching the list end goes to onLoadMoreRequested, a row tap picks that reply's author as the
 * reply target, and a tap on a row's like or avatar view goes to onItemChildClick.
 */
public class ReplyActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter
        .RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    private ReplyDetailsAdapter adapter;

    /**
     * Passed to the adapter at construction; later pages reach the adapter through replaceData and
     * addData, not through this field.
     */
    private List<ReplyDetailsBean.DataBean.CommentSunPageBean.ListBean>datalist=new ArrayList<>();
    /**
     * page is the 1-based page last requested; totalPage comes from the latest successful response
     * and stays 0 until then, so a load-more before the first response simply ends.
     */
    private int page=1,totalPage;
    private View notDataView;
    private View errorView;
    private ProgressDialog mProgressDialog;
    private int socialTopicCommentId; //一级评论id
    private int orderType;//0:时间，1：热度
    /**
     * 0 means the reply goes to the top comment; onItemClick sets it to a reply author's id and
     * tapping the top comment resets it.
     */
    private int toUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_etails_activity);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        ButterKnife.bind(this);
        // Falls back to 0 when the Intent carries no id.
        socialTopicCommentId = getIntent().getIntExtra("socialTopicCommentId",0);

        // initview must run before initdata, because the response callbacks use adapter,
        // swipelayout and the header views that initview creates.
        initTB();
        setProgressDialog();
        initview();
        initdata("refresh");
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        //设置图标
        myTb.setNavigationIcon(R.mipmap.black_back);
        //为导航栏左侧图标添加点击事件
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在处理，请稍等...");
    }

    private void initdata(final String type) {
        // Sends the comment id, current sort order, page number and user token; the type argument
        // only decides how the response is merged into the list.
        GetRequest request=OkGo.get("https://www.social-app.example//api/social/sociaTopicComentSunPage")
                .tag(this)
                .params("socialTopicCommentId", socialTopicCommentId)
                .params("orderType", orderType)
                .params("page",page)
                .params("token", CachePreferences.getUserInfo().getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ReplyDetailsBean info=new Gson().fromJson(s,ReplyDetailsBean.class);
                // Code 200 is data, 500 is treated as "nothing (more) to show", and any other code
                // is handled as an error.
                if (info.getCode()==200){
                    totalPage=info.getData().getCommentSunPage().getTotalPage();
                    if (type.equals("refresh")){
                        // The title count is the size of the list in this response.
                        txtTitle.setText(info.getData().getCommentSunPage().getList().size()+"条回复");
                        setData(info.getData().getSocialTopicComment());
                        adapter.replaceData(info.getData().getCommentSunPage().getList());
                        swipelayout.setRefreshing(false);
                        // Turns load-more back on after onRefresh turned it off.
                        adapter.setEnableLoadMore(true);
                    }else {
                        adapter.addData(info.getData().getCommentSunPage().getList());
                        adapter.loadMoreComplete();
                    }
                }else if (info.getCode()==500){
                    if (type.equals("refresh")){
                        adapter.setEmptyView(notDataView);
                        swipelayout.setRefreshing(false);
                    }else {
                        // On a load-more, code 500 marks the end of the list instead of an error.
                        adapter.loadMoreEnd(false);
                    }
                }else {
                    if (type.equals("refresh")){
                        adapter.setEmptyView(errorView);
                        swipelayout.setRefreshing(false);
                    }else {
                        // Rolls back the increment made in onLoadMoreRequested so a retry asks for
                        // the same page. Example: page 2 → 3 fails → back to 2, and the next
                        // load-more requests 3 again.
                        page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failure follows the same refresh/load split as a non-200, non-500 code.
                if (type.equals("refresh")){
                    swipelayout.setRefreshing(false);
                    adapter.setEmptyView(errorView);
                }else {
                    page--;
                    adapter.loadMoreFail();
                }
            }

        });
    }

    /**
     * Views inside the list header, looked up in initview and filled by setData, so setData needs
     * initview to have run first.
     */
    private CircleImageView headimg;
    private TextView lv,zan,name,time,content,sort;
    private LinearLayout ll_pl;
    private ImageView iv_pl;
    private GifImageView verifiedBadge;
    //获取回复评论Head数据
    private void setData(final ReplyDetailsBean.DataBean.SocialTopicCommentBean bean) {
        // The input hint names the top comment's author, matching the default reply target.
        etInput.setHint("@"+bean.getUserName());
        // The avatar URL is the image base URL plus the relative path from the server; a failed
        // load shows a fallback drawable.
        Glide.with(headimg.getContext() ).load(HttpUrl.getImag_Url()+bean.getUserImg())
                .error(R.drawable.morenbanner)
                .crossFade()
                .into(headimg);
        lv.setText("LV "+bean.getUserLevel());
        name.setText(""+bean.getUserName());
        zan.setText(""+bean.getLikeCount());
        time.setText(""+bean.getTime());
        content.setText(""+bean.getContent());
        // userType 0 hides the badge; any other value shows it.
        if(bean.getUserType()==0){
            verifiedBadge.setVisibility(View.GONE);
        }else {
            verifiedBadge.setVisibility(View.VISIBLE);
        }
        // The selected state of the like view marks whether the current user has liked the top
        // comment.
        if (bean.isIsLike()){
            zan.setSelected(true);
        }else {
            zan.setSelected(false);
        }

        headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ReplyActivity.this,TwitterHomeActivity.class);
                intent.putExtra("userId",bean.getUserId());
                startActivity(intent);
            }
        });

    }


    private void initview() {
        // Inflated without a parent because the adapter attaches it as a header.
        View headview= LayoutInflater.from(this).inflate(R.layout.head_reply_detalis,null);

        headimg=(CircleImageView)headview.findViewById(R.id.iv_head_img);
        iv_pl=(ImageView)headview.findViewById(R.id.iv_pl);
        verifiedBadge=(GifImageView)headview.findViewById(R.id.iv_v);
        lv=(TextView)headview.findViewById(R.id.txt_lv);
        name=(TextView)headview.findViewById(R.id.txt_name);
        zan=(TextView)headview.findViewById(R.id.txt_zan);
        time=(TextView)headview.findViewById(R.id.txt_time);
        content=(TextView)headview.findViewById(R.id.txt_content);
        ll_pl=(LinearLayout)headview.findViewById(R.id.ll_pl);
        sort=(TextView)headview.findViewById(R.id.txt_paixu);

        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it as its empty view, and tapping it refreshes.
        notDataView=getLayoutInflater().inflate(R.layout.view_empty,(ViewGroup)recyclerView.getParent(),false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView=getLayoutInflater().inflate(R.layout.view_error,(ViewGroup)recyclerView.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReplyDetailsAdapter(R.layout.item_reply_details,datalist);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The header takes adapter position 0, so adapter positions of replies are one greater
        // than their index in the data list.
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        //回复头评论
        ll_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the reply target back to the top comment.
                toUserId=0;
                etInput.setHint("@"+name.getText().toString());
            }
        });

        iv_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyBoardUtil.showSoftKeyBoard(etInput);
            }
        });

        //赞
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Zan();
            }
        });

        //排序
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two sort values and reloads from page 1 in the new order.
                if (orderType == 0){
                    orderType = 1;
                    sort.setText("按热度");
                    onRefresh();
                }else {
                    orderType = 0;
                    sort.setText("按时间");
                    onRefresh();
                }
            }
        });
    }


    //评论头点赞
    private void Zan() {
        // Toggles the like on the top comment; the server's boolean data tells whether the comment
        // is now liked.
        GetRequest request=OkGo.get("https://www.social-app.example//api/social/commentLike")
                .tag(this)
                .params("socialTopicCommentId", socialTopicCommentId)
                .params("token", CachePreferences.getUserInfo().getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TrailCenterShowOrderPraise praise=new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                if(praise.getCode()==200){
                    int praiseCount;
                    if (praise.isData()){
                        // The new count is derived from the text on screen. Example: "12" with
                        // data true gives 13, with false gives 11. This relies on setData having
                        // written a plain integer.
                        praiseCount = Integer.parseInt(zan.getText().toString())+1 ;
                    }else {
                        praiseCount = Integer.parseInt(zan.getText().toString()) -1 ;
                    }

                    // A negative result leaves the count, selected state and event untouched.
                    if (praiseCount>=0){
                        zan.setText(""+praiseCount);
                        zan.setSelected(praise.isData());
                        // Broadcasts the new liked state to any EventBus subscribers.
                        EventBus.getDefault().post(new PlRlEvent(praise.isData()));
                    }
                }
                // The server message is shown for every response code, not only on success.
                Toast.makeText(ReplyActivity.this,praise.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(ReplyActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
      回复评论
     */
    private void Reply() {
        // Sends the typed text as is; a target of 0 (top comment) goes to the server as -1.
        PostRequest request=OkGo.post("https://www.social-app.example//api/social/commentSun")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content",etInput.getText().toString())
                .params("socialTopicCommentId",socialTopicCommentId)
                .params("toUserId",toUserId!=0? toUserId:-1);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Closes the dialog that onViewClicked opened, on both the success and the error
                // path.
                mProgressDialog.dismiss();
                PLBean info=new Gson().fromJson(s, PLBean.class);
                if(info.getCode()==200){
                    // After a successful post the list reloads from page 1, scrolls to the top,
                    // and the input is cleared and the keyboard hidden.
                    onRefresh();
                    recyclerView.scrollToPosition(0);
                    etInput.setText("");
                    SoftKeyBoardUtil.hideSoftKeyBoard(etInput);

                }
                Toast.makeText(ReplyActivity.this,""+info.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mProgressDialog.dismiss();
                Toast.makeText(ReplyActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until initdata gets a code 200 for this refresh.
        adapter.setEnableLoadMore(false);
        page=1;
        initdata("refresh");
    }

    @Override
    public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // BaseQuickAdapter reports the position within its data list, without the header, so it
        // indexes getData() directly.
        Log.e("dd", "ID:" + adapter.getData().get(position).getUserId());
        toUserId=adapter.getData().get(position).getUserId();
        etInput.setHint("@"+adapter.getData().get(position).getUserName());
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with page 2 and totalPage 3, page 3 is requested; with page 3, the adapter is
        // told no more data exists.
        if (page<totalPage){
            page++;
            initdata("load");
        }else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        switch (view.getId()){
            case R.id.txt_zan:
                // Passes the row's id from getSocialTopicCommentId along with its data position,
                // so the row can be updated when the response arrives.
                HuiFuZan(adapter.getData().get(position).getSocialTopicCommentId(),position);
                break;
            case R.id.iv_headimg:
                Intent intent=new Intent(ReplyActivity.this,TwitterHomeActivity.class);
                intent.putExtra("userId",adapter.getData().get(position).getUserId());
                startActivity(intent);
                break;
        }
    }

    /*
      回复评论点赞和取消
      socialTopicCommentSunId:二级评论ID
      token
     */
    private void HuiFuZan(int socialTopicCommentSunId, final int position) {
        Log.e("dd","点击了："+position);
        GetRequest request=OkGo.get("https://www.social-app.example//api/social/commentSunLike")
                .tag(this)
                .params("socialTopicCommentSunId", socialTopicCommentSunId)
                .params("token", CachePreferences.getUserInfo().getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TrailCenterShowOrderPraise praise = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                if (praise.getCode() == 200) {
                    int praiseCount;
                    if (praise.isData()) {
                        // Unlike the top comment, the new count comes from the row's model, not
                        // from the text on screen.
                        praiseCount = adapter.getData().get(position).getLikeCount() + 1;
                    } else {
                        praiseCount = adapter.getData().get(position).getLikeCount() - 1;
                    }

                    // A negative count leaves the row unchanged.
                    if (praiseCount >= 0) {
                        adapter.getData().get(position).setLikeCount(praiseCount);
                        adapter.getData().get(position).setIsLike(praise.isData());
                        // Adds 1 for the header view when mapping the data index to an adapter
                        // position.
                        adapter.notifyItemChanged(position+1);
                    }
                }
                Toast.makeText(ReplyActivity.this, praise.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(ReplyActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // The dialog stays up until Reply's callback dismisses it.
        mProgressDialog.show();
        Reply();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request tagged with this activity, so no callback runs against
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
