/*
 * Pays for a dream or taste support item that the launching Intent names, by Alipay, WeChat, or an
 * SMS-code option bound to the view pay_dt_mjb. The pay button shows a shared progress dialog. It
 * then dispatches on paymentMethod and type to one request method, and that method must dismiss
 * the dialog on every outcome. Alipay requests fetch a signed order string, which supportTastePay
 * hands to PayTask on a worker thread; mHandler then shows the result on the main thread. The
 * WeChat request builds a PayReq for the api field, and the code option posts the SMS code fetched
 * through the countdown button.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.dream.bean.AliSignCBean;
import sizu.mingteng.com.yimeixuan.others.dream.bean.RepaySupportBean;
import sizu.mingteng.com.yimeixuan.others.wandian.WePayBean;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.AuthResult;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.PayResult;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.wxapi.WXPayEntryActivity;

public class DreamTastePayActivity extends BaseActivity {

    @BindView(R.id.pay_toolbar)
    Toolbar payToolbar;
    @BindView(R.id.btn_pay_dt_zhifubao)
    RadioButton btnPayDtZhifubao;
    @BindView(R.id.btn_pay_dt_mjb)
    RadioButton btnPayDtMjb;
    @BindView(R.id.btn_pay_dt_weixin)
    RadioButton btnPayDtWeixin;
    @BindView(R.id.edt_write_yanzhengma)
    EditText edtWriteYanzhengma;
    @BindView(R.id.wandian_pay_countdown)
    CountdownButton wandianPayCountdown;
    /**
     * Replaced in onCreate by the list from the Intent; requests read the entry at selectedIndex
     * to get its repayId.
     */
    private ArrayList<RepaySupportBean.DataBean> repayList=new ArrayList<>();
    private String content;
    private int selectedIndex;//被选中的支持条目下标
    private int type;//dream=2; taste=1;
    /**
     * 0 = Alipay, 1 = SMS-code payment, 2 = WeChat, set by the row clicks; the field default 0
     * means pressing pay before choosing takes the Alipay branch.
     */
    private int paymentMethod;
    /**
     * Sent with every order request; 0 when the Intent carries no addressId.
     */
    private int addressId;
    @BindView(R.id.rl_zhifu_yanzhengma)
    RelativeLayout rlZhifuYanzhengma;
    /**
     * Shown only by the pay button and dismissed by each request method in its success, error and
     * no-selection branches.
     */
    private ProgressDialog progressDialog;
    /**
     * Used only by the WeChat path, which copies it into WXPayEntryActivity.
     */
    private int dreamId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_taste_pay_activity);
        ButterKnife.bind(this);//绑定控件
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));//设置状态栏字体的颜色
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);//设置MIUI状态栏字体颜色

        //-----------------------接收支持条目
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; if the extra is absent the list is null, and a
        // request then fails on repayList.get.
        repayList= (ArrayList<RepaySupportBean.DataBean>) intent.getSerializableExtra("repayList");//支持条目
        content = intent.getStringExtra("content");//支持的留言内容
        selectedIndex = intent.getIntExtra("selectedIndex", 0);//选择的支持条目的下标
        // Only 1 and 2 lead to a request in onViewClicked; other values match no branch.
        type = intent.getIntExtra("type", 0);
        addressId = intent.getIntExtra("addressId", 0);
        dreamId = intent.getIntExtra("dreamId", 0);

        // Built here so every later click reuses the one dialog instance.
        progressDialog = new ProgressDialog(DreamTastePayActivity.this);//加载数据进度条Dialog
        progressDialog.setTitle("正在支付···");
        inittool();
    }

    private void inittool() {

        // An empty title keeps the toolbar blank; the navigation icon set below closes the screen.
        payToolbar.setTitle("");
        setSupportActionBar(payToolbar);
        payToolbar.setNavigationIcon(R.mipmap.black_back);
        payToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //------------------------------------微信支付
    private void supportDreamByWeixin(){
        String token = CachePreferences.getUserInfo().getToken();
        // A missing token sends the user to login instead of requesting an order, and the dialog
        // is dismissed first so it does not stay over that screen.
        if (CachePreferences.getUserInfo().getToken()==null){
            progressDialog.dismiss();
            startActivity(new Intent(DreamTastePayActivity.this,LoginActivity.class));
        }else {
            // -1 is treated as "nothing selected"; it only arises if the Intent passes it, since
            // the default read in onCreate is 0.
            if (selectedIndex!=-1){
                // Asks the server for a WeChat prepay order; the type parameter is fixed to DREAM,
                // which is why only type 2 reaches this method.
                PostRequest request=OkGo.post("https://www.payapp.example/api/wepay/order/getPrepareOrder")
                        .tag(this)
                        .params("type","DREAM")
                        .params("token",token)
                        .params("addressId",addressId)
                        .params("repayId",repayList.get(selectedIndex).getRepayId())//支持计划repayId
                        ;
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("梦想支持: ", s);
                        // The JSON reply is parsed before the dialog is dismissed; bean.getData()
                        // supplies every PayReq field below.
                        WePayBean bean = new Gson().fromJson(s, WePayBean.class);
                        progressDialog.dismiss();
                        if (bean.getCode() == 200) {

                            if (bean != null) {
                                // Static fields hand the dream id and the "dream" kind to
                                // WXPayEntryActivity, which the WeChat SDK opens with the payment
                                // result.
                                WXPayEntryActivity.dreamId = dreamId;
                                WXPayEntryActivity.payType = "dream";
                                PayReq request = new PayReq();
                                request.appId = bean.getData().getAppid();
                                request.partnerId = bean.getData().getPartnerid();
                                request.prepayId = bean.getData().getPrepayid();
                                request.nonceStr = bean.getData().getNoncestr();
                                request.timeStamp = bean.getData().getTimestamp();
                                // The WeChat app-pay package value is this fixed literal, not a
                                // server field.
                                request.packageValue = "Sign=WXPay";//固定值
                                request.sign = bean.getData().getSign();
                                // Sends through the api created in the instance initializer; the
                                // outcome arrives in WXPayEntryActivity, not in this class.
                                api.sendReq(request);
                            }

                        } else {
                            // Any code other than 200 ends the flow with a toast and no SDK call.
                            Toast.makeText(DreamTastePayActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.dismiss();

                        // The toast appends the response object's string form after the prefix.
                        Toast.makeText(DreamTastePayActivity.this, "服务器错误" + response, Toast.LENGTH_SHORT).show();

                    }
                });
            }else {
                progressDialog.dismiss();
                Toast.makeText(DreamTastePayActivity.this, "请选择一个支持条目", Toast.LENGTH_SHORT).show();
            }
        }
    }



    //------------------------------------支付宝支付
    //-------------梦想支付
    private void supportDream(){
        String token = CachePreferences.getUserInfo().getToken();
        if (selectedIndex!=-1){
            // Requests a signed Alipay order string for a dream support, including the user's
            // message.
            PostRequest request=OkGo.post("https://www.payapp.example//api/dream/aliSign")
                    .tag(this)
                    .params("token",token)
                    .params("messages", content)//留言
                    .params("addressId",addressId)
                    .params("repayId",repayList.get(selectedIndex).getRepayId())//支持计划repayId
                    ;
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("梦想支持: ", s);
                    // The reply is read as RegisterCodeInfo; on code 200 its data is the signed
                    // order string, and the "" + concatenation turns it into a String before
                    // supportTastePay.
                    RegisterCodeInfo bean = new Gson().fromJson(s, RegisterCodeInfo.class);

                    if (bean.getCode() == 200) {
                        progressDialog.dismiss();
                        // Success
                        supportTastePay("" + bean.getData());
                    } else {
                        progressDialog.dismiss();
                        // The server's message is shown as is; "" + turns a null message into the
                        // text "null".
                        Toast.makeText(DreamTastePayActivity.this, ""+bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    progressDialog.dismiss();
                    Toast.makeText(DreamTastePayActivity.this, "服务器错误" + response, Toast.LENGTH_SHORT).show();

                }
            });
        }else {
            progressDialog.dismiss();
            Toast.makeText(DreamTastePayActivity.this, "请选择一个支持条目", Toast.LENGTH_SHORT).show();
        }
    }
    //-------------产品支付
    private void supportTaste(){
        String token = CachePreferences.getUserInfo().getToken();
        if (selectedIndex!=-1){
            // Same flow as supportDream against the taste endpoint, with the same five parameters
            // in a different order.
            PostRequest request=OkGo.post("https://www.payapp.example//api/taste/aliSign")
                    .tag(this)
                    .params("token",token)
                    .params("repayId",repayList.get(selectedIndex).getRepayId())//支持计划repayId
                    .params("addressId",addressId)
                    .params("messages", content)//留言
                    ;
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("尝鲜支持: ", s);
                    RegisterCodeInfo bean = new Gson().fromJson(s, RegisterCodeInfo.class);

                    // Success also continues into supportTastePay, so both Alipay paths share one
                    // SDK step.
                    if (bean.getCode() == 200) {
                        progressDialog.dismiss();
                        // Success
                        supportTastePay("" + bean.getData());
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(DreamTastePayActivity.this, ""+bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    progressDialog.dismiss();
                    Toast.makeText(DreamTastePayActivity.this, "服务器错误" + response, Toast.LENGTH_SHORT).show();

                }
            });
        }else {
            progressDialog.dismiss();
            Toast.makeText(DreamTastePayActivity.this, "请选择一个支持条目", Toast.LENGTH_SHORT).show();
        }
    }
    //--------------------支付
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created during construction on the main thread, so the no-argument Handler posts there, and
     * results from the pay thread are shown on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        FengSweetDialog.showSuccess(DreamTastePayActivity.this,"支付成功");
                    } else {
                        // Every status other than the success code, including cancellation, shows
                        // the same failure dialog.
                        FengSweetDialog.showError(DreamTastePayActivity.this,"支付失败");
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
                        Toast.makeText(DreamTastePayActivity.this,
                                "授权成功\n" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(DreamTastePayActivity.this,
                                "授权失败" + String.format("authCode:%FullyLinearLayoutManager", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    private IWXAPI api;

    {
        // Instance initializer runs at construction, before onCreate, binding the WeChat API to
        // this activity with a null app id.
        api = WXAPIFactory.createWXAPI(this, null);
    }

    /**
     * Runs the Alipay SDK with the signed string; payV2 blocks until the user finishes, so it runs
     * on a new thread and posts the result Map back via mHandler with SDK_PAY_FLAG.
     */
    private void supportTastePay(final String signString) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DreamTastePayActivity.this);
                Map<String, String> result = alipay.payV2(signString,true);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler, not this thread, shows the success or failure dialog, since UI work
                // must happen on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The radio buttons are checked by hand here so exactly one of the three is checked after any
     * row click, matching paymentMethod.
     */
    @OnClick({R.id.pay_dt_zhifubao, R.id.pay_dt_weixin, R.id.pay_dt_mjb, R.id.pay_dt_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_dt_zhifubao:
                // Alipay choice.
                paymentMethod = 0;
                btnPayDtZhifubao.setChecked(true);
                btnPayDtMjb.setChecked(false);
                btnPayDtWeixin.setChecked(false);
                // The Alipay choice hides the code row and the code-verified choice shows it.
                // WeChat leaves its visibility as it was.
                rlZhifuYanzhengma.setVisibility(View.GONE);

                break;
            case R.id.pay_dt_weixin:
                // WeChat choice; the code row keeps whatever visibility the previous choice left.
                paymentMethod = 2;
                btnPayDtZhifubao.setChecked(false);
                btnPayDtMjb.setChecked(false);
                btnPayDtWeixin.setChecked(true);

                break;
            case R.id.pay_dt_mjb:
                // SMS-code choice, which needs the code field below, so the row is shown.
                paymentMethod = 1;
                btnPayDtZhifubao.setChecked(false);
                btnPayDtMjb.setChecked(true);
                btnPayDtWeixin.setChecked(false);
                rlZhifuYanzhengma.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_dt_button:
                // Shown before dispatch; each branch below is responsible for dismissing it.
                progressDialog.show();
                // Example: paymentMethod 1 with type 2 calls DreamaliSignC, and paymentMethod 0
                // with type 1 calls supportTaste.
                switch (paymentMethod) {
                    case 0://支付宝支付
                        if (type == 2) {
                            supportDream();
                        } else if (type == 1) {
                            supportTaste();
                        }

                        break;
                    case 1://美酒币支付
                        if (type == 2) {
                            DreamaliSignC();
                        } else if (type == 1) {
                            TastealiSignC();
                        }
                        break;
                    case 2://微信支付

                        if (type == 2) {
                            supportDreamByWeixin();
                        } else if (type == 1) {
                            // Taste items have no WeChat path here, so the dialog is closed and a
                            // notice is shown without any request.
                            progressDialog.dismiss();
                            Toast.makeText(DreamTastePayActivity.this, "微信支付暂不支持", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
                break;

        }
    }

    /**
     * The countdown starts before the SMS request is sent, so the button enters its wait even if
     * the request fails.
     */
    @OnClick(R.id.wandian_pay_countdown)
    public void onViewClicked() {
        wandianPayCountdown.startDown();

        // Requests an SMS code for the phone number in the cached user info.
        PostRequest postRequest = OkGo.post("https://www.payapp.example//api/smstoken").tag(this)
                .params("phone", CachePreferences.getUserInfo().getPhone());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RegisterCodeInfo codeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                // The server's message is shown whether or not the code was sent.
                Toast.makeText(DreamTastePayActivity.this, "" + codeInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showMessage(DreamTastePayActivity.this, "获取验证码失败");
            }
        });
    }

    /**
     * -----------梦想验证码支付
     */
    private void DreamaliSignC() {
        // The code is sent as typed, including an empty string; the server's reply decides the
        // result.
        String code = edtWriteYanzhengma.getText().toString();
        if (selectedIndex == -1) {
            progressDialog.dismiss();
            Toast.makeText(DreamTastePayActivity.this, "请选择一个支持条目", Toast.LENGTH_SHORT).show();
            return;
        }
        // Posts the SMS code with the order; the server's reply settles the payment, with no
        // client SDK step afterward.
        PostRequest request = OkGo.post("https://www.payapp.example//api/dream/aliSignC")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("code", code)//验证码
                .params("messages", content) ///留言
                .params("repayId", repayList.get(selectedIndex).getRepayId())//回报的id
                .params("addressId", addressId);//地址Id

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed before parsing, so the dialog closes even if the body is not the
                // expected JSON.
                progressDialog.dismiss();
                AliSignCBean bean = new Gson().fromJson(s, AliSignCBean.class);
                if (bean.getCode() == 200) {
                    // The server's message becomes the text of the success or error dialog.
                    FengSweetDialog.showSuccess(DreamTastePayActivity.this, bean.getMessage());
                } else {
                    FengSweetDialog.showError(DreamTastePayActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
                FengSweetDialog.showError(DreamTastePayActivity.this, "请求失败！");
            }
        });
    }

    /**
     * -----------产品验证码支付
     */
    public void TastealiSignC() {
        String code = edtWriteYanzhengma.getText().toString();
        if (selectedIndex == -1) {
            progressDialog.dismiss();
            Toast.makeText(DreamTastePayActivity.this, "请选择一个支持条目", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taste counterpart of DreamaliSignC: same parameters and dialogs against the taste
        // endpoint.
        PostRequest request = OkGo.post("https://www.payapp.example//api/taste/aliSignC").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("code", code)//验证码
                .params("messages", content) ///留言
                .params("repayId", repayList.get(selectedIndex).getRepayId())//回报的id
                .params("addressId", addressId);//地址Id
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                progressDialog.dismiss();
                AliSignCBean bean = new Gson().fromJson(s, AliSignCBean.class);
                // Code 200 is treated as paid; any other code shows the server's message as an
                // error.
                if (bean.getCode() == 200) {
                    FengSweetDialog.showSuccess(DreamTastePayActivity.this, bean.getMessage());
                } else {
                    FengSweetDialog.showError(DreamTastePayActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
                FengSweetDialog.showError(DreamTastePayActivity.this, "请求失败！");
            }
        });
    }
}
