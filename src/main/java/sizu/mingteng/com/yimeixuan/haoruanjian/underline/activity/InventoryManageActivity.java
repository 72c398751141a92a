/*
 * Shows the current user's store stock records in a pull-to-refresh list and saves a single row's
 * stock back to the server when one of its child views is clicked. onCreate binds the views, then
 * sets up the toolbar, then the list with its empty and error placeholders, and then issues the
 * first fetch, an order the fetch callbacks depend on since they write to swipelayout and
 * madapter. Pull-to-refresh and taps on either placeholder all go through onRefresh to initdata,
 * which refetches the whole list; there is no paging.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.adapter.KcManageAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.StockBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.ULManageBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class InventoryManageActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    private KcManageAdapter madapter;
    private List<ULManageBean.DataBean.ListBean> datalist = new ArrayList<>();
    private View notDataView;
    private View errorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inventory_manage_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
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
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posted so the spinner is turned on after the layout is attached; it stays on until a
        // fetch callback clears it.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        //无数据
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the no-data or error placeholder reruns the same fetch as a pull-down; both are
        // inflated against the list's parent only for layout params and are not attached here.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        //错误界面
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(InventoryManageActivity.this));
        madapter = new KcManageAdapter(R.layout.item_kcmanage, datalist);
        recyclerView.setAdapter(madapter);
        // Child clicks are routed to onItemChildClick, which saves that row.
        madapter.setOnItemChildClickListener(this);
    }

    /**
     * Fetches the full stock list with the cached user token; every success replaces rather than
     * appends, so repeated refreshes do not duplicate rows.
     */
    private void initdata() {
        OkGo.<String>get("https://www.shop.example//api/coordinateRecord/setStockList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ULManageBean bean = new Gson().fromJson(s, ULManageBean.class);
                        // The spinner is stopped before branching, so it ends whichever code comes
                        // back.
                        swipelayout.setRefreshing(false);
                        // 200 replaces the rows; 500 is treated as no records and shows the empty
                        // view; any other code shows the error view.
                        if (bean.getCode() == 200) {
                            madapter.setNewData(bean.getData().getList());
                            swipelayout.setRefreshing(false);
                        } else if (bean.getCode() == 500) {

                            madapter.setEmptyView(notDataView);
                        } else {
                            madapter.setEmptyView(errorView);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        //设置获取失败后的显示界面
                        swipelayout.setRefreshing(false);
                        madapter.setEmptyView(errorView);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Shared entry for pull-down and placeholder taps.
        initdata();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("dd", "点击了第" + position + "项的保存");
        // Sends the clicked row's stock id and its stock value as they currently sit in the
        // adapter's data, then toasts the server's message; the list itself is not refetched.
        OkGo.<String>get("https://www.shop.example//api/coordinateRecord/setStock")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("commodityToStoreStockId", madapter.getData().get(position).getCommodityToStoreStockId())
                .params("commodityStock", madapter.getData().get(position).getCommodityStock())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        StockBean bean = new Gson().fromJson(s, StockBean.class);
                        // String concatenation turns a null message into the text "null" rather
                        // than passing null to makeText.
                        Toast.makeText(InventoryManageActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        //设置获取失败后的显示界面
                        madapter.setEmptyView(errorView);
                    }
                });
    }
}
