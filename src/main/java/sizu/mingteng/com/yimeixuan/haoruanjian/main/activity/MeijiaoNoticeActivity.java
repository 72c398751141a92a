/*
 * Shows a paged list of system notices of one category, taken from the "type" extra, in a pull-up
 * list inside a SwipeRefreshLayout. The first load and every swipe refresh set page to 1 and
 * request with "Refresh", which replaces the adapter contents. Reaching the bottom increments page
 * and requests with "OnLoade", which appends. Both paths share requestSystemMsg, whose callback
 * picks replace or append from that string and rolls page back when a load-more fails. Tapping a
 * row either sends a detail request and jumps through AdSkipperUtil, or opens a review or detail
 * screen chosen by the message's type fields.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.NoticeAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.msg.SystemMsgBean;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.others.msg.activity.BossRegisterActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.ShopkeeperRegisterActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class MeijiaoNoticeActivity extends AppCompatActivity implements MyPullUpListView.MyPullUpListViewCallBack {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.lv_notice)
    MyPullUpListView lvNotice;
    @BindView(R.id.notice_swipe)
    SwipeRefreshLayout noticeSwipe;

    /**
     * Notice category from the launch intent, 0 when the extra is absent; it is sent with every
     * list request.
     */
    private int type;
    private NoticeAdapter adapter;
    /**
     * Next page to fetch, counted from 1. It is incremented before each load-more request and
     * decremented if that request errors. For example, after a failed load of page 3 the value
     * goes back to 2, so the next scroll asks for page 3 again.
     */
    private int page = 1;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_activity);
        ButterKnife.bind(this);
        // Read before initView because the first request inside initView already sends this value.
        type = getIntent().getIntExtra("type", 0);
        context = this;
        initView();
    }

    private void initView() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //滑动底部状态改变
        lvNotice.initBottomView();
        // Registers this activity so scrollBottomState runs when the list is scrolled to its end.
        lvNotice.setMyPullUpListViewCallBack(this);

        //Swipe
        noticeSwipe.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        noticeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so the refresh asks for the first page, and the "Refresh" string makes the
                // callback replace the list rather than append.
                page = 1;
                requestSystemMsg("Refresh");
            }
        });

        // The adapter is attached before the first request because the success callback writes
        // into it.
        adapter = new NoticeAdapter(context, R.layout.item_notice);
        lvNotice.setAdapter(adapter);
        page = 1;
        requestSystemMsg("Refresh");

        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes directly into the adapter's backing list.
                SystemMsgBean.DataBean.ListBean data = adapter.getList().get(position);
                // A nonzero bannerType sends the detail request, whose response is only logged,
                // and then lets AdSkipperUtil route by bannerType, target id and url.
                if (data.getBannerType() != 0) {
                    requestDetailSystemMsg(data.getId());
                    AdSkipperUtil.startActivity(context, data.getBannerType(), data.getById(), data.getUrl());
                } else {
                    // messageType 1 with examineType 1 opens the shopkeeper review screen.
                    // examineType 2, 3 or 5 opens the boss review screen and passes the
                    // examineType on. Any other examineType opens nothing.
                    if (data.getMessageType() == 1) {
                        if (data.getExamineType() == 1) {
                            //审核店主
                            Intent goMsgDetail = new Intent(context, ShopkeeperRegisterActivity.class);
                            goMsgDetail.putExtra("smId", data.getId());
                            startActivity(goMsgDetail);
                        } else if (data.getExamineType() == 2 || data.getExamineType() == 3 || data.getExamineType() == 5) {
                            //全部审核
                            Intent goMsgDetail = new Intent(context, BossRegisterActivity.class);
                            goMsgDetail.putExtra("smId", data.getId());
                            goMsgDetail.putExtra("type", data.getExamineType());
                            startActivity(goMsgDetail);
                        }
                    } else {
                        // All other message types open the generic detail screen, whose id extra
                        // key is "SM_ID" rather than the "smId" used by the review screens.
                        Intent goMsgDetail = new Intent(context, SystemMsgDetailActivity.class);
                        goMsgDetail.putExtra("SM_ID", data.getId());
                        goMsgDetail.putExtra("status", data.getStatus());
                        startActivity(goMsgDetail);
                    }
                }
            }
        });
    }

    /**
     * 请求系统详情
     *
     * @param mSmId
     */
    private void requestDetailSystemMsg(int mSmId) {
        // Only logging and the error toast happen here; the list and the adapter are not updated.
        SystemMsg.requestDetailSystemMsg(MeijiaoNoticeActivity.this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                LogUtils.i("系统消息详情：" + s);
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                LogUtils.e("系统消息详情异常：" + e);
                OkGoExceptionCheck.checkExceptionShowToast(context, e);
            }
        }, CachePreferences.getUserInfo().getToken(), mSmId);
    }

    /**
     * 请求系统消息
     */
    private void requestSystemMsg(String typecode) {
        SystemMsg.requestSystemMsg(MeijiaoNoticeActivity.this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                LogUtils.i("系统消息：" + s);
                // Code 200 carries list data and code 500 is treated as no data. Any other code
                // changes nothing in the UI.
                SystemMsgBean systemMsgBean = new Gson().fromJson(s, SystemMsgBean.class);
                if (systemMsgBean.getCode() == 200) {
                    // "Refresh" replaces the adapter list; any other string, in practice
                    // "OnLoade", appends the page.
                    if (typecode.equals("Refresh")) {
                        adapter.setList(systemMsgBean.getData().getList());
                    } else {
                        adapter.addList(systemMsgBean.getData().getList());
                    }
                    //刷新停止
                    noticeSwipe.setRefreshing(false);
                } else if (systemMsgBean.getCode() == 500) {
                    //如果返回数据为空

                    if (typecode.equals("OnLoade")) {
                        lvNotice.changeText(false);
                    } else {
                        noticeSwipe.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                LogUtils.e("系统消息数据异常：" + e);
                OkGoExceptionCheck.checkExceptionShowToast(MeijiaoNoticeActivity.this, e);
                // Only a failed load-more undoes the increment made in scrollBottomState, and the
                // page > 1 check keeps the value from dropping below 1.
                if (typecode.equals("OnLoade") && page > 1) {
                    page--;
                }
                // Stopped on every error, so a failed refresh or load-more does not leave the
                // spinner running.
                noticeSwipe.setRefreshing(false);
            }
        }, CachePreferences.getUserInfo().getToken(), type, page);
    }

    @Override
    public void scrollBottomState() {
        // Advanced before the request so the request carries the new page; onError reverts it on
        // failure.
        page++;
        requestSystemMsg("OnLoade");
    }
}
