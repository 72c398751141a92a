/*
 * Runs the buy-now screen. It loads pricing details for one commodity price and quantity, shows
 * the recipient address, shop, item list and totals, and lets the user pick an address or coupons.
 * It then places the order and hands off to a payment screen. onCreate reads the intent, initView
 * wires the toolbar, adapter and clicks, and initData starts the request whose success fills the
 * screen through showInfo. Addresses arrive either as an activity result or as a ChangeAddrMessage
 * stored by updateAddr and shown in onResume; payInfo, addressId, choiceId and info are read later
 * by order().
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.ChoiceCouponActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ImmediatelyPayBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.dream.bean.WandianOrderBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.PayImmediatelyRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ChangeAddrMessage;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

/**
 * 玩点  立即购买页面
 */

public class WandianPayImmediatelyActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.wandian_pay_immediately_toolbar)
    Toolbar toolbar;

    @BindView(R.id.wandian_pay_immediately_recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.wandian_pay_my_img)
    SimpleDraweeView payImg;

    @BindView(R.id.wandian_pay_name)
    TextView payName;

    @BindView(R.id.wandian_myPhone)
    TextView myPhone;

    @BindView(R.id.wandian_pay_addr)
    TextView payAddr;

    @BindView(R.id.wandian_receive_addrcontainer)
    LinearLayout addrcontainer;

    @BindView(R.id.wandian_tv_add_addr)
    TextView addAddr;

    @BindView(R.id.wandian_pay_shopname)
    TextView shopName;

    @BindView(R.id.wandian_pay_seller_img)
    SimpleDraweeView sellerImg;

    @BindView(R.id.wandian_note)
    TextView note;

    @BindView(R.id.txt_coupon)
    TextView txtCoupon;

    @BindView(R.id.txt_coupon_num)
    TextView txtCouponNum;

    @BindView(R.id.rl_add_coupon)
    RelativeLayout rlAddCoupon;

    @BindView(R.id.wandian_call_sller)
    TextView callSller;

    @BindView(R.id.wandian_message_edit)
    EditText messageEdit;

    @BindView(R.id.wandian_pay_immediately_next)
    TextView next;


    @BindView(R.id.wandian_banner_title)
    TextView barTitle;


    private PayImmediatelyRcyAdapter adapter;

    /**
     * Mode read from the intent, 0 when absent. The value 2 hides coupons, shows the goods cost as
     * a whole number and sends the order on to PayBeanActivity. Any other value goes to
     * WandianPayActivity.
     */
    private int type;

    /**
     * Both come from the intent and default to 0. They are sent unchanged to the info request, the
     * coupon chooser, the order and the payment screen.
     */
    private int priceId, count;

    /**
     * Stays 0 until an address is shown, whether from the response, a chooser result or an event;
     * order() sends whatever value it holds.
     */
    private int addressId;

    private ActivityUtils activityUtils;

    private int commodityId;

    /**
     * Set from each ChangeAddrMessage and cleared when the address chooser opens; onResume copies
     * addrBean onto the screen only while it is true.
     */
    private boolean need;

    private WandianAddressBean.DataBean addrBean;

    private DecimalFormat decimalFormat;

    /**
     * Summary text shown under the items, kept so that order() can pass the same text, with any
     * coupon discount, to the payment screen.
     */
    private String info;

    /**
     * Parsed response of the info request, null until one arrives. showInfo, the coupon click, the
     * coupon result and order() all read totals from it.
     */
    private ImmediatelyPayBean payInfo;

    //选中的优惠券Id
    private ArrayList<String> choiceId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_pay_immediately);
        // Registered here and unregistered in onDestroy, so updateAddr can receive address events
        // for the whole life of the activity, even while another screen is on top.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // Prints at least one integer digit and exactly two decimals: 5.5 becomes 5.50 and 12
        // becomes 12.00.
        decimalFormat= new DecimalFormat("########0.00");

        type = getIntent().getIntExtra("type", 0);
        commodityId = getIntent().getIntExtra("commodityId", 0);

        // initView must run first, because initData's request fills the adapter and the views that
        // initView sets up.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies an address stored by updateAddr only while need is true. Opening the chooser
        // clears need, so an earlier event is not reapplied unless a new event sets need again.
        if (addrBean != null) {
            if (need) {
                addrcontainer.setVisibility(View.VISIBLE);
                addAddr.setVisibility(View.GONE);
                myPhone.setText(addrBean.getPhone());
                payAddr.setText("收货地址：" + addrBean.getAddress());
                payName.setText(addrBean.getName());
                addressId = addrBean.getAddressId();
            }

        }
    }

    public void initView() {

        activityUtils = new ActivityUtils(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given type at creation; its items are set later in showInfo.
        adapter = new PayImmediatelyRcyAdapter(this, type);
        recyclerview.setAdapter(adapter);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WandianPayImmediatelyActivity.this.finish();
            }
        });
        // All these clicks go to this activity's onClick, which dispatches on view id; the address
        // container is wired in initData.
        next.setOnClickListener(this);
        addAddr.setOnClickListener(this);
        sellerImg.setOnClickListener(this);
        rlAddCoupon.setOnClickListener(this);

        //type 为 2 时不可选择优惠券
        if (type == 2) {
            rlAddCoupon.setVisibility(View.GONE);
        } else {
            rlAddCoupon.setVisibility(View.VISIBLE);
        }
    }


    public void initData() {
        Intent intent = getIntent();
        priceId = intent.getIntExtra("priceId", 0);
        count = intent.getIntExtra("count", 0);
        addrcontainer.setOnClickListener(this);

        // The info request is made once per creation, with the cached login token; nothing is
        // filled in until it returns.
        getPayInfo(priceId, count, CachePreferences.getUserInfo().getToken());

    }

    /**
     * 根据返回的商品数据设置RecyclerView
     */

    public void showInfo(String s) {
        // Guards against an unset response; getPayInfo calls this only after a code of 200.
        if (payInfo != null) {

            //是否有优惠券
            if (type == 2 || payInfo.getData().getIsVoucher() == 0) {
                // getIsVoucher is used as the number of available coupons, so 0 hides the row;
                // type 2 hides it whatever the count.
                rlAddCoupon.setVisibility(View.GONE);
            } else {
                rlAddCoupon.setVisibility(View.VISIBLE);
                txtCoupon.setText("店铺优惠：您有" + payInfo.getData().getIsVoucher() + "张优惠券");
            }

            //设置收获人信息展示
            if (payInfo.getData().getAddress().getAddressId() != -1) {
                // An addressId of -1 from the server means no saved address, and the add-address
                // link is shown instead. Otherwise the returned recipient is shown and its id
                // becomes addressId.
                ImmediatelyPayBean.DataBean.AddressBean addr = payInfo.getData().getAddress();

                addrcontainer.setVisibility(View.VISIBLE);
                addAddr.setVisibility(View.GONE);
                myPhone.setText(addr.getRecipientPhone());
                // Image paths come back relative: the server base URL, a slash and the returned
                // path are joined.
                payImg.setImageURI(HttpUrl.getImag_Url() + "/" + addr.getRecipientImg());
                payAddr.setText("收货地址：" + addr.getDetailedAddress());
                payName.setText(addr.getRecipientName());
                addressId = addr.getAddressId();
            } else {
                addrcontainer.setVisibility(View.GONE);
                addAddr.setVisibility(View.VISIBLE);
            }

            //设置商品数量

            adapter.setBean(payInfo.getData().getCommodity());
            // The adapter gets the count from the intent, not one from the response.
            adapter.setCount(count);
            adapter.notifyDataSetChanged();

            //设置联系卖家信息
            ImmediatelyPayBean.DataBean.ShopBean shopbean = payInfo.getData().getShop();
            sellerImg.setImageURI(HttpUrl.getImag_Url() + "/" + shopbean.getShopImg());
            shopName.setText(shopbean.getShopName());

            //设置备注信息

            info = "";
            // For type 2, the goods cost is totalMoney minus postage, truncated to an int: 110.7
            // and 10.5 give 100.2, shown as 100, with postage printed as 10.50. Otherwise the full
            // total including postage is shown; for example, 120 with postage 10 prints as ￥120.00
            // with 10.00 postage.
            if (type == 2) {
                info = "共" + count + "件商品  吉祥豆:"+(int)(payInfo.getData().getTotal().getTotalMoney()-payInfo.getData().getTotal().getPostage())+"  快递费:" +
                        decimalFormat.format(payInfo.getData().getTotal().getPostage()) + "元";
            } else {
                info = "共" + count + "件商品  合计  ￥" + decimalFormat.format(payInfo.getData().getTotal().getTotalMoney())
                        + "元(含快递费:" + decimalFormat.format(payInfo.getData().getTotal().getPostage()) + "元)";
            }

            note.setText(info);
        }

    }


    public void getPayInfo(int priceId, int count, String token) {

        Log.e("VerticalFragment1: ", "  " + priceId + " " + count);
        StringCallback callback = new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.e("WandianPayImmediately: ", s);

                // The whole body is parsed before the code is checked. Any code other than 200
                // shows the server message in a dialog whose confirm button closes the screen.
                payInfo = new Gson().fromJson(s, ImmediatelyPayBean.class);

                if (payInfo.getCode() == 200) {

                    showInfo(s);

                    Log.e("WandianPayImmedia: ", s);

                } else {

                    FengSweetDialog.showWarning(WandianPayImmediatelyActivity.this, payInfo.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            WandianPayImmediatelyActivity.this.finish();
                        }
                    });
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request also closes the screen after its dialog, since nothing can be
                // ordered without the pricing details.
                FengSweetDialog.showWarning(WandianPayImmediatelyActivity.this, "网络连接失败", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        WandianPayImmediatelyActivity.this.finish();
                    }
                });
            }
        };

        // Sends priceId and count with the cached token; the callback above does all further work.
        Wandian.commodityImmediately(this, CachePreferences.getUserInfo().getToken(), priceId, count, callback);

    }


    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.wandian_receive_addrcontainer:

                // Clears need so onResume does not reapply an earlier event's address; the choice
                // comes back through onActivityResult with request code 100.
                need = false;
                intent = new Intent(this, ChoseAddressActivity.class);
                intent.putExtra("activity", "PayImmediatelyActivity");
                startActivityForResult(intent, 100);
                break;
            case R.id.wandian_tv_add_addr:
                intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("activity", "PayImmediatelyActivity");
                // Started without a result request, so within this activity an address made there
                // can only arrive through updateAddr and onResume.
                startActivity(intent);
                break;

            case R.id.wandian_pay_immediately_next:

                order();

                break;

            case R.id.rl_add_coupon:
                // Without payInfo there is no total to send, so the click is ignored until the
                // request succeeds.
                if (payInfo == null) {
                    break;
                }
                intent = new Intent(this, ChoiceCouponActivity.class);
                intent.putExtra("commodityPriceId", priceId);
                intent.putExtra("count", count);
                intent.putExtra("total",payInfo.getData().getTotal().getTotalMoney());
                // The chooser gets the price id, count and undiscounted total; its result comes
                // back under request code 101.
                startActivityForResult(intent, 101);
                break;
        }

    }

    /**
     * Places the order with the current addressId, message text and chosen coupon ids. On code 200
     * it opens the payment screen and finishes this one; otherwise it shows the server message.
     */
    public void order() {
        StringCallback callback = new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {

                WandianOrderBean bean = new Gson().fromJson(s, WandianOrderBean.class);

                if (bean.getCode() == 200) {
                    Log.e("WandianPayActivity: ", s);
                    showToast(bean.getMessage());
                    Intent intent =null;
                    // type 2 orders go on to PayBeanActivity and all others to WandianPayActivity,
                    // with the same extras.
                    if (type == 2){
                        intent = new Intent(WandianPayImmediatelyActivity.this, PayBeanActivity.class);
                    }else {
                        intent = new Intent(WandianPayImmediatelyActivity.this, WandianPayActivity.class);
                    }
                    Log.e("dd","moneydou1"+payInfo.getData().getTotal().getTotalMoney()+"postage"+payInfo.getData().getTotal().getPostage());

                    intent.putExtra("priceId", priceId);
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("count", count);
                    intent.putExtra("content", messageEdit.getText().toString());
                    // oId is the order id the server returned for the order just placed.
                    intent.putExtra("oId", bean.getData().getOrderId());
                    intent.putExtra("info", info);
                    //设置总金额
                    intent.putExtra("money", payInfo.getData().getTotal().getTotalMoney());
                    // money and postage are the server totals from payInfo; a coupon discount
                    // appears only in the info text.
                    intent.putExtra("postage",payInfo.getData().getTotal().getPostage());
                    intent.putExtra("type", type);
                    intent.putExtra("activity", "WandianCommodityInfo");
                    intent.putExtra("commodityId", commodityId);
                    startActivity(intent);

                    // Finishing removes this screen from the back stack once the order exists.
                    finish();

                } else {
                    FengSweetDialog.showError(WandianPayImmediatelyActivity.this, bean.getMessage());
                }
            }
        };

        // The message is read here, when the request starts, and read again in the callback for
        // the content extra.
        String content = messageEdit.getText().toString();

        Wandian.immediatelyOrder(this, CachePreferences.getUserInfo().getToken(), priceId, count, addressId, content,choiceId, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址回来
        if (requestCode == 100 && resultCode == 100) {
            // An address choice counts only when both the request code and result code are 100. A
            // missing data intent or address extra leaves the screen unchanged.
            if (data != null) {
                WandianAddressBean.DataBean bean = (WandianAddressBean.DataBean) data.getSerializableExtra("address");
                if (bean != null) {
                    addressId = bean.getAddressId();
                    myPhone.setText(bean.getPhone());

                    payName.setText(bean.getName());
                    payAddr.setText(bean.getAddress());

                    // If the chooser also asked for it, the chosen address is made the default on
                    // the server too.
                    if (data.getBooleanExtra("setDefault", false)) {
                        //设置默认地址
                        setDefaultAddress(bean.getAddressId());
                    }
                }
            }
        }

        //选择优惠券返回
        if (requestCode == 101 && resultCode == 1000) {
            if (data != null) {
                // Coupon results need result code 1000. The returned id list replaces choiceId and
                // is sent with the next order.
                choiceId = data.getStringArrayListExtra("choiceId");
                double money = data.getDoubleExtra("couponMoney", 0);
                txtCouponNum.setText("已减"+ money+"元");
                //重置总金额
                if (type != 2) {
                    // The text is recomputed from the original total each time, so choosing again
                    // replaces the discount rather than adding to it. For example, a total of 120,
                    // postage of 10 and a coupon of 15 give ￥105.00 with 10.00 postage. For type 2
                    // the note is left as it is.
                    note.setText("共" + count + "件商品  合计  ￥" + decimalFormat.format(payInfo.getData().getTotal().getTotalMoney()-money)
                            + "元(含快递费:" + decimalFormat.format(payInfo.getData().getTotal().getPostage()) + "元)");
                    info = "共" + count + "件商品  合计  ￥" + decimalFormat.format(payInfo.getData().getTotal().getTotalMoney()-money)
                            + "元(含快递费:" + decimalFormat.format(payInfo.getData().getTotal().getPostage()) + "元)";
                }
            }
        }
    }


    /**
     * 设置默认收货地址
     * @param addressId
     */
    public void setDefaultAddress(int addressId) {

        // Only success is handled; the server's message is shown as a toast whatever its code.
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                activityUtils.showToast(bean.getMessage());
            }
        };

        Wandian.setIsDefault(this, CachePreferences.getUserInfo().getToken(), addressId, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddr(ChangeAddrMessage message) {

        // The event is only stored here; onResume shows it the next time this screen comes to the
        // front.
        addrBean = message.getBean();
        need = message.isNeed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
