/*
 * Shows an order preview for a set of cart entries and turns those entries into an order. onCreate
 * reads the cart ids from the extra chartIdSet and a mode flag from type, and getOrder then
 * fetches the preview to fill the item list, the address, the coupon row and the total. Type 0
 * shows a cash amount; any other type shows a bean count. The address and coupon screens report
 * back through onActivityResult, which updates addressId and choiceId. The next button calls
 * getData, which submits choiceId, list and addressId and opens PayBeanActivity or
 * WandianPayActivity, depending on the first item's shop id.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.ChoiceCouponActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ChartOrderBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.OrderResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.PayChartAdapter;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class WandianPayChartActivity extends BaseActivity {
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dream_toolbar_title)
    TextView bartitle;
    @BindView(R.id.wandian_receive_addrcontainer)//地址
    LinearLayout addrcontainer;
    @BindView(R.id.wandian_pay_my_img)
    SimpleDraweeView myImg;
    @BindView(R.id.wandian_pay_name)
    TextView name;
    @BindView(R.id.wandian_myPhone)
    TextView phone;
    @BindView(R.id.wandian_pay_addr)
    TextView addr;
    @BindView(R.id.wandian_tv_add_addr)
    TextView addAddr;
    @BindView(R.id.pay_chart_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wandian_pay_chart_next)
    TextView next;//下一步
    @BindView(R.id.tv_diget)
    TextView diget;//金额
    @BindView(R.id.txt_coupon)//优惠劵
            TextView txtCoupon;
    @BindView(R.id.txt_coupon_num)
    TextView txtCouponNum;
    @BindView(R.id.rl_add_coupon)
    RelativeLayout rlAddCoupon;
    private PayChartAdapter adapter;
    /**
     * Holds the string form of each cart id. The same list goes to the preview request, the order
     * request and the coupon screen.
     */
    private ArrayList<String> list = new ArrayList<>();   //生成订单需要的chartId集合
    private ArrayList<OrderResultBean.DataBean> orderList = new ArrayList<>();//生成订单返回的订单信息
    private ArrayList<Integer> chartIdList;//传入的chartId
    /**
     * Items returned by the preview. The first item's shop id picks the payment screen in getData.
     */
    private List<ChartOrderBean.DataBean.ChartListBean> dataList = new ArrayList<>();
    /**
     * Stays null until the preview succeeds; the coupon row checks for this before opening the
     * coupon screen.
     */
    private ChartOrderBean chartOrderBean;
    /**
     * Stays 0 until the preview's default address or the address screen sets it; getData sends
     * whatever value it holds.
     */
    private int addressId;
    private String info;
    /**
     * 0 selects cash mode and anything else selects bean mode, for both the adapter and the total
     * text.
     */
    private int type;
    /**
     * Coupon ids picked on the coupon screen; the list is empty unless one was returned.
     */
    private ArrayList<String> choiceId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_pay_chart);

        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // initView runs first so that the adapter and the list view exist before the preview
        // response can arrive.
        initView();
        // The cast assumes the sender put an ArrayList of Integer. When the extra is absent, list
        // stays empty and the preview is still requested with no ids.
        chartIdList = (ArrayList<Integer>) getIntent().getSerializableExtra("chartIdSet");
        if(chartIdList!=null) {
            for (int i = 0; i < chartIdList.size(); i++) {
                // Each id becomes its decimal string; for example, 17 becomes "17".
                list.add("" + String.valueOf(chartIdList.get(i)));
            }
        }
        // Without the extra, type is 0, so the screen runs in cash mode.
        type= getIntent().getIntExtra("type",0);
        Log.e("dd", "wandianType"+type);
        // Called only after list is filled, because the request sends list.
        getOrder();
    }

    /**
     * Wires the vertical item list to a PayChartAdapter and sets up the toolbar, whose back icon
     * just closes this screen.
     */
    private void initView() {
        adapter = new PayChartAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        bartitle.setText("订单预览");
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
     * Submits the order. The callback either moves on to payment and closes this preview, or shows
     * the server's message.
     */
    private void getData() {
        if (list != null) {
            StringCallback callback=new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    Log.e("chartToOrder：", body);
                    OrderResultBean bean = new Gson().fromJson(body, OrderResultBean.class);
                    if (bean.getCode() == 200) {
                        // If the preview returned no items, nothing is opened and the screen
                        // stays, even with code 200.
                        if (dataList.size() > 0) {
                            // Shop id 1 goes to bean payment. The money sent is the total minus
                            // postage; for example, total 105 and postage 5 gives 100, and the
                            // info text shows 100 with the 5 yuan postage.
                            if (dataList.get(0).getShopId() == 1) {
                                if (bean.getData().size() > 0) {
                                    Intent intent = new Intent(WandianPayChartActivity.this, PayBeanActivity.class);
                                    intent.putExtra("oId", bean.getData().get(0).getOrderId());
                                    intent.putExtra("money", chartOrderBean.getData().getTotal().getTotalMoney() - chartOrderBean.getData().getTotal().getPostage());
                                    intent.putExtra("info", "吉祥豆："+(chartOrderBean.getData().getTotal().getTotalMoney() - chartOrderBean.getData().getTotal().getPostage()) + "（含快递费"+chartOrderBean.getData().getTotal().getPostage()+"元）");
                                    startActivity(intent);
                                }
                            } else {
                                // Every other shop id passes the whole returned order list to
                                // WandianPayActivity.
                                Intent intent = new Intent(WandianPayChartActivity.this, WandianPayActivity.class);
                                intent.putExtra("orderList", bean.getData());
                                startActivity(intent);
                            }
                            // Reached in both branches once items exist, so the preview leaves the
                            // back stack; it also happens for shop 1 when no order came back.
                            finish();
                        }
                    } else {
                        Toast.makeText(WandianPayChartActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed request only shows a toast, so the user can press next again.
                    super.onError(call, response, e);
                    ToastUtils.showMessage(WandianPayChartActivity.this, e.getMessage());
                    Log.e("WandianPayChart: ", String.valueOf(response));

                }
            };

            Wandian.orderAdd(this, CachePreferences.getUserInfo().getToken(), choiceId, list, addressId, callback);
        }
    }

    /**
     * Fetches the preview for list and fills the screen from it; any failure closes the activity.
     */
    private void getOrder() {
        StringCallback callback=new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                chartOrderBean = new Gson().fromJson(body, ChartOrderBean.class);
                if (chartOrderBean.getCode() == 200) {
                    // isVoucher is read as a count. 0 hides the coupon row, and any other value
                    // shows it with that number.
                    if(chartOrderBean.getData().getIsVoucher()==0){
                        rlAddCoupon.setVisibility(View.GONE);
                    }else{
                        rlAddCoupon.setVisibility(View.VISIBLE);
                        txtCoupon.setText("店铺优惠：您有"+chartOrderBean.getData().getIsVoucher()+"张优惠卷");
                    }
                    // Items are appended. getOrder runs once, from onCreate, so dataList starts
                    // empty.
                    dataList.addAll(chartOrderBean.getData().getChartList());
                    if(type==0) {
                        adapter.setList(dataList,0);
                    }else {
                        adapter.setList(dataList,1);
                    }
                    adapter.notifyDataSetChanged();
                    ChartOrderBean.DataBean.AddressBean addrBean=chartOrderBean.getData().getAddress();
                    // Without an address, the fields stay blank and addressId stays 0 until the
                    // address screen returns one.
                    if(addrBean!=null) {
                        myImg.setImageURI(HttpUrl.getImag_Url()+addrBean.getRecipientImg());
                        name.setText(addrBean.getRecipientName());
                        phone.setText(addrBean.getRecipientPhone());
                        addr.setText(addrBean.getDetailedAddress());
                        addressId=addrBean.getAddressId();
                    }
                    // The cash total is shown as the server sends it, with postage already
                    // included.
                    if(type==0) {
                        diget.setText("金额：￥"+chartOrderBean.getData().getTotal().getTotalMoney()+"（含快递费"+chartOrderBean.getData().getTotal().getPostage()+"元）");
                    }else{
                        // The bean count is the total minus postage, truncated by the int cast.
                        // For example, total 105.5 and postage 5 gives 100.5, which is shown as
                        // 100.
                        double dou=chartOrderBean.getData().getTotal().getTotalMoney()-chartOrderBean.getData().getTotal().getPostage();
                        int doudou=(int)dou;
                        diget.setText("吉祥豆："+doudou+"个（快递费"+chartOrderBean.getData().getTotal().getPostage()+"元）");
                    }
                } else {
                    Log.e("dd", "提示消息：" + chartOrderBean.getMessage());

                    // The warning's confirm button closes both the dialog and the screen, since
                    // nothing can be shown without a preview.
                    FengSweetDialog.showWarning(WandianPayChartActivity.this, chartOrderBean.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showMessage(WandianPayChartActivity.this, e.getMessage());
                // A network error also ends the screen.
                finish();
            }
        };

        Wandian.chartToOrder(this, CachePreferences.getUserInfo().getToken(), list, callback);

    }


    @OnClick({R.id.rl_add_coupon, R.id.wandian_receive_addrcontainer, R.id.wandian_pay_chart_next, R.id.wandian_tv_add_addr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_coupon:
                // Taps that come before the preview arrives are ignored, because the coupon screen
                // needs the total.
                if (chartOrderBean == null) {
                    break;
                }
                Intent intent2=new Intent(this,ChoiceCouponActivity.class);
                intent2.putExtra("chartId",list);
                intent2.putExtra("total",chartOrderBean.getData().getTotal().getTotalMoney());
                // Request code 101 is matched in onActivityResult only with result code 1000.
                startActivityForResult(intent2,101);
                break;
            case R.id.wandian_receive_addrcontainer://选择地址
                Intent intent = new Intent(this, ChoseAddressActivity.class);
                intent.putExtra("activity","PayChartActivity");
                // Request code 100 is matched only when the address screen also returns 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.wandian_pay_chart_next://下一步
                getData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("WandianPayChart: ", requestCode + "sss");
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                // The id is taken from the addressId extra first, defaulting to 0, and is replaced
                // by the address object's id when one is returned.
                addressId=data.getIntExtra("addressId",0);
                WandianAddressBean.DataBean bean = (WandianAddressBean.DataBean) data.getSerializableExtra("address");
                if (bean != null) {
                    addressId = bean.getAddressId();
                    phone.setText(bean.getPhone());
                    name.setText(bean.getName());
                    addr.setText(bean.getAddress());
                    data.getBooleanExtra("setDefault", false);

                    Log.e("WandianPayChart: ", bean.getPhone());
                }
            }
        }else if(requestCode==101&&resultCode==1000){
                if(data!=null) {
                    // A returned selection replaces the earlier choiceId, even when it is empty.
                    if (data.getStringArrayListExtra("choiceId") != null) {
                        choiceId = data.getStringArrayListExtra("choiceId");
                        Log.e("dd", "优惠券数组："+choiceId.size());
                    }
                    // A missing couponMoney counts as 0, so the label then shows a reduction of 0.
                    double couponMoney=data.getDoubleExtra("couponMoney",0);
                    txtCouponNum.setText("已减"+couponMoney+"元");
                    // In cash mode the shown amount is total minus the coupon, e.g. total 105 and
                    // coupon 10 gives ￥95.
                    if(type==0) {
                        diget.setText("金额：￥"+(chartOrderBean.getData().getTotal().getTotalMoney()-couponMoney)+"（含快递费"+chartOrderBean.getData().getTotal().getPostage()+"元）");
                    }
               }
        }
    }
}
