/*
 * Shows a group-purchase order passed in through the intent, lets the user pick a payment option
 * and a delivery address, and sends the payment request to the server. init fills the screen and
 * the order fields from the ORDER_INFO extra. The radio-button taps set mPayMode, and the pay
 * button picks one of six request methods by the static mPurchaseMode, which callers set through
 * setPurchaseMode, and by mPayMode. AL requests hand the returned sign string to AliPay together
 * with mHandler, whose handleMessage finishes the screen on status 9000. MJ requests show
 * mPaySuccessDialog on code 200, and its confirm button finishes the screen. A result from the
 * address chooser replaces the name, phone, address and mAddressId used by later requests.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.AlSign;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderInfo;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.pay.PayResult;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class GroupPurchasePaymentActivity extends BaseActivity {


    @BindView(R.id.toolbar_payment_group_purchase)
    android.support.v7.widget.Toolbar toolbarPaymentGroupPurchase;
    @BindView(R.id.iv_goods)
    SimpleDraweeView ivGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_user_name_and_phone)
    TextView tvUserNameAndPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Receiver name, phone and address text shown on screen; first taken from the order info, then
     * replaced by the chosen address in onActivityResult.
     */
    private String mUserName;
    private String mPhone;
    private String mAdd;
    /**
     * Quantity from the order; shown in the count label and sent only by the SINGLE requests.
     */
    private int mCount;
    /**
     * Stock id sent by every payment request, in every purchase mode.
     */
    private int mInventoryId;
    /**
     * Address id sent with every payment request; overwritten when the user picks another address.
     */
    private int mAddressId;
    /**
     * mNumberId is sent only by the GROUP requests and mOid only by the ATTEND requests, in the
     * same argument slot where SINGLE sends mCount.
     */
    private int mNumberId;
    private int mOid;

    /**
     * Static, so it is shared by every instance of this screen and keeps whatever value the last
     * setPurchaseMode call left; onClick() switches on it.
     */
    private static PurchaseMode mPurchaseMode;
    /**
     * Starts as NONE, so pressing pay before choosing an option falls into the default branch and
     * shows the choose-a-payment toast.
     */
    private PayMode mPayMode = PayMode.NONE;
    /**
     * Built once in init; only the MJ success paths show it.
     */
    private SweetAlertDialog mPaySuccessDialog;

    /**
     * Which payment option the radio buttons last selected; NONE until one is tapped.
     */
    private enum PayMode {
        WEI_XIN, AL, MJ, NONE;
    }

    /**
     * Order kind set by the caller; GROUP, SINGLE and ATTEND each map to their own AL and MJ
     * server requests.
     */
    public enum PurchaseMode {
        GROUP, SINGLE, ATTEND;
    }


    /**
     * Handler passed to AliPay.setAliPay before each AL payment; it casts msg.obj to a String map
     * and builds a PayResult from it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            LogUtils.i("我要开团支付宝支付返回payResult：" + payResult.toString());
            String resultInfo = payResult.getResult();
            LogUtils.i("我要开团支付宝支付返回resultInfo：" + resultInfo);
            // Only 9000 and 6001 are acted on; any other status is just logged and the screen
            // stays open.
            String resultStatus = payResult.getResultStatus();
            LogUtils.i("我要开团支付宝支付返回resultStatus：" + resultStatus);
            // 判断resultStatus 为“9000”则代表支付成功
            if ("9000".equals(resultStatus)) {
                // 该笔订单已支付成功
                GroupPurchasePaymentActivity.this.finish();
            } else if ("6001".equals(resultStatus)) {
                // On 6001 a short toast appears and the screen stays open, so pay can be pressed
                // again.
                Toast.makeText(GroupPurchasePaymentActivity.this, "取消支付", Toast
                        .LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_payment);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }


    private void init() {
        // The token is read first because every payment request sends mToken.
        mToken = CachePreferences.getUserInfo().getToken();
        setSweetAlertDialog();
        setToolbar();
        // The caller must put a GroupPurchaseOrderInfo.Data under ORDER_INFO; the cast assumes
        // that type.
        Serializable data = getIntent().getSerializableExtra("ORDER_INFO");
        GroupPurchaseOrderInfo.Data mOrderInfo = (GroupPurchaseOrderInfo.Data) data;
        String img = HttpUrl.getImag_Url() + mOrderInfo.getImgs();
        String title = mOrderInfo.getTitle();
        mUserName = mOrderInfo.getUserName();
        mPhone = mOrderInfo.getPhone();
        mAdd = mOrderInfo.getAdd();
        mCount = mOrderInfo.getCount();
        mAddressId = mOrderInfo.getAddressID();
        mNumberId = mOrderInfo.getNumberId();
        mInventoryId = mOrderInfo.getInventoryId();
        mOid = mOrderInfo.getOId();
        // For example, count 2 and price 39.9 give the labels 数量：2 and ￥39.9/件; the total is taken
        // straight from the order, not computed here.
        String count = "数量：" + mCount;
        String price = "￥" + mOrderInfo.getPrice() + "/件";
        String totalPrice = "总价：￥" + mOrderInfo.getTotalPrice();
        YasuoImage.load(Uri.parse(img), ivGoods, 50, 50);
        tvGoodsTitle.setText(title);
        tvCount.setText(count);
        tvPrice.setText(price);
        tvTotalPrice.setText(totalPrice);
        tvUserNameAndPhone.setText(mUserName + "(" + mPhone + ")");
        // An empty address shows a prompt to set one; tapping the user-info layout opens the
        // chooser.
        if (mAdd.isEmpty()) {
            tvAddress.setText("点击设置地址");
        } else {
            tvAddress.setText(mAdd);
        }
    }

    /**
     * The same dialog is reused by every MJ success path; confirming it finishes the screen.
     */
    private void setSweetAlertDialog() {
        mPaySuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("支付成功！");
        mPaySuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }


    /**
     * Radio taps only record the choice and nothing is sent until the pay button. The user-info
     * layout opens ChoseAddressActivity with request code 100, which onActivityResult checks.
     */
    @OnClick({R.id.rb_wei_xin, R.id.rb_ali, R.id.rb_mj, R.id.layout_user_info_group_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_wei_xin:
                mPayMode = PayMode.WEI_XIN;
                break;
            case R.id.rb_ali:
                mPayMode = PayMode.AL;
                break;
            case R.id.rb_mj:
                mPayMode = PayMode.MJ;
                break;
            case R.id.layout_user_info_group_purchase:
                Intent goChoseAddress = new Intent(this,ChoseAddressActivity.class);
                startActivityForResult(goChoseAddress,100);
                break;
        }
    }

    /**
     * Requests a sign string for a GROUP order using the token, stock id, mNumberId and address
     * id. On code 200 it registers mHandler with AliPay before calling aliPay, so the payment
     * result reaches handleMessage; any other code does nothing.
     */
    private void groupPayAl() {
        GroupPurchase.groupPayAl(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("开团支付宝支付：" + s);
                AlSign alSign = new Gson().fromJson(s, AlSign.class);
                int code = alSign.getCode();
                if (200 == code) {
                    String sign = alSign.getData();
                    AliPay.setAliPay(mHandler);
                    AliPay.aliPay(GroupPurchasePaymentActivity.this, sign);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network or parse errors are handed to OkGoExceptionCheck together with this
                // activity.
                OkGoExceptionCheck.checkPayExceptionShowSweetDialog(GroupPurchasePaymentActivity.this, e);
            }
        }, mToken, mInventoryId, mNumberId, mAddressId);
    }

    /**
     * Pays a GROUP order directly on the server. Code 200 shows the success dialog, and the server
     * message is toasted on every response, whether it succeeded or not.
     */
    private void groupPayMj() {
        GroupPurchase.groupPayMj(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("开团美蕉币支付：" + s);
                RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                int code  = rm.getCode();
                if(200 == code){
                    mPaySuccessDialog.show();
                }
                String msg = rm.getMessage();
                Toast.makeText(GroupPurchasePaymentActivity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkPayExceptionShowSweetDialog(GroupPurchasePaymentActivity.this, e);
            }
        }, mToken, mInventoryId, mNumberId, mAddressId);
    }


    /**
     * Same flow as groupPayAl but for an ATTEND order, sending mOid in place of mNumberId.
     */
    private void attendPayAl() {
        GroupPurchase.attendPayAl(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("参团支付宝支付：" + s);
                AlSign alSign = new Gson().fromJson(s, AlSign.class);
                int code = alSign.getCode();
                if (200 == code) {
                    String sign = alSign.getData();
                    AliPay.setAliPay(mHandler);
                    AliPay.aliPay(GroupPurchasePaymentActivity.this, sign);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkPayExceptionShowSweetDialog(GroupPurchasePaymentActivity.this, e);
            }
        }, mToken, mInventoryId, mOid, mAddressId);
    }

    /**
     * Same flow as groupPayMj but for an ATTEND order, sending mOid in place of mNumberId.
     */
    private void attendPayMj() {
        GroupPurchase.attendPayMj(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("参团美蕉币支付：" + s);
                RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                int code  = rm.getCode();
                if(200 == code){
                    mPaySuccessDialog.show();
                }
                String msg = rm.getMessage();
                Toast.makeText(GroupPurchasePaymentActivity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkPayExceptionShowSweetDialog(GroupPurchasePaymentActivity.this, e);
            }
        }, mToken, mInventoryId, mOid, mAddressId);
    }


    /**
     * A SINGLE purchase sends mCount where the group requests send an id; the log lists the three
     * values sent along with the token.
     */
    private void singlePayAl() {
        LogUtils.i("单独购买支付宝支付产品信息：" +
                "\ngroupPurchaseStockId：" + mInventoryId +
                "\ncount：" +mCount+
                "\naddressId：" + mAddressId
        );
        GroupPurchase.singlePayAl(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("单独购买支付宝支付：" + s);
                AlSign alSign = new Gson().fromJson(s, AlSign.class);
                int code = alSign.getCode();
                if (200 == code) {
                    String sign = alSign.getData();
                    AliPay.setAliPay(mHandler);
                    AliPay.aliPay(GroupPurchasePaymentActivity.this, sign);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkPayExceptionShowSweetDialog(GroupPurchasePaymentActivity.this, e);
            }
        }, mToken, mInventoryId, mCount, mAddressId);
    }

    /**
     * Same as singlePayAl up to the request, then handled like the other MJ payments: the dialog
     * shows on code 200 and the message is always toasted.
     */
    private void singlePayMj() {
        LogUtils.i("单独购买美蕉币支付产品信息：" +
                "\ngroupPurchaseStockId：" + mInventoryId +
                "\ncount：" +mCount+
                "\naddressId：" + mAddressId
        );
        GroupPurchase.singlePayMj(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("单独购买美蕉币支付：" + s);
                RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                int code  = rm.getCode();
                if(200 == code){
                    mPaySuccessDialog.show();
                }
                String msg = rm.getMessage();
                Toast.makeText(GroupPurchasePaymentActivity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkPayExceptionShowSweetDialog(GroupPurchasePaymentActivity.this, e);
            }
        }, mToken, mInventoryId, mCount, mAddressId);
    }


    /**
     * Chooses first by mPurchaseMode, then by mPayMode. WEI_XIN in any mode only shows a
     * not-available toast, and NONE shows a prompt to choose.
     */
    @OnClick(R.id.btn_pay_now)
    public void onClick() {
        switch (mPurchaseMode) {
            case GROUP:
                switch (mPayMode) {
                    case WEI_XIN:
                        Toast.makeText(this, "微信支付暂未接入，请试用支付宝或美蕉币支付", Toast.LENGTH_SHORT).show();
                        break;
                    case AL:
                        groupPayAl();
                        break;
                    case MJ:
                        groupPayMj();
                        break;
                    default:
                        Toast.makeText(this, "请选择一个支付方式！", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case SINGLE:
                switch (mPayMode) {
                    case WEI_XIN:
                        Toast.makeText(this, "微信支付暂未接入，请试用支付宝或美蕉币支付", Toast.LENGTH_SHORT).show();
                        break;
                    case AL:
                        singlePayAl();
                        break;
                    case MJ:
                        singlePayMj();
                        break;
                    default:
                        Toast.makeText(this, "请选择一个支付方式！", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case ATTEND:
                // ATTEND shows this toast before the payment-mode switch, so the user can see two
                // toasts in a row.
                Toast.makeText(this, "参团购买", Toast.LENGTH_SHORT).show();
                switch (mPayMode) {
                    case WEI_XIN:
                        Toast.makeText(this, "微信支付暂未接入，请试用支付宝或美蕉币支付", Toast.LENGTH_SHORT).show();
                        break;
                    case AL:
                        attendPayAl();
                        break;
                    case MJ:
                        attendPayMj();
                        break;
                    default:
                        Toast.makeText(this, "请选择一个支付方式！", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }

    /**
     * Must be called before the pay button is pressed, because onClick() reads the value; being
     * static, it applies to whichever instance of this screen is open.
     */
    public static void setPurchaseMode(PurchaseMode purchaseMode) {
        mPurchaseMode = purchaseMode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 100 and the intent must carry data; any other
        // result leaves the current address unchanged.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            // The chooser returns the address under "address"; its id replaces mAddressId, so
            // later payment requests use the new address.
            WandianAddressBean.DataBean bean = (WandianAddressBean.DataBean) data.getSerializableExtra("address");
            if (bean != null) {
                mUserName = bean.getName();
                mPhone = bean.getPhone();
                mAdd = bean.getAddress();
                mAddressId = bean.getAddressId();
                tvUserNameAndPhone.setText(mUserName + "(" + mPhone + ")");
                tvAddress.setText(mAdd);
            }
        }
    }

    /**
     * Clears the title and sets a back icon; tapping that icon reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setToolbar() {
        toolbarPaymentGroupPurchase.setTitle("");
        setSupportActionBar(toolbarPaymentGroupPurchase);
        toolbarPaymentGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen, and the call still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
