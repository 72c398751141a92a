/*
 * Shows a paged list of system messages of one type, which comes from the launching intent as
 * "type". onCreate binds the views and sets up the toolbar, the refresh layout and the list. The
 * list's adapter holds the same mMsgs list that the network callback appends to. Each onStart and
 * each pull-to-refresh resets to page 1, empties the list and fetches again, while load-more
 * fetches the page held in mCurrentPage. The callback advances the page only on a 200 response,
 * and it stops the progress dialog and both refresh indicators in every outcome.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import sizu.mingteng.com.yimeixuan.model.bean.msg.SystemMsgBean;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.others.msg.adapter.SystemMsgAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.SimpleProgressDialog;

/**
 * 系统消息列表页面
 */
public class SystemMsgActivity extends BaseActivity {

    @BindView(R.id.toolbar_system_msg)
    Toolbar toolbarSystemMsg;
    @BindView(R.id.rv_system_msg)
    RecyclerView rvSystemMsg;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * 当前页数，默认第一页
     */
    private int mCurrentPage = 1;
    /**
     * 系统消息的集合
     */
    private List<SystemMsgBean.DataBean.ListBean> mMsgs = new ArrayList<>();
    /**
     * 适配器
     */
    private SystemMsgAdapter mSystemMsgAdapter;
    
    /**
     * 系统消息的类型
     */
    private int type ;
    /**
     * 加载进度条
     */
    private SimpleProgressDialog mProgressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        mProgressDialog = new SimpleProgressDialog(this);

        // A missing "type" extra yields 0, and that value is sent unchanged with every request.
        type = getIntent().getIntExtra("type", 0);
        // initView has to finish here because onStart, which runs after onCreate, uses
        // mSystemMsgAdapter.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
       if(isLogin()){
           //开启加载进度条
           mProgressDialog.show();
           // Reloading on every onStart, not only the first, means returning from another screen
           // shows page 1 again instead of appending the same messages to the old list.
           mCurrentPage = 1;
           mMsgs.clear();
           mSystemMsgAdapter.notifyDataSetChanged();
           //请求系统消息
           requestSystemMsg();
       }else{
           // Without a login nothing is requested, and the list keeps whatever it already held.
           Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
       }

    }

    private void initView() {
        //设置toolbar
        setToolbar();
        //初始化刷新
        setRefreshLayout();
        //初始化列表
        setRecyclerView();
    }

    private void setRecyclerView() {
        rvSystemMsg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mMsgs, and the rest of the class only mutates that list and calls
        // notifyDataSetChanged, never handing the adapter new data.
        mSystemMsgAdapter = new SystemMsgAdapter(this,mMsgs);
        rvSystemMsg.setAdapter(mSystemMsgAdapter);
    }

    private void setRefreshLayout() {
        refreshLayout.setHeaderView(new SinaRefreshView(this));
        refreshLayout.setBottomView(new LoadingView(this));
        // Auto load-more lets reaching the bottom of the list trigger onLoadMore without a pull
        // gesture.
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests mCurrentPage as it stands: after page 1 has loaded it is 2, so this
                // fetches page 2 and appends it.
                requestSystemMsg();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing before the request stops the fresh page 1 from being appended after
                // stale items.
                mCurrentPage = 1;
                mMsgs.clear();
                mSystemMsgAdapter.notifyDataSetChanged();
                requestSystemMsg();
            }
        });
    }

    /**
     * 请求系统消息
     */
    private void requestSystemMsg() {
        SystemMsg.requestSystemMsg(this, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtils.i("系统消息："+body);
                SystemMsgBean systemMsgBean = new Gson().fromJson(body, SystemMsgBean.class);
                // Only 200 and 500 are handled: 200 appends the page and 500 shows the
                // no-more-data toast, while any other code changes nothing but still ends the
                // loading state below.
                int code = systemMsgBean.getCode();
                if(code == 200){
                    SystemMsgBean.DataBean data = systemMsgBean.getData();
                    List<SystemMsgBean.DataBean.ListBean> datas = data.getList();
                    mMsgs.addAll(datas);
                    mSystemMsgAdapter.notifyDataSetChanged();
                    // The page advances only here, so after a 500 or an error the next load-more
                    // asks for the same page again. For example, once pages 1 and 2 have loaded
                    // the value is 3, and a 500 on page 3 leaves it at 3.
                    mCurrentPage++;
                }else if (code == 500){
                    Toast.makeText(SystemMsgActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                //取消加载进度
                mProgressDialog.dismiss();
                // Both finish calls are made whichever gesture started the request, so the active
                // indicator stops without tracking which one it was.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.e("系统消息数据异常："+e);
                //取消加载进度
                mProgressDialog.dismiss();
                // onError leaves mCurrentPage and mMsgs untouched, so a retry requests the same
                // page.
                OkGoExceptionCheck.checkExceptionShowToast(SystemMsgActivity.this, e);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        },mToken,type, mCurrentPage);
    }

    /**
     * 设置toolbar
     */
    private void setToolbar() {
        toolbarSystemMsg.setTitle("");
        setSupportActionBar(toolbarSystemMsg);
        // The back icon is set only once the toolbar is installed as the action bar, which routes
        // its taps to onOptionsItemSelected as android.R.id.home.
        if(getSupportActionBar() != null){
            toolbarSystemMsg.setNavigationIcon(R.mipmap.black_back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The navigation icon arrives as android.R.id.home and finish closes this screen, while
        // the super call still runs for every item.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
