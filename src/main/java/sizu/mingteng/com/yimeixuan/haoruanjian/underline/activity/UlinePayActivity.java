/*
 * Pays for an order whose id, bean count and note text arrive as intent extras. The user picks
 * Alipay or WeChat with two selectable image views, and the pay button reads their selected state
 * to choose a path. Both paths send the order id and the user token to the server for signed
 * payment data and hand it to the payment SDK. The Alipay result comes back on a worker thread and
 * is posted to mHandler on the main thread; a success status opens the order list and closes this
 * screen. The WeChat path ends in this class once the request is sent to the client.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.AliPaySign;
import sizu.mingteng.com.yimeixuan.others.wandian.WePayBean;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUserOrderListActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.AuthResult;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.PayResult;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class UlinePayActivity extends AppCompatActivity {
    @BindView(R.id.wandian_pay_radio1)
    ImageView radio1;
    @BindView(R.id.wandian_pay_radio2)
    ImageView radio2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wandian_pay_note)
    TextView payNote;
    @BindView(R.id.bean_count)
    TextView beanCount;

    /**
     * The what values carried on messages to mHandler, telling a pay result from an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Index 0 is radio2 (the Alipay row) and index 1 is radio1 (the WeChat row), matching the
     * indexes the click handler passes to radioSelected.
     */
    private List<ImageView> imageViewList;
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    private WePayBean wePayBean;
    private String info;
    /**
     * Both default to 0 when the extras are absent; oId is sent to the server as orderId on either
     * pay path.
     */
    private int oId, moneydou;
    private int lastSelected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bean);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        oId = getIntent().getIntExtra("oId", 0);
        moneydou = getIntent().getIntExtra("peans", 0);
        info = getIntent().getStringExtra("info");
        initView();
    }

    private void initView() {
        imageViewList = new ArrayList<>();
        imageViewList.add(radio2);
        imageViewList.add(radio1);
        payNote.setText(info);
        // Selects Alipay by default, so the pay button always has one method selected.
        radioSelected(0);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        beanCount.setText("" + moneydou);
    }

    /**
     * Marks the view at index as selected and clears the others; with index 1, radio2 is cleared
     * and radio1 is selected. The pay button reads this selected state directly.
     */
    public void radioSelected(int index) {
        if (lastSelected != index) {
            for (int i = 0; i < imageViewList.size(); i++) {
                if (i == index)
                    imageViewList.get(i).setSelected(true);
                else
                    imageViewList.get(i).setSelected(false);
            }
        }
    }

    @OnClick({R.id.pay_ali, R.id.pay_weixin, R.id.wandian_pay_pay, R.id.wandian_pay_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_ali:
                radioSelected(0);
                break;
            case R.id.pay_weixin:
                radioSelected(1);
                break;
            case R.id.wandian_pay_pay:
                // WeChat is checked first and also needs the client installed, otherwise an error
                // dialog is shown; the note view's click reaches the default branch and does
                // nothing.
                if (radio1.isSelected()) {
                    if (MeiJiaoApplication.isWXAppInstalledAndSupported(this)) {
                        wePay();
                    } else {
                        FengSweetDialog.showError(this, "您还未安装微信客户端哟！");
                    }
                } else if (radio2.isSelected()) {
                    aliPay();
                }
                break;
            default:
                break;
        }
    }

    void wePay() {
        // Registers the app id with the WeChat API before each request, ahead of sendReq.
        api.registerApp("YOUR_WECHAT_APP_ID");
        OkGo.post("https://www.app-server.example/api/wepay/order/getPrepareOrder")
                .tag(this)
                .params("orderId", oId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        wePayBean = new Gson().fromJson(json, WePayBean.class);
                        // Fills the PayReq field by field from the server's prepay data;
                        // packageValue is the fixed value the WeChat SDK expects for app payments.
                        // A non-200 code shows the server's message.
                        if (wePayBean != null && wePayBean.getCode() == 200) {
                            if (wePayBean != null) {
                                PayReq req = new PayReq();
                                req.appId = wePayBean.getData().getAppid();
                                req.partnerId = wePayBean.getData().getPartnerid();
                                req.prepayId = wePayBean.getData().getPrepayid();
                                req.nonceStr = wePayBean.getData().getNoncestr();
                                req.timeStamp = wePayBean.getData().getTimestamp();
                                req.packageValue = "Sign=WXPay";
                                req.sign = wePayBean.getData().getSign();

                                api.sendReq(req);
                            }
                        } else if (wePayBean != null) {
                            FengSweetDialog.showError(UlinePayActivity.this, wePayBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.e("WandianPayActivity: ", String.valueOf(response));
                        FengSweetDialog.showError(UlinePayActivity.this, "支付失败");
                    }
                });
    }

    private void aliPay() {
        // Any code other than 200 shows the server's message; the 500 branch and the final branch
        // behave the same.
        OkGo.post("https://www.app-server.example//api/order/integralAliSign")
                .tag(this)
                .params("orderId", oId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        AliPaySign aliPay = new Gson().fromJson(json, AliPaySign.class);
                        if (aliPay.getCode() == 200) {
                            payV2(aliPay.getData().getSign());
                        } else if (aliPay.getCode() == 500) {
                            FengSweetDialog.showError(UlinePayActivity.this, aliPay.getMessage());
                        } else {
                            FengSweetDialog.showError(UlinePayActivity.this, aliPay.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        FengSweetDialog.showError(UlinePayActivity.this, "支付失败");
                    }
                });
    }

    /**
     * 支付宝支付业务
     *
     * @param signString 服务器返回订单签名
     */

    public void payV2(String signString) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the second
        // argument asks the SDK to show its loading UI. The result map travels back to mHandler in
        // a Message marked SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(UlinePayActivity.this);
                Map<String, String> result = alipay.payV2(signString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so it binds to the main looper and
     * handleMessage runs where dialogs and startActivity may be called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        onPaySuccess();
                    } else {
                        FengSweetDialog.showError(UlinePayActivity.this, "支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(UlinePayActivity.this,
                                "授权成功\n" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(UlinePayActivity.this,
                                "授权失败" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Opens the order list with type 2 and finishes this screen, so going back does not return to
     * an order that has already been paid.
     */
    private void onPaySuccess() {
        Intent intent = new Intent(UlinePayActivity.this, WandianUserOrderListActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
        finish();
    }

}
