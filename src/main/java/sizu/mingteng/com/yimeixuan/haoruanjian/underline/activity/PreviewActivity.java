/*
 * Shows a preview of an exchange order and lets the user turn it into a real order. onCreate reads
 * parallel lists of stock ids and counts from the Intent. initdata sends them to the preview
 * endpoint and fills the list and a footer with the bean total and service fee. The footer's
 * create-order button calls Createorder, which posts the same lists and opens UlinePayActivity
 * with totals saved from the last successful preview. Pull-to-refresh and taps on the empty or
 * error view both rerun the preview request, and onDestroy cancels every request tagged with the
 * activity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.adapter.PreviewAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.NewOrderBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.PreviewBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.util.WrapContentLinearLayoutManager;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * Acts as its own refresh listener, so the swipe gesture calls onRefresh directly.
 */
public class PreviewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;

    /**
     * The adapter is built on this list; later previews swap in the server's list through
     * setNewData rather than filling this one.
     */
    private List<PreviewBean.DataBean.CommoditysBean> datalist = new ArrayList<>();
    private PreviewAdapter madapter;
    private TextView txtpeans, txtfwf;
    private View notDataView;
    private View errorView;
    private TextView txtcreateorder;
    /**
     * The two lists are read in parallel, one count per stock id, and both requests send them
     * unchanged as URL parameters.
     */
    private ArrayList<String> StockIds = new ArrayList<>();
    private ArrayList<String> Counts = new ArrayList<>();
    /**
     * Set only when a preview returns code 200 and read by Createorder, so an order created before
     * any preview succeeds carries 0 and 0.0.
     */
    private int Peans;
    private double ServiceCharge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.preview_activity);
        StatusBarUtil.StatusBarLightMode(PreviewActivity.this, StatusBarUtil.StatusBarLightMode(PreviewActivity.this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        ButterKnife.bind(PreviewActivity.this);
        // getStringArrayListExtra returns null when the extra is missing, which replaces the empty
        // default list.
        StockIds = getIntent().getStringArrayListExtra("stockIds");
        Counts = getIntent().getStringArrayListExtra("counts");
        // initview must come before initdata because the preview callbacks write to the adapter,
        // footer text views and swipe layout it sets up.
        initTB();
        initview();
        initdata();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initview() {
        // The footer is inflated without a parent and reaches the screen only through
        // addFooterView, so its three views must be looked up here.
        View footview = LayoutInflater.from(PreviewActivity.this).inflate(R.layout.preview_foot_view, null);
        txtpeans = (TextView) footview.findViewById(R.id.txt_peans);
        txtfwf = (TextView) footview.findViewById(R.id.txt_fuwufei);
        txtcreateorder = (TextView) footview.findViewById(R.id.txt_createorder);
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posted so the refresh spinner is switched on after the layout is attached, which shows
        // the first load as in progress; each preview callback turns it off.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        // Inflated against the RecyclerView's parent to get layout params but not attached; the
        // adapter shows it only when setEmptyView is called, and a tap retries the preview.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Used for network failures and for any preview code other than 200 or 500; a tap retries
        // the same way.
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The footer is added after the adapter exists, so it stays below the rows even when
        // setNewData replaces them.
        madapter = new PreviewAdapter(R.layout.item_preview, datalist);
        madapter.addFooterView(footview);
        recyclerView.setAdapter(madapter);
        txtcreateorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the footer button reaches order creation.
                Createorder();
            }
        });
    }

    private void Createorder() {

        // Sends the same stock ids and counts as the preview. On code 200 it opens the payment
        // screen with the new order id and the saved totals; the server message is then shown in a
        // toast.
        OkGo.get("https://www.shop.example//api/coordinateRecord/createOrder")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .addUrlParams("commodityToStoreStockIds", StockIds)
                .addUrlParams("counts", Counts)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewOrderBean bean = new Gson().fromJson(s,NewOrderBean.class);
                        if (bean.getCode()==200){
                            Intent intent = new Intent(PreviewActivity.this,UlinePayActivity.class);
                            intent.putExtra("oId",bean.getData().getOrderId());
                            intent.putExtra("peans",Peans);
                            // With Peans 120 and ServiceCharge 5.0 the info text is the bean label
                            // and 120, two spaces, then the fee label and 5.0.
                            intent.putExtra("info","吉祥豆："+Peans+"  服务费："+ServiceCharge);
                            startActivity(intent);
                        }
                        Toast.makeText(PreviewActivity.this, ""+bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(PreviewActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
                        madapter.setEmptyView(errorView);
                    }
                });
    }

    private void initdata() {
        // The preview result decides what the screen shows: code 200 fills the list and footer,
        // 500 shows the empty view, and any other code or a network failure shows the error view.
        // Each path clears the refresh spinner.
        OkGo.get("https://www.shop.example//api/coordinateRecord/exchangePreview")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .addUrlParams("commodityToStoreStockIds", StockIds)
                .addUrlParams("counts", Counts)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PreviewBean bean = new Gson().fromJson(s, PreviewBean.class);
                        if (bean.getCode() == 200) {
                            // These copies feed Createorder; the footer text alone could not be
                            // read back reliably.
                            Peans = bean.getData().getTotalPeas();
                            ServiceCharge = bean.getData().getServerMoney();
                            txtpeans.setText("吉祥豆：" + bean.getData().getTotalPeas());
                            txtfwf.setText("服务费：" + bean.getData().getServerMoney());
                            madapter.setNewData(bean.getData().getCommoditys());
                            swipelayout.setRefreshing(false);
                        } else if (bean.getCode() == 500) {
                            Toast.makeText(PreviewActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                            swipelayout.setRefreshing(false);
                            madapter.setEmptyView(notDataView);
                        }else{
                            Toast.makeText(PreviewActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                            swipelayout.setRefreshing(false);
                            madapter.setEmptyView(errorView);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(PreviewActivity.this, "网络异常！");
                        swipelayout.setRefreshing(false);
                        madapter.setEmptyView(errorView);
                    }
                });
    }

    /**
     * Reached from the swipe gesture and from taps on the empty and error views; each call issues
     * a fresh preview request.
     */
    @Override
    public void onRefresh() {
        initdata();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so pending requests tagged with this activity deliver
        // no callbacks into views that are going away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
