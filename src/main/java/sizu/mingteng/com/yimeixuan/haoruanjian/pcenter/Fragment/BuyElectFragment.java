/*
 * Shows a three-column grid of coupon entries fetched from the server and lets the user pay for a
 * chosen amount by Alipay or WeChat. onCreateView binds the views, then initView sets up the grid,
 * starts the asynchronous list request, resets the shared static amount fields and selects Alipay.
 * The pay button reads the static buyId: zero shows a prompt, otherwise payMethod picks either the
 * Alipay signing request or wePay, which asks for a prepared WeChat order and hands it to the
 * WeChat SDK. Because money, coupon and buyId are public static, all instances and any other class
 * share the same values.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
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
import sizu.mingteng.com.yimeixuan.model.bean.mine.BuyMoneyInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.others.wandian.WePayBean;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DzjPayCallBackEvent;

public class BuyElectFragment extends Fragment {

    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;
    @BindView(R.id.buy_coupon_rv)
    RecyclerView buyCouponRv;
    @BindView(R.id.pay_earnest_button)
    Button payEarnestButton;

    /**
     * Rebuilt on every successful list load rather than reused.
     */
    private MineBuyAdapter mineBuyAdapter;
    /**
     * Created empty by iniList on each view creation; loadCouponList only appends to it and never
     * clears it.
     */
    private List<BuyMoneyInfo.DataBean.CouponListBean> couponListBeen;
    private Context context;
    /**
     * Like coupon below, this is reset to 0 in initView and only logged here; being static, its
     * value outlives this fragment instance.
     */
    public static double money;
    public static double coupon;
    private int payMethod;//1为支付宝,2为微信
    /**
     * Static and reset to 0 in initView each time the view is created. 0
     * means no amount is chosen and blocks payment.
     */
    public static int buyId;
    /**
     * Holds the last parsed WeChat prepay response so the success callback can read it after
     * parsing.
     */
    private WePayBean wePayBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_electronic_volume_buy_coupon, container, false);
        // Must run before initView, which uses the bound RecyclerView and radio buttons; they
        // would still be null otherwise.
        ButterKnife.bind(this, view);
        // Stored so the network callbacks can show toasts and dialogs later.
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {

        initRecyclerView();
        iniList();
        // The request is asynchronous, so the resets below finish before its callback can run.
        requestBuyData();
        money = 0.00;
        coupon = 0.00;
        buyId = 0;
        // Alipay is the default; the radio button is checked to match.
        payMethod = 1;
        payRbZhifubao.setChecked(true);
    }

    //初始化列表
    private void initRecyclerView() {
        // Three columns per row.
        buyCouponRv.setLayoutManager(new GridLayoutManager(context, 3));

    }

    private void iniList() {
        couponListBeen = new ArrayList<>();
    }


    //请求购买页面的数据
    private void requestBuyData() {
        // GET authenticated with the cached user token; tag(this) groups the request so it can be
        // cancelled by this fragment's tag.
        OkGo.get("https://www.shopserver.example//api/couponBalance/index")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("电子卷", "onSuccess(): " + s);
                        // Only code 200 fills the grid; any other code leaves it empty and shows
                        // nothing.
                        BuyMoneyInfo buyMoneyInfo = new Gson().fromJson(s, BuyMoneyInfo.class);
                        if (buyMoneyInfo.getCode() == 200) {
                            loadCouponList(buyMoneyInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or HTTP failures only show a toast; the grid stays empty.
                        Toast.makeText(context, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //加载电子券列表数据
    private void loadCouponList(BuyMoneyInfo buyMoneyInfo) {

        // Copies every entry into the list; a second successful load would add them after the
        // existing entries, duplicating the list.
        for (int i = 0; i < buyMoneyInfo.getData().getCouponList().size(); i++) {
            couponListBeen.add(buyMoneyInfo.getData().getCouponList().get(i));
        }
        mineBuyAdapter = new MineBuyAdapter(context, couponListBeen);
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

    /**
     * The clickable payment rows are separate views from the radio buttons, so the handler keeps
     * the two buttons exclusive by hand.
     */
    @OnClick({R.id.pay_earnest_zhifubao, R.id.pay_earnest_weixin, R.id.pay_earnest_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_earnest_zhifubao:
                payRbWeixin.setChecked(false);
                payRbZhifubao.setChecked(true);
                // Any value other than 1 makes the pay button take the WeChat path.
                payMethod = 1;
                break;
            case R.id.pay_earnest_weixin:
                payRbWeixin.setChecked(true);
                payRbZhifubao.setChecked(false);
                payMethod = 2;
                break;
            case R.id.pay_earnest_button:
                Log.e("电子卷", "onClick(): " + money + "元," + coupon + "," + payMethod);

                // buyId 0 means no amount is chosen, so a blocking dialog is shown and no request
                // is sent.
                if (buyId == 0) {
                    showDialoge("请选择金额");
                } else {
                    if (payMethod == 1) {
                        // The two string literals join into one endpoint path; currencyId sends
                        // the chosen buyId.
                        OkGo.post("https://www.shopserver.example//api/couponBalance/aliSi" +
                                "gn").tag(this)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .params("currencyId", buyId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);

                                        if (info.getCode() == 200) {
                                            // The response can arrive after the fragment is
                                            // detached; without an activity the payment cannot be
                                            // launched, so it returns silently.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            // Adding "" turns the returned data into a string, so
                                            // a null value is passed as the text "null".
                                            AliPay.aliPay(getActivity(), info.getData() + "");
                                            // The event carrying 0 is posted right after aliPay
                                            // returns, from this same callback.
                                            EventBus.getDefault()
                                                    .post(new DzjPayCallBackEvent(0));

                                        } else {
                                            // Appending "" keeps the toast from receiving null
                                            // when the message is absent.
                                            Toast.makeText(context, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        Log.e("ssss", "onError(): " + response);
                                        Toast.makeText(context, "服务器错误", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // Any payMethod other than 1 ends up here.
                        wePay();
                    }

                }
                break;

        }
    }

    void wePay() {
        //微信支付
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Posts type "DZQ" with the token and the chosen buyId to get a prepared order.
        OkGo.post("https://www.shopserver.example/api/wepay/order/getPrepareOrder").tag(this)
                .params("type", "DZQ")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("currencyId", buyId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                wePayBean = new Gson().fromJson(s, WePayBean.class);
                if (wePayBean.getCode() == 200) {
                    if (wePayBean != null) {
                        // Copies each field of the server's prepared order into the SDK request;
                        // the sign is used as the server returned it.
                        PayReq req = new PayReq();
                        req.appId = wePayBean.getData().getAppid();
                        req.partnerId = wePayBean.getData().getPartnerid();
                        req.prepayId = wePayBean.getData().getPrepayid();
                        req.nonceStr = wePayBean.getData().getNoncestr();
                        req.timeStamp = wePayBean.getData().getTimestamp();
                        // This fixed package value is the one the WeChat SDK expects for app
                        // payments.
                        req.packageValue = "Sign=WXPay";
                        req.sign = wePayBean.getData().getSign();
                        // Hands the request to the WeChat app; the result does not come back
                        // through this method.
                        api.sendReq(req);
                    }

                } else {
                    // Non-200 codes show the server message in an error dialog instead of a toast.
                    FengSweetDialog.showError(context, wePayBean.getMessage());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                Log.e("dd", String.valueOf(response));
                Toast.makeText(context, "服务器错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Shows a non-cancelable dialog whose only button dismisses it; the host activity finishes
     * only when the message is exactly "操作成功", which the call in this class never passes.
     */
    private void showDialoge(final String msg) {
        new AlertDialog.Builder(context)
                .setTitle(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (msg.equals("操作成功")) {
                            getActivity().finish();
                        }
                    }
                })
                .create()
                .show();
    }

}
