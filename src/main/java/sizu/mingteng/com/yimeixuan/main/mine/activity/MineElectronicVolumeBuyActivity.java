/*
 * Lets the user buy electronic coupons. It shows the current balance, loads the purchasable
 * amounts from the server into a three-column grid, and lets the user choose Alipay (payMethod 1)
 * or WeChat (payMethod 2). The pay step reads the selection from the static buyId imported from
 * BuyElectFragment, where 0 means nothing is chosen. It sends that id with the user token to a
 * signing or prepay endpoint and hands the reply to AliPay.aliPay or to the WeChat IWXAPI. Every
 * request is tagged with the activity, so onDestroy can cancel any that are still pending.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.BuyElectFragment.buyId;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineBuyAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.ElectronicVolumeBalanceFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.BuyMoneyInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.others.wandian.WePayBean;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DzjPayCallBackEvent;

public class MineElectronicVolumeBuyActivity extends AppCompatActivity {

    @BindView(R.id.buy_coupon_toolbar)
    Toolbar buyCouponToolbar;
    @BindView(R.id.coupon_balance)
    TextView couponBalance;
    @BindView(R.id.buy_coupon_rv)
    RecyclerView buyCouponRv;
    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;

    private MineBuyAdapter mineBuyAdapter;
    /**
     * Filled only by loadCouponList; the grid adapter is built over this list.
     */
    private List<BuyMoneyInfo.DataBean.CouponListBean> couponListBeen;
    /**
     * These fields are static, so they persist across instances. onCreate resets money and coupon
     * and also buyId, which is BuyElectFragment's (set by MineBuyAdapter on a tap).
     */
    public static double money;
    public static double coupon;
    /**
     * A value of 1 selects the Alipay signing request and any other value selects the WeChat
     * prepay request. onCreate starts at 1 and checks the matching radio button.
     */
    private int payMethod;
    /**
     * Holds the last parsed WeChat prepay reply and is replaced on every response.
     */
    private WePayBean wePayBean;
    /**
     * Created when the instance is constructed, before onCreate runs. wePay registers the app id
     * on it before each order.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_volume_buy_coupon);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        iniList();
        // Shows the value currently held in ElectronicVolumeBalanceFragment's static balance
        // field, followed by the yuan unit.
        couponBalance.setText(ElectronicVolumeBalanceFragment.balance + " 元");
        // Starts the asynchronous load of purchasable amounts. The grid fills in only when
        // onSuccess receives code 200.
        requestBuyData();
        // Static values outlive the activity, so they are cleared here. A buyId of 0 makes the pay
        // button ask the user to pick an amount first.
        money = 0.0;
        coupon = 0.0;
        buyId = 0;
        payMethod = 1;
        payRbZhifubao.setChecked(true);
    }

    private void requestBuyData() {
        OkGo.get("https://api.example//api/couponBalance/index")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .cacheKey("MineElectronicVolumeBuyActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("电子卷", "onSuccess(): " + s);
                        BuyMoneyInfo buyMoneyInfo = new Gson().fromJson(s, BuyMoneyInfo.class);
                        // Any other code is dropped without a message and leaves the grid empty;
                        // only transport errors reach onError and its toast.
                        if (buyMoneyInfo.getCode() == 200) {
                            loadCouponList(buyMoneyInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(MineElectronicVolumeBuyActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Appends each entry of the reply's coupon list to couponListBeen, then builds a new
     * MineBuyAdapter over the accumulated list and attaches it to the grid.
     */
    private void loadCouponList(BuyMoneyInfo buyMoneyInfo) {
        for (int i = 0; i < buyMoneyInfo.getData().getCouponList().size(); i++) {
            couponListBeen.add(buyMoneyInfo.getData().getCouponList().get(i));
        }
        mineBuyAdapter = new MineBuyAdapter(getApplicationContext(), couponListBeen);
        buyCouponRv.setAdapter(mineBuyAdapter);
        mineBuyAdapter.setOnItemClickListener(new SellerRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initRecyclerView() {
        // Three amount items per row.
        buyCouponRv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void iniList() {
        couponListBeen = new ArrayList<>();
    }

    private void initToolbar() {
        buyCouponToolbar.setTitle("");
        setSupportActionBar(buyCouponToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops pending requests so that their callbacks do not touch the views
        // of a destroyed activity; this runs before super.onDestroy.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick(R.id.buy_coupon_next)
    public void onClick() {
        // Opens the list of past coupon purchases.
        startActivity(new Intent(this, MineElectronicVolumeBuyRecordActivity.class));
    }

    @OnClick({R.id.pay_earnest_zhifubao, R.id.pay_earnest_weixin, R.id.pay_earnest_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row sets both radio buttons by hand, so the checked one always matches
            // payMethod.
            case R.id.pay_earnest_zhifubao:
                payRbWeixin.setChecked(false);
                payRbZhifubao.setChecked(true);
                payMethod = 1;
                break;
            case R.id.pay_earnest_weixin:
                payRbWeixin.setChecked(true);
                payRbZhifubao.setChecked(false);
                payMethod = 2;
                break;
            case R.id.pay_earnest_button:
                Log.e("电子卷", "onClick(): " + money + "元," + coupon + "," + payMethod);
                int moneyInt = (int) money;
                int couponInt = (int) coupon;
                // 0 is the reset value from onCreate, meaning no amount has been tapped since this
                // screen opened.
                if (buyId == 0) {
                    showDialoge("请选择金额");
                } else {
                    if (payMethod == 1) {
                        // Alipay path: the server signs an order for currencyId = buyId and
                        // returns the order string in data.
                        OkGo.post("https://api.example//api/couponBalance/aliSign")
                                .tag(MineElectronicVolumeBuyActivity.this)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .params("currencyId", buyId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                        if (info.getCode() == 200) {
                                            // The order string goes to the Alipay helper, then
                                            // this screen closes. DzjPayCallBackEvent(0) tells a
                                            // registered MineElectronicVolumeActivity to show its
                                            // first page.
                                            AliPay.aliPay(MineElectronicVolumeBuyActivity.this, info.getData() + "");
                                            finish();
                                            EventBus.getDefault().post(new DzjPayCallBackEvent(0));
                                        } else {
                                            Toast.makeText(MineElectronicVolumeBuyActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        Log.e("ssss", "onError(): " + response);
                                        Toast.makeText(MineElectronicVolumeBuyActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                                    }
                                });

                    } else {
                        // Reached when payMethod is 2, the value set by the WeChat row.
                        wePay();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a WeChat prepay order of type "DZQ" for the selected buyId, fills a PayReq from the
     * reply and sends it through api. The server supplies every signed field; only packageValue is
     * the fixed "Sign=WXPay" that the WeChat SDK's app payment expects. A non-200 reply shows the
     * server message in an error dialog. Unlike the Alipay path, this screen stays open and posts
     * no event.
     */
    void wePay() {
        api.registerApp("YOUR_WECHAT_APP_ID");
        OkGo.post("https://api.example/api/wepay/order/getPrepareOrder")
                .tag(this)
                .params("type", "DZQ")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("currencyId", buyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        wePayBean = new Gson().fromJson(s, WePayBean.class);
                        // Gson returns null for an empty body, so this check avoids reading a code
                        // from a missing object.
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
                            // Reached only for a parsed reply whose code is not 200.
                            FengSweetDialog.showError(MineElectronicVolumeBuyActivity.this, wePayBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.e("dd", String.valueOf(response));
                        Toast.makeText(MineElectronicVolumeBuyActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a non-cancelable dialog with a single confirm button. It closes the activity only
     * when msg equals the success text, so the "请选择金额" prompt used above simply dismisses.
     */
    private void showDialoge(final String msg) {
        new AlertDialog.Builder(this)
                .setTitle(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (msg.equals("操作成功")) {
                            finish();
                        }
                    }
                }).create().show();
    }
}
