package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.main.home.others.PreferenceManager;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.msg.SystemMsgDetailBean;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * Shows one system message by its SM_ID and lets the user delete it.
 */
public class SystemMsgDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_system_msg)
    Toolbar toolbarSystemMsg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private int mSmId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_detail);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        setToolbar();
        // init fills mSmId, which the detail request reads, so it must run first.
        init();
        if(isLogin()){
            requestDetailSystemMsg();
        }else {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        }

        // A missing "status" extra counts as 0, so the unread count is decremented. This happens
        // whether or not the detail request runs or succeeds.
        int status = getIntent().getIntExtra("status",0);
        if(status == 0){
            int unReadSysMessage = PreferenceManager.getInstance().getUnReadSysMessage();
            // The guard keeps the stored unread count from going below 0: 1 becomes 0, and 0 stays
            // 0.
            if(unReadSysMessage>0){
                PreferenceManager.getInstance().putUnReadSysMessage(unReadSysMessage - 1);
            }
        }
    }

    private void init() {
        mSmId = getIntent().getIntExtra("SM_ID",0);
    }

    /**
     * 获取系统消息详情
     */
    private void requestDetailSystemMsg() {
        SystemMsg.requestDetailSystemMsg(this, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtils.i("系统消息详情："+body);
                SystemMsgDetailBean systemMsgDetailBean = new Gson().fromJson(body, SystemMsgDetailBean.class);
                int code = systemMsgDetailBean.getCode();
                if(200 == code){
                    SystemMsgDetailBean.Data data = systemMsgDetailBean.getData();
                    // Renders createDate as year-month-day with 24-hour time, in the device's
                    // default time zone.
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(data.getCreateDate());
                    String msg = data.getMessage();
                    tvContent.setText(msg);
                    tvTime.setText(""+time);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.e("系统消息详情异常："+e);
                OkGoExceptionCheck.checkExceptionShowToast(SystemMsgDetailActivity.this,e);
            }
        },mToken,mSmId);
    }

    private void setToolbar() {
        toolbarSystemMsg.setTitle("");
        setSupportActionBar(toolbarSystemMsg);
            toolbarSystemMsg.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_delete)
    public void onClick() {
        // The delete is sent only with a non-null token, for the id read in init.
        if(mToken != null){
            SystemMsg.deleteSystemMsg(this, new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    LogUtils.i("删除系统消息："+body);
                    RequestMessage rm = new Gson().fromJson(body, RequestMessage.class);
                    int code = rm.getCode();
                    if(200 == code){
                        // finish() does not end this method, so the server message is shown on
                        // success and on failure alike.
                        finish();
                    }
                    String msg = rm.getMessage();
                    Toast.makeText(SystemMsgDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.i("删除系统消息异常："+e);
                    OkGoExceptionCheck.checkExceptionShowToast(SystemMsgDetailActivity.this,e);
                }
            },mToken,mSmId);
        }else{
            Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
        }
    }
}
