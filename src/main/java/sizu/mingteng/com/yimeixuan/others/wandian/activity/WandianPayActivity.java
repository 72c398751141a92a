/*
 * Lets the user pay for one order (the oId extra) or several orders (the orderList extra) with
 * Alipay, WeChat Pay, or one of two in-app options that need an SMS verification code. onCreate
 * reads the intent extras and asks the server about each order. Only when those lookups succeed
 * does the inited flag open the click handler and preselect Alipay. The pay button checks which
 * option image is selected and branches to wePay, aliPay/aliPays, or pay/parOrder. The OkGo
 * requests built here carry this activity as their tag. Alipay results come back from a worker
 * thread through mHandler; successful Alipay and code-based payments end in onPaySuccess.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import sizu.mingteng.com.yimeixuan.model.bean.SimpleBooleanBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.AliPaySign;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.OrderResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.WePayBean;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.AuthResult;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.PayResult;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class WandianPayActivity extends AppCompatActivity {
    @BindView(R.id.wandian_pay_radio1)
    ImageView img1;
    @BindView(R.id.wandian_pay_radio2)
    ImageView img2;
    @BindView(R.id.wandian_pay_radio3)
    ImageView img3;
    @BindView(R.id.wandian_pay_radio5)
    ImageView img4;
    @BindView(R.id.pay_ali)
    LinearLayout payAli;
    @BindView(R.id.pay_weixin)
    LinearLayout payWeixin;
    @BindView(R.id.wandian_pay_pay)
    TextView pay;
    @BindView(R.id.wandian_pay_toolbar)
    Toolbar toolbar;
    @BindView(R.id.wandian_pay_note)
    TextView note;
    @BindView(R.id.wandian_pay_countdown)
    CountdownButton activityMainBtnCountdown;
    @BindView(R.id.pay_meijiaobi)
    LinearLayout payMeijiaobi;
    @BindView(R.id.pay_dianziquan)
    LinearLayout payDianziquan;
    @BindView(R.id.edt_write_yanzhengma)
    EditText edtyzm;
    /**
     * Option images in selection-index order: index 0 is the Alipay image, 1 WeChat, and 2 and 3
     * the two code-based options. Both radioSelected and getPayType depend on this order.
     */
    private List<ImageView> imageViewList;
    /**
     * Read from the orderList extra and consulted only when oId is 0.
     */
    private ArrayList<OrderResultBean.DataBean> orderList;
    private String info;
    private int type;
    private WePayBean wePayBean;
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    /**
     * String copies of the orderList ids, built in onCreate and sent by aliPays as its orderId
     * parameters.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * The single order id from the intent, where 0 means none. The WeChat branch may later set it
     * from a one-element orderList, and from then on the single-order paths are taken.
     */
    private int oId;
    private AliPaySign bean;
    /**
     * Set once the order lookups finish with code 200; until then onClick ignores every tap.
     */
    private boolean inited;
    private int lastSelected = -1;
    private boolean isMonopoly;
    /**
     * Counts getListType replies with code 200; when it reaches orderList.size() the screen
     * becomes ready.
     */
    private int counter = 0;
    @BindView(R.id.rl_zhifu_yanzhengma)
    RelativeLayout rlyzm;
    /**
     * Taken from the intent; a value of 1 hides the pay_dianziquan option row.
     */
    private int commodityId;
    private String returnActivityName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_pay);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Defaults to 0 when the extra is absent, which the rest of the class treats as "no single
        // order".
        oId = getIntent().getIntExtra("oId", 0);
        orderList = (ArrayList<OrderResultBean.DataBean>) getIntent().getSerializableExtra("orderList");
        info = getIntent().getStringExtra("info");
        type = getIntent().getIntExtra("type", 0);
        commodityId = getIntent().getIntExtra("commodityId", 0);
        returnActivityName = getIntent().getStringExtra("activity");
        if(commodityId == 1){
            payDianziquan.setVisibility(View.GONE);
        }else {
            payDianziquan.setVisibility(View.VISIBLE);
        }
        initView();
        // A single order id takes priority over the list. With a list, each id is stored as a
        // string for aliPays and looked up separately, so the replies can arrive in any order.
        if (oId != 0) {
            getSingleType(oId);
        } else if (orderList != null) {
            for (int i = 0; i < orderList.size(); i++) {
                list.add(orderList.get(i).getOrderId() + "");
                getListType(orderList.get(i).getOrderId());

            }
        }
    }

    /**
     * The list order built here, not the view ids, defines the selection indexes: img2 (Alipay) at
     * 0, img1 (WeChat) at 1, then img3 and img4. The toolbar back arrow simply finishes the
     * activity.
     */
    public void initView() {
        imageViewList = new ArrayList<>();
        imageViewList.add(img2);
        imageViewList.add(img1);
        imageViewList.add(img3);
        imageViewList.add(img4);

        if (info != null) {
            note.setText(info);
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Marks the image at index as selected and clears the others, so at most one option is
     * selected. Indexes 2 and 3 also reveal the verification-code row, and any other index hides
     * it. For example, radioSelected(3) selects img4 and shows rlyzm.
     */
    public void radioSelected(int index) {
        if (index == 2 || index == 3) {
            rlyzm.setVisibility(View.VISIBLE);
        } else {
            rlyzm.setVisibility(View.GONE);
        }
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
     * Pays the single order oId with a code-based option, where payType (4 or 5) comes from
     * getPayType. The callback toasts the server message, then on code 200 shows a success dialog
     * whose confirm button calls onPaySuccess, and otherwise shows an error dialog. A null parse
     * result, as Gson gives for an empty body, shows nothing.
     */
    private void pay(int payType) {
        Log.e("WandianPayActivity: ", "pay");
        StringCallback callback = new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("WandianPayActivity: ", s);
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                if (bean != null) {
                    Toast.makeText(WandianPayActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    if (bean.getCode() == 200) {
                        FengSweetDialog.showSuccess(WandianPayActivity.this, bean.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                onPaySuccess();
                            }
                        });
                    } else {
                        FengSweetDialog.showError(WandianPayActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(WandianPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        // The request is sent only when a code has been typed; an empty field just shows a toast
        // asking for the verification code.
        String code = edtyzm.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            Wandian.paymentSuccess(this, CachePreferences.getUserInfo().getToken(), payType, code, oId, callback);
        } else {
            ToastUtils.showMessage(this, "请输入验证码");
        }
    }

    /**
     * Same flow as pay, but for several orders: the orderList ids are rebuilt as strings and
     * passed to Wandian.paymentSuccess2 instead of a single oId. It requires orderList to be
     * non-null, which onClick checks before calling.
     */
    private void parOrder(int payType) {
        //包装成新的字符串集合
        List<String> ol = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            ol.add(orderList.get(i).getOrderId() + "");
        }
        Log.e("dd", ol.toString());
        //网络请求
        StringCallback callback = new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("WandianPayActivity: ", s);
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                if (bean != null) {
                    Toast.makeText(WandianPayActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    if (bean.getCode() == 200) {
                        FengSweetDialog.showSuccess(WandianPayActivity.this, bean.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                onPaySuccess();
                            }
                        });
                    } else {
                        FengSweetDialog.showError(WandianPayActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(WandianPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        };

        // As in pay, nothing is sent while the code field is empty.
        String code = edtyzm.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            Wandian.paymentSuccess2(this, CachePreferences.getUserInfo().getToken(), payType, code, ol, callback);
        } else {
            ToastUtils.showMessage(this, "请输入验证码");
        }
    }

    /**
     * Asks the server for the single order's boolean flag and stores it in isMonopoly. On code 200
     * it marks the screen ready and preselects Alipay (index 0). Any other code, or a request that
     * fails, leaves inited false, so taps stay ignored.
     */
    private void getSingleType(int orderId) {
        OkGo.<String>get("https://api.example//api/order/isMonopoly").tag(this)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WandianPayActivity: ", "orderid" + s);
                        SimpleBooleanBean bean = new Gson().fromJson(s, SimpleBooleanBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData()) {
                                isMonopoly = true;
                            } else {
                                isMonopoly = false;
                            }
                            inited = true;
                            radioSelected(0);
                        }

                    }
                });
    }

    /**
     * Runs one lookup per order in orderList. With a single order the flag mirrors the answer;
     * with several, any false answer clears it and true answers leave it as it was. The screen
     * becomes ready only when counter reaches the list size, so three orders need three code-200
     * replies before radioSelected(0) runs.
     */
    private void getListType(int orderId) {
        OkGo.<String>get("https://api.example//api/order/isMonopoly").tag(this)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WandianPayActivity: ", "orderid" + s);
                        SimpleBooleanBean bean = new Gson().fromJson(s, SimpleBooleanBean.class);
                        if (bean.getCode() == 200) {
                            if (orderList.size() == 1) {
                                if (bean.getData()) {
                                    isMonopoly = true;
                                } else {
                                    isMonopoly = false;
                                }
                            } else if (orderList.size() > 1) {
                                if (!bean.getData()) {
                                    isMonopoly = false;
                                }
                            }
                            // The count grows only inside the code-200 branch, so one failed reply
                            // keeps counter below the list size and inited false.
                            counter++;
                            if (counter == orderList.size()) {
                                inited = true;
                                radioSelected(0);
                            }
                        }

                    }
                });
    }

    /**
     * Opens the user order list with type 1 and finishes this screen, so Back does not return to
     * the order that was just paid.
     */
    private void onPaySuccess() {
        Intent intent = new Intent(this, WandianUserOrderListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the OkGo requests tagged with this activity, which is every request built in
        // this class, so their callbacks do not run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.pay_ali, R.id.pay_weixin, R.id.wandian_pay_pay, R.id.wandian_pay_countdown, R.id.pay_meijiaobi, R.id.pay_dianziquan})
    public void onClick(View view) {
        // Until the order lookups complete, every tap is ignored, including the pay button.
        if (inited == true) {
            switch (view.getId()) {
                case R.id.pay_ali:
                    radioSelected(0);
                    break;
                case R.id.pay_weixin:
                    radioSelected(1);
                    break;
                case R.id.pay_meijiaobi:
                    radioSelected(2);
                    break;
                case R.id.pay_dianziquan:
                    radioSelected(3);
                    break;
                case R.id.wandian_pay_countdown:
                    // The countdown starts before the request, so it runs even if sending the code
                    // fails. The request asks for an SMS code for the cached user's phone, ignores
                    // the reply body, and only shows a toast on failure.
                    activityMainBtnCountdown.startDown();
                    //下面是调用接口的方法
                    OkGo.<String>post("https://api.example//api/smstoken").tag(this)
                            .params("phone", CachePreferences.getUserInfo().getPhone())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    ToastUtils.showMessage(WandianPayActivity.this, "获取验证码失败");
                                }
                            });
                    break;
                case R.id.wandian_pay_pay:
                    // This is 0 for the Alipay and WeChat images and 4 or 5 for the code-based
                    // ones.
                    int seletedType = getPayType();
                    // The selected image, not the last tapped row, decides the method: img1 means
                    // WeChat Pay, img2 means Alipay, and anything else means the code-based
                    // options.
                    if (img1.isSelected()) {
                        //微信
                        if (oId != 0) {
                            if (MeiJiaoApplication.isWXAppInstalledAndSupported(this)) {
                                wePay();
                            } else {
                                FengSweetDialog.showError(this, "亲，您还未安装微信客户端哟！");
                            }
                        } else {
                            // WeChat Pay handles one order at a time. A one-element list is turned
                            // into oId, and a longer list shows a message that mixed payment
                            // across several shops is not yet available.
                            if (orderList.size() == 1) {
                                if (MeiJiaoApplication.isWXAppInstalledAndSupported(this)) {
                                    oId = orderList.get(0).getOrderId();
                                    Log.e("dd", "订单ID：" + oId + "orderList的大小：" + orderList.size());
                                    wePay();
                                } else {
                                    FengSweetDialog.showError(this, "亲，您还未安装微信客户端哟！");
                                }
                            } else {
                                FengSweetDialog.showError(this, "亲，暂未开通多个店铺的混合支付！");
                            }

                        }
                    } else if (img2.isSelected()) {
                        //支付宝
                        if (oId != 0) {
                            aliPay();

                        } else {
                            if (orderList != null) {
                                aliPays();
                            }

                        }
                    } else {
                        //选择的是美叫币还有电子券
                        if (seletedType != 0) {
                            // Nothing happens when getPayType returns 0, that is, when no
                            // code-based option is selected.
                            if (oId != 0) {
                                pay(seletedType);
                            } else {
                                if (orderList != null) {
                                    parOrder(seletedType);
                                }

                            }


                        }
                    }
                    break;
            }
        }
    }


    /**
     * Registers the app with the WeChat API and fetches a prepared order for oId from the server.
     * It then copies the returned fields into a PayReq and hands it to the WeChat client through
     * sendReq. A code other than 200 shows the server message, and network errors are only logged.
     */
    void wePay() {
        Log.i("ymx", "Wandian wePay Activity: " + oId);
        api.registerApp("YOUR_WECHAT_APP_ID");
        OkGo.<String>post("https://api.example/api/wepay/order/getPrepareOrder").tag(this)
                .params("orderId", oId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        wePayBean = new Gson().fromJson(s, WePayBean.class);
                        if (wePayBean == null) {
                            return;
                        }
                        if (wePayBean.getCode() == 200) {
                            if (wePayBean != null) {
                                PayReq req = new PayReq();
                                req.appId = wePayBean.getData().getAppid();
                                req.partnerId = wePayBean.getData().getPartnerid();
                                req.prepayId = wePayBean.getData().getPrepayid();
                                req.nonceStr = wePayBean.getData().getNoncestr();
                                req.timeStamp = wePayBean.getData().getTimestamp();
                                // This is the fixed value the WeChat SDK expects for app payments,
                                // not a field from the server reply.
                                req.packageValue = "Sign=WXPay";
                                req.sign = wePayBean.getData().getSign();
                                api.sendReq(req);
                            }
                        } else {
                            FengSweetDialog.showError(WandianPayActivity.this, wePayBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.e("WandianPayActivity: ", String.valueOf(response));
                    }
                });
    }


    /**
     * Maps the selected image's list index to the server's pay type: index 2 gives 4, index 3
     * gives 5, and index 0, index 1 or no selection give 0. For example, tapping pay_dianziquan
     * calls radioSelected(3), which selects img4, so this returns 5.
     */
    private int getPayType() {
        int result;
        for (int i = 0; i < imageViewList.size(); i++) {
            if (imageViewList.get(i).isSelected()) {
                switch (i) {
                    case 2:
                        result = 4;
                        break;
                    case 3:
                        result = 5;
                        break;
                    default:
                        result = 0;
                }
                return result;
            }
        }
        return 0;
    }

    /**
     * Requests one Alipay order string covering all orders, sending the ids collected in list
     * under orderId. The returned sign is passed to payV2; a missing body or missing data shows a
     * payment-failed dialog.
     */
    private void aliPays() {
        Log.e("WandianPayActivity: ", "oid" + oId);
        OkGo.<String>post("https://api.example//api/order/wan/aliSigns").tag(this)
                .addUrlParams("orderId", list)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        bean = new Gson().fromJson(s, AliPaySign.class);
                        Log.e("aliPays:", s);
                        if (bean != null && bean.getData() != null) {
                            payV2(bean.getData().getSign());
                        } else {
                            FengSweetDialog.showError(WandianPayActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.e("WandianPayActivity: ", String.valueOf(response));
                    }
                });
    }

    /**
     * The single-order version of aliPays: it sends oId and starts payV2 with the returned sign,
     * or shows a payment-failed dialog when the reply has no data.
     */
    void aliPay() {
        Log.e("WandianPayActivity: ", "oid" + oId);
        OkGo.<String>post("https://api.example//api/order/wan/aliSign").tag(this)
                .params("orderId", oId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        bean = new Gson().fromJson(s, AliPaySign.class);
                        Log.e("WandianPayActivity: ", s);
                        if (bean != null && bean.getData() != null) {
                            payV2(bean.getData().getSign());
                        } else {
                            FengSweetDialog.showError(WandianPayActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.e("WandianPayActivity: ", String.valueOf(response));
                    }
                });
    }

    /**
     * 新支付宝支付
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * 商户 RSA2 私钥
     */
    public static final String RSA2_PRIVATE = "";
    /**
     * 用于支付宝支付业务的入参 pid
     */
    public static final String PID = "";
    /**
     * 用于支付宝支付业务的入参 target_id
     */
    public static final String TARGET_ID = "";
    /**
     * 商户私钥，pkcs8格式
     */
    public static final String RSA_PRIVATE = "";
    /**
     * These Message.what values tell mHandler whether msg.obj holds a pay result map or an auth
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The handler is created while the activity is constructed on the main thread. Messages posted
     * from the payV2 worker thread are therefore handled on the UI thread, where dialogs and
     * onPaySuccess can run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // This case and the one below show the same payment-failed dialog, so
                            // only 9000 moves on to the order list.
                            FengSweetDialog.showError(WandianPayActivity.this, "支付失败");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            FengSweetDialog.showError(WandianPayActivity.this, "支付失败");
                        }
                    }
                    break;
                }
                // An auth result is reported only by a toast; no state in the activity changes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        Toast.makeText(WandianPayActivity.this,
                                "授权成功\n" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WandianPayActivity.this,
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
     * 支付宝支付业务
     */
    public void payV2(final String signString) {
        // Runs the blocking PayTask.payV2 call with the server-signed order string on a new
        // thread, so the UI thread is never held while the Alipay flow is open.
        final String orderInfo = signString;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WandianPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map is wrapped in a SDK_PAY_FLAG message so that mHandler reacts to
                // it, not this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
