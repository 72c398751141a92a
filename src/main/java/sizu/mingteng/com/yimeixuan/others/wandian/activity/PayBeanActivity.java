/*
 * Payment screen for an order. It reads the order id, amount, postage, note and other values from
 * the launching Intent. It shows the amount minus the postage together with the note, and the user
 * chooses a payment method by tapping a row, which toggles the selected state of two radio images.
 * The pay button asks the server either for WeChat Pay prepay data or for an Alipay sign string
 * for the order, then passes the result to that SDK. The Alipay result comes back from a worker
 * thread through mHandler, and a status of 9000 opens the order list and closes this screen.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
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
import sizu.mingteng.com.yimeixuan.others.wandian.pay.AuthResult;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.PayResult;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 付款
 */
public class PayBeanActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bean_count)
    TextView beanCount;
    @BindView(R.id.wandian_pay_radio1)
    ImageView radio1;
    @BindView(R.id.pay_weixin)
    LinearLayout payWeixin;
    @BindView(R.id.wandian_pay_radio2)
    ImageView radio2;
    @BindView(R.id.pay_ali)
    LinearLayout payAli;
    @BindView(R.id.wandian_pay_note)
    TextView payNote;
    @BindView(R.id.wandian_pay_pay)
    TextView payPay;
    @BindView(R.id.dou_pay_countdown)
    CountdownButton douPayCountdown;
    @BindView(R.id.edt_dou_write_yanzhengma)
    EditText edtDouWriteYanzhengma;
    @BindView(R.id.pay_jixiangdou)
    LinearLayout payJixiangdou;
    @BindView(R.id.rl_dou_zhifu_yanzhengma)
    RelativeLayout rlDouZhifuYanzhengma;

    /**
     * Sent as orderId to both payment endpoints; it is 0 when the Intent lacks the extra.
     */
    private int oId;
    private double moneydou;
    /**
     * Compared with the requested index in radioSelected. Nothing in this class assigns it after
     * startup, so it stays -1 and every call updates both images.
     */
    private int lastSelected = -1;

    /**
     * Holds the radio images in index order. Index 0 is radio2 (the Alipay row) and index 1 is
     * radio1 (the WeChat row), which matches the indexes that onClick passes to radioSelected.
     */
    private List<ImageView> imageViewList;

    private double postage;
    private int count;
    private String info;
    private int type;
    private int commodityId;
    private String returnActivityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bean);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // Any missing extra falls back to 0 for numbers or null for strings, so the screen still
        // opens and uses those values.
        Intent intent = getIntent();
        oId = intent.getIntExtra("oId", 0);
        moneydou = intent.getDoubleExtra("money", 0);
        postage = intent.getDoubleExtra("postage", 0);
        count = intent.getIntExtra("count", 0);
        info = intent.getStringExtra("info");
        type = intent.getIntExtra("type", 0);
        commodityId = intent.getIntExtra("commodityId", 0);
        returnActivityName = intent.getStringExtra("activity");

        Log.e("dd", "moneydou" + moneydou + "postage" + postage);
        initView();
    }

    private void initView() {
        imageViewList = new ArrayList<>();
        imageViewList.add(radio2);
        imageViewList.add(radio1);
        // Shows the money minus the postage, converted to text by concatenation. For example,
        // money 120.5 and postage 10.0 display 110.5; when both extras are absent the screen shows
        // 0.0.
        beanCount.setText(moneydou - postage + "");
        payNote.setText(info);
        // Preselects index 0, the Alipay image, so the pay button already has a method before the
        // user taps a row.
        radioSelected(0);
        //初始化标题
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Marks only the image at index as selected and clears the other one. An index outside 0 and 1
     * clears both, and after that the pay button does nothing.
     */
    public void radioSelected(int index) {
        if (lastSelected != index) {
            for (int i = 0; i < imageViewList.size(); i++) {
                if (i == index) {
                    imageViewList.get(i).setSelected(true);
                } else {
                    imageViewList.get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * The countdown id also reaches this switch but falls through to default, so only the two
     * method rows and the pay button act here.
     */
    @OnClick({R.id.pay_weixin, R.id.pay_ali, R.id.wandian_pay_pay, R.id.dou_pay_countdown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_ali:
                radioSelected(0);
                break;
            case R.id.pay_weixin:
                radioSelected(1);
                break;
            case R.id.wandian_pay_pay:
                if (radio1.isSelected()) {
                    //微信支付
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

    private WePayBean wePayBean;

    /**
     * 微信支付
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);

    /**
     * Registers the app with the WeChat API, then posts the order id and the user token. On a
     * reply with code 200, it copies the returned appid, partner id, prepay id, nonce, timestamp
     * and sign into a PayReq with the fixed package value Sign=WXPay and sends it to the WeChat
     * app. Any other code shows the server's message. This class does not handle the outcome of
     * the WeChat payment itself.
     */
    void wePay() {
        String yanzhengma = edtDouWriteYanzhengma.getText().toString();
        api.registerApp("YOUR_WECHAT_APP_ID");
        OkGo.<String>post("https://www.shop.example/api/wepay/order/getPrepareOrder")
                .tag(this)
                .params("orderId", oId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        wePayBean = new Gson().fromJson(s, WePayBean.class);
                        // Gson returns null for an empty body, so this check stops before getCode
                        // is called.
                        if (wePayBean == null) {
                            return;
                        }
                        if (wePayBean.getCode() == 200) {
                            if (wePayBean != null) {
                                PayReq payReq = new PayReq();
                                payReq.appId = wePayBean.getData().getAppid();
                                payReq.partnerId = wePayBean.getData().getPartnerid();
                                payReq.prepayId = wePayBean.getData().getPrepayid();
                                payReq.nonceStr = wePayBean.getData().getNoncestr();
                                payReq.timeStamp = wePayBean.getData().getTimestamp();
                                payReq.packageValue = "Sign=WXPay";
                                payReq.sign = wePayBean.getData().getSign();

                                api.sendReq(payReq);
                            }
                        } else {
                            FengSweetDialog.showError(PayBeanActivity.this, wePayBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // response is null when the request fails before a reply arrives
                        Log.e("WandianPayActivity: ", String.valueOf(response));
                    }
                });

    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        // The code field must be non-empty before a request is sent; an empty field only shows a
        // toast. A reply with code 200 passes its sign string to payV2, and any other code shows
        // the server's message in an error dialog.
        String code = edtDouWriteYanzhengma.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            //网络请求获取支付sign
            OkGo.<String>post("https://www.shop.example//api/order/integralAliSign")
                    .tag(this)
                    .params("orderId", oId)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            //支付宝支付
                            AliPaySign AliPaySignBean = new Gson().fromJson(s, AliPaySign.class);
                            // Code 500 and every other non-200 code end in the same error dialog
                            // with the server's message.
                            if (AliPaySignBean.getCode() == 200) {
                                payV2(AliPaySignBean.getData().getSign());
                            } else if (AliPaySignBean.getCode() == 500) {
                                FengSweetDialog.showError(PayBeanActivity.this, AliPaySignBean.getMessage());
                            } else {
                                FengSweetDialog.showError(PayBeanActivity.this, AliPaySignBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network or HTTP failures only show a generic retry toast, and no
                            // payment starts.
                            ToastUtils.showMessage(PayBeanActivity.this, "网络错误，请稍后重试");
                        }
                    });
        } else {
            ToastUtils.showMessage(PayBeanActivity.this, "请输入验证码后再进行支付！");
        }
    }

    /**
     * Values for msg.what read by mHandler. SDK_PAY_FLAG marks a payV2 result map and
     * SDK_AUTH_FLAG marks an authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Runs the Alipay PayTask on a new thread, because payV2 blocks until the user finishes or
     * leaves the Alipay flow. The result map is then posted to mHandler, so the UI reacts on the
     * main thread.
     */
    public void payV2(final String signString) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayBeanActivity.this);
                // The second argument asks the SDK to show its own loading indicator while the
                // payment runs.
                Map<String, String> result = alipay.payV2(signString, true);
                Log.i("msp", result.toString());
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
     * Created while the activity is being constructed on the main thread, so handleMessage runs on
     * that thread and may update views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        FengSweetDialog.showError(PayBeanActivity.this, "支付失败");
                    }
                    break;
                }
                // In both outcomes this branch only shows a toast that includes the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayBeanActivity.this, "授权成功\n" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayBeanActivity.this, "授权失败" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Also wired to the countdown button. The binding calls onClick first and then this method,
     * which has an empty body.
     */
    @OnClick(R.id.dou_pay_countdown)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        // Cancels the in-flight OkGo requests tagged with this activity before teardown; the
        // Alipay worker thread is not affected.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * 支付完成跳转
     */
    private void onPaySuccess() {
        //跳转到订单列表
        Intent intent = new Intent(this, WandianUserOrderListActivity.class);
        // Opens the order list with type 1. finish then removes this payment screen, so pressing
        // back does not return to it.
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();

    }


}
