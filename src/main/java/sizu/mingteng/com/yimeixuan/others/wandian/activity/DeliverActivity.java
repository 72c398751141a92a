/*
 * Lets the seller enter a courier name and tracking number for one order and confirm the shipment.
 * onCreate reads the order id and list position from the intent. A tap on confirm checks the input
 * and calls deliver, which sends the request. On success it posts two EventBus events and closes
 * the screen after a short delay.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.message.Delevered;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.WandianOrderEvent;

public class DeliverActivity extends BaseActivity {

    @BindView(R.id.product_manage_tb)
    Toolbar myTb;
    @BindView(R.id.edit_postid)
    EditText mEditPostid;
    @BindView(R.id.edit_firm)
    EditText mEditFirm;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Order id from the "oId" extra; it is 0 when the extra is absent, and then confirm does
     * nothing.
     */
    private int oid;
    /**
     * List position of the order, -1 when absent; it is only passed on in the Delevered event.
     */
    private int position;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        oid = getIntent().getIntExtra("oId",0);
        position = getIntent().getIntExtra("position",-1);
    }



    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks run in order: login token, courier name, tracking number. The first failure shows its
     * message and stops. The fields are not trimmed, so a field of only spaces passes.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        String token = CachePreferences.getUserInfo().getToken();
        String expressName = mEditFirm.getText().toString();
        String expressCode = mEditPostid.getText().toString();
        if(oid!=0) {
            if (token == null) {
                ToastUtils.showMessage(DeliverActivity.this, "请先登陆");
                return;
            } else if ("".equals(expressName)) {
                ToastUtils.showMessage(DeliverActivity.this, "请填写快递公司名称");
                return;
            } else if ("".equals(expressCode)) {
                ToastUtils.showMessage(DeliverActivity.this, "请填写快递单号");
                return;
            } else {
                deliver(token, oid, expressName, expressCode);
            }
        }
    }

    /**
     * Sends the shipment. Code 200 shows the server's message, posts both events and finishes; any
     * other code only shows the message and keeps the form for another try.
     */
    private void deliver(String token, int oid, String expressName, String expressCode) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                    Log.e("onSuccess: ",s);
                    SimpleResultBean simpleResultBean = new Gson().fromJson(s,SimpleResultBean.class);
                    if(simpleResultBean.getCode()==200){
                        Toast.makeText(DeliverActivity.this, simpleResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("DeliverActivity: ", "position" + position);
                        EventBus.getDefault().post(new Delevered(position));
                        EventBus.getDefault().post(new WandianOrderEvent(2));
                        // new Handler() uses the calling thread's looper; the screen closes 500 ms
                        // later rather than at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }else{
                        Toast.makeText(DeliverActivity.this, simpleResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request shows a fixed message and keeps the screen open.
                super.onError(call, response, e);
                Toast.makeText(DeliverActivity.this, "发货失败", Toast.LENGTH_SHORT).show();
            }
        };
        Wandian.confirmFahuo(this, token, oid, expressName, expressCode, callback);

    }
}
