/*
 * Shows tracking details for one parcel. The order code arrives as the "orderId" intent extra, is
 * displayed, and is sent as a GET query to a remote tracking API. Its JSON reply, parsed into
 * WuliuBean, drives the status label, the adapter's list of entries and which of llLoad, llPro and
 * tvView are visible. onCreate must bind views before initTB and initView, since both use the
 * bound widgets, and the request is started from initView.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.LogisticsListviewAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.WuliuBean;
import sizu.mingteng.com.yimeixuan.tools.NoScrollGridView;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

/**
 * 物流详情界面
 */
public class LogisticsActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tv_logistics_wlzt)
    TextView tvLogisticsWlzt;
    @BindView(R.id.tv_logistics_frome)
    TextView tvLogisticsFrome;
    @BindView(R.id.tv_logistics_order_code)
    TextView tvLogisticsOrderCode;
    @BindView(R.id.listview_wuliu)
    NoScrollGridView listviewWuliu;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.tv_view)
    TextView tvView;
    private LogisticsListviewAdapter listadapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        context = this;
        ButterKnife.bind(this);
        initTB();
        initView();
    }

    private void initView() {
        // A missing extra gives null, which is shown as "null " because string concatenation turns
        // null into that text.
        String code = getIntent().getStringExtra("orderId");
        // The carrier label is fixed and must match the carrier code sent in the request's "com"
        // parameter; querying another carrier means changing both.
        tvLogisticsFrome.setText("申通快递");
        tvLogisticsOrderCode.setText(code + " ");

        // The adapter starts empty and is filled later by setList from the response callback.
        listadapter = new LogisticsListviewAdapter(context, R.layout.item_logistics);
        listviewWuliu.setAdapter(listadapter);

        getlogistics(code);

    }

    /**
     * 获取物流详情
     */
    private void getlogistics(String nu) {
        // The request is tagged with this activity, so it can be found by tag, for example to
        // cancel it.
        OkGo.get("http://api.kuaidi100.com/api")
                .tag(this)
                .params("id", "testkey")
                .params("com", "shentong")
                .params("nu", nu)
                .params("show", "json")
                .params("order", "desc")
                .params("format", "kuaidi100")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WuliuBean wuliuBean = new Gson().fromJson(s, WuliuBean.class);
                        // Only a reply with message "ok" and status "1" fills the list. Status
                        // "0", or any other message, shows llLoad; an "ok" reply with another
                        // status leaves the views as they were.
                        if ("ok".equals(wuliuBean.getMessage())) {
                            if ("1".equals(wuliuBean.getStatus())) {

                                // Non-empty data shows tvView and hides llLoad, while an empty
                                // list shows llLoad instead; llPro is hidden either way.
                                if (wuliuBean.getData().size() > 0) {
                                    llLoad.setVisibility(View.GONE);
                                    llPro.setVisibility(View.GONE);
                                    tvView.setVisibility(View.VISIBLE);
                                } else {
                                    llLoad.setVisibility(View.VISIBLE);
                                    llPro.setVisibility(View.GONE);
                                    tvView.setVisibility(View.GONE);
                                }

                                // States "0" to "6" each map to one fixed label; any other state
                                // leaves the label's previous text.
                                switch (wuliuBean.getState()) {
                                    case "0":
                                        tvLogisticsWlzt.setText("在途");
                                        break;
                                    case "1":
                                        tvLogisticsWlzt.setText("揽件");
                                        break;
                                    case "2":
                                        tvLogisticsWlzt.setText("疑难");
                                        break;
                                    case "3":
                                        tvLogisticsWlzt.setText("签收");
                                        break;
                                    case "4":
                                        tvLogisticsWlzt.setText("退签或异常签收");
                                        break;
                                    case "5":
                                        tvLogisticsWlzt.setText("派件");
                                        break;
                                    case "6":
                                        tvLogisticsWlzt.setText("退回");
                                        break;
                                }
                                // Data is handed to the adapter even when it is empty.
                                listadapter.setList(wuliuBean.getData());

                            } else if ("0".equals(wuliuBean.getStatus())) {
                                llLoad.setVisibility(View.VISIBLE);
                                llPro.setVisibility(View.GONE);
                                tvView.setVisibility(View.GONE);
                            }

                        } else {
                            llLoad.setVisibility(View.VISIBLE);
                            llPro.setVisibility(View.GONE);
                            tvView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors only produce a toast; the visibility of llLoad, llPro and tvView
                        // is not changed.
                        OkGoExceptionCheck.checkExceptionShowToast(LogisticsActivity.this, e);
                    }
                });

    }

    /**
     * 初始化titlebar
     */
    private void initTB() {
        // Tapping the navigation icon just finishes this activity.
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsActivity.this.finish();
            }
        });
    }
}
