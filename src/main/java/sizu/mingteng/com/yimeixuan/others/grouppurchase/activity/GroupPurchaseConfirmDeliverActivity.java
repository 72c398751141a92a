/*
 * Lets a seller enter a courier name and a tracking number for a group-purchase order, then sends
 * them as a shipment confirmation. onCreate binds the views, adjusts the status bar, reads the
 * order id from the launching Intent and sets up the toolbar. The confirm handler needs a cached
 * login token and two non-empty inputs before it calls GroupPurchase.confirmShipment, and it
 * closes the screen only when the server answers with code 200.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GroupPurchaseConfirmDeliverActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_confirm_delivery)
    Toolbar toolbarConfirmDelivery;
    @BindView(R.id.et_express_name)
    EditText etExpressName;
    @BindView(R.id.et_express_code)
    EditText etExpressCode;

    /**
     * 团购订单id，由 Intent 传入
     */
    private int mGroupOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_confirm_deliver);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);

        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The field still holds its int default of 0 here and is used as the fallback, so a launch
        // without GROUP_ORDER_ID submits order id 0.
        mGroupOrderId = intent.getIntExtra("GROUP_ORDER_ID", mGroupOrderId);

        setToolbar();
    }

    private void setToolbar() {
        toolbarConfirmDelivery.setTitle("");
        // Installing the toolbar as the support action bar is what makes its navigation icon
        // arrive in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbarConfirmDelivery);
        toolbarConfirmDelivery.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen, but the item is still passed to the superclass and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 确定发货
     */
    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String token = CachePreferences.getUserInfo().getToken();
        if (token != null) {
            String expressName = etExpressName.getText().toString();
            String expressCode = etExpressCode.getText().toString();
            // Only emptiness is checked, so input such as a single space passes and is sent
            // exactly as typed.
            if (!expressName.isEmpty() && !expressCode.isEmpty()) {
                GroupPurchase.confirmShipment(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is parsed into RequestMessage, and only a code of 200
                        // counts as success.
                        RequestMessage msg = new Gson().fromJson(s,RequestMessage.class);
                        if (msg.getCode() == 200){
                            GroupPurchaseConfirmDeliverActivity.this.finish();
                        }
                        // The server's message is shown whether or not the code was 200, so a
                        // rejected request still tells the user why.
                        String message = msg.getMessage();
                        Toast.makeText(GroupPurchaseConfirmDeliverActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network and HTTP failures go to the shared exception helper, and the
                        // screen stays open so the user can retry.
                        OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseConfirmDeliverActivity.this, e);
                    }
                }, token, mGroupOrderId, expressName, expressCode);
            } else {
                Toast.makeText(this, "快递公司和快递单号不能为空！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请先登陆！", Toast.LENGTH_SHORT).show();
        }
    }
}
