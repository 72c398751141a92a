/*
 * Shows the stock a shop offers, fetched by the shop id passed in the "shopId" extra, and lets the
 * user pick quantities with plus and minus buttons on each row. onCreate binds views, then
 * initview builds the header, the empty and error views and the adapter, and initdata loads the
 * list. Each quantity change is written into the adapter's own items and passed to Calculation,
 * which keeps a running total in TPeans and shows a service fee from the server's PROPORTION. Pull
 * to refresh and taps on the empty or error view all go through onRefresh, which zeroes the totals
 * and reloads. The receive button gathers every item with a nonzero count and opens
 * PreviewActivity with parallel lists of stock ids and counts.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.adapter.ULineAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.ULineBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.util.WrapContentLinearLayoutManager;
import sizu.mingteng.com.yimeixuan.main.news.activity.BannerNetActivity;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class ULineReceiveActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    private CircleImageView headimg;
    private TextView title, shopName, address;
    private ULineAdapter madapter;
    /**
     * Only the starting list for the adapter; every read goes through madapter.getData(), so after
     * setNewData the counts live on whatever list the server response supplied.
     */
    private List<ULineBean.DataBean.CommoditysBean> datalist = new ArrayList<>();
    private View notDataView, errorView;
    /**
     * Defaults to 0 when the extra is absent, and is sent unchanged as the coordinateShopId query
     * parameter on every load.
     */
    private int coordinateShopId;
    @BindView(R.id.txt_peans)
    TextView txtPeans;
    @BindView(R.id.txt_fwf)
    TextView txtFwf;
    /**
     * StockIds and Counts are parallel: entry i of one matches entry i of the other, and both are
     * rebuilt from scratch on each receive click.
     */
    private ArrayList<String> StockIds = new ArrayList<>();
    private ArrayList<String> Counts = new ArrayList<>();
    /**
     * Set from each successful response; until then it is 0.0, so the fee shows 0.00.
     */
    private double PROPORTION;//服务费比例
    /**
     * Sum of unit price times chosen count over all rows, kept up to date one step at a time by
     * Calculation rather than recomputed.
     */
    private int TPeans;//总积豆

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uline_receive_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        coordinateShopId = getIntent().getIntExtra("shopId", 0);
        // Binding has to happen before initTB and initview, which use the bound myTb, swipelayout
        // and recyclerView fields.
        ButterKnife.bind(this);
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
        //初始化头布局
        View headview = LayoutInflater.from(this).inflate(R.layout.uline_head_view, null);
        headimg = (CircleImageView) headview.findViewById(R.id.iv_headimg);
        title = (TextView) headview.findViewById(R.id.txt_title);
        shopName = (TextView) headview.findViewById(R.id.txt_shopname);
        address = (TextView) headview.findViewById(R.id.txt_address);
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posted to the view's queue so the spinner is started after the layout is attached,
        // showing it while the first load runs.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        //空布局
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        //错误布局
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        //初始化列表
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //添加adapter
        madapter = new ULineAdapter(R.layout.item_uline, datalist);
        // The header scrolls with the list as the adapter's first row, ahead of the stock items.
        madapter.addHeaderView(headview);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemChildClickListener(this);
    }

    private void initdata() {
        // Tagged with the activity so the request can be found by tag later; the shop id is the
        // only parameter.
        OkGo.get("https://www.app-server.example//api/coordinateRecord/toStoreCommodity")
                .tag(this)
                .params("coordinateShopId", coordinateShopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        ULineBean bean = new Gson().fromJson(json, ULineBean.class);
                        // Code 200 fills the header and list, 500 shows the empty view and any
                        // other code shows the error view; every branch, including onError, stops
                        // the spinner.
                        if (bean.getCode() == 200) {
                            PROPORTION = bean.getData().getPROPORTION();
                            setHeadData(bean.getData().getShop());
                            // Replaces the rows with the server's items, so each count starts from
                            // whatever the response holds.
                            madapter.setNewData(bean.getData().getCommoditys());
                            swipelayout.setRefreshing(false);
                        } else if (bean.getCode() == 500) {
                            ToastUtils.showMessage(ULineReceiveActivity.this, "" + bean.getMessage());
                            swipelayout.setRefreshing(false);
                            madapter.setEmptyView(notDataView);
                        } else {
                            ToastUtils.showMessage(ULineReceiveActivity.this, "" + bean.getMessage());
                            swipelayout.setRefreshing(false);
                            madapter.setEmptyView(errorView);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(ULineReceiveActivity.this, "网络异常！");
                        swipelayout.setRefreshing(false);
                        madapter.setEmptyView(errorView);
                    }
                });
    }

    private void setHeadData(ULineBean.DataBean.ShopBean shop) {
        // The image path from the server is relative and is prefixed with the image base URL.
        GlideUtils.loadImageViewDiskCache(headimg.getContext(), HttpUrl.getImag_Url() + shop.getShopImg(), headimg);
        title.setText("" + shop.getOfficialName());
        shopName.setText("" + shop.getShopName());
        address.setText("兑换地址：" + shop.getAddress());
    }

    /**
     * For example, rows A (stock id 7, count 2), B (count 0) and C (stock id 9, count 1) produce
     * stockIds ["7", "9"] and counts ["2", "1"]; rows with count 0 are skipped.
     */
    @OnClick(R.id.txt_receive)
    public void onViewClicked() {
        // Cleared first because the lists are fields reused across clicks; without this, earlier
        // selections would be sent again.
        StockIds.clear();
        Counts.clear();
        for (int i = 0; i < madapter.getData().size(); i++) {
            if (madapter.getData().get(i).getCommodityNum() != 0) {
                Log.e("dd", madapter.getData().get(i).getCommodityName() + madapter.getData().get(i).getCommodityNum() + "个");
                StockIds.add(madapter.getData().get(i).getCommodityToStoreStockId() + "");
                Counts.add(madapter.getData().get(i).getCommodityNum() + "");
            }
        }
        // With nothing selected a toast asks the user to choose, and no screen is opened.
        if (StockIds.size() == 0) {
            ToastUtils.showMessage(this, "请选择您喜欢的产品！");
        } else {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putStringArrayListExtra("stockIds", StockIds);
            intent.putStringArrayListExtra("counts", Counts);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Zeroes the running total and both labels before reloading, so the totals start again
        // from nothing.
        TPeans = 0;
        txtPeans.setText("吉祥豆：" + 0);
        txtFwf.setText("服务费：" + 0);
        initdata();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the id of the tapped child view inside a row: picture, minus or plus.
        switch (view.getId()) {
            case R.id.iv_show_pic:
                Intent intent = new Intent(this, BannerNetActivity.class);
                intent.putExtra("title", madapter.getData().get(position).getCommodityName());
                // The row's web path is relative and is joined to the site host; the commodity
                // name becomes the page title.
                intent.putExtra("url", "http://www.app-server.example/" + madapter.getData().get(position).getCommodityWebUrl());
                startActivity(intent);
                break;
            case R.id.iv_sub:
                // Decrements only while the count is above 0, so a count never goes negative and
                // the total never drops below what is selected.
                if (madapter.getData().get(position).getCommodityNum() > 0) {
                    madapter.getData().get(position).setCommodityNum(madapter.getData().get(position).getCommodityNum() - 1);
                    madapter.notifyDataSetChanged();
                    Calculation(madapter.getData().get(position).getCommodityPrice(), 0);
                }
                break;
            case R.id.iv_add:
                // Increments only while the count is below the stock; with stock 3 and count 3, a
                // further tap shows a toast and changes nothing.
                if (madapter.getData().get(position).getCommodityNum() < madapter.getData().get(position).getCommodityStock()) {
                    madapter.getData().get(position).setCommodityNum(madapter.getData().get(position).getCommodityNum() + 1);
                    madapter.notifyDataSetChanged();
                    Calculation(madapter.getData().get(position).getCommodityPrice(), 1);
                } else {
                    ToastUtils.showMessage(this, "库存不足！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 subtracts one unit price, type 1 adds it, and any other value only redraws. Example:
     * TPeans 0, add a price of 150 with PROPORTION 0.05 gives 150 beans and a fee of 7.50.
     */
    private void Calculation(int money, int type) {
        switch (type) {
            case 0:
                TPeans = TPeans - money;
                break;
            case 1:
                TPeans = TPeans + money;
                break;
            default:
                break;
        }
        txtPeans.setText("吉祥豆：" + TPeans);
        // The pattern always prints at least one integer digit and exactly two decimals, so 0.5
        // shows as 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        txtFwf.setText("服务费：" + df.format(TPeans * PROPORTION) + "元");
    }
}
