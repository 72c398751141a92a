/*
 * Shows the detail screen for one ProductIndianaId. onCreate reads the id, binds the views, and
 * sets up the toolbar and a list with pull-to-refresh, then sends the detail request. A reply with
 * code 200 appends rows, replaces the timer on problemDetailTime with one built from the returned
 * time, and fills the header views. Success or failure ends the refresh animation. Pulling down
 * clears the list and repeats the request. Three views open other screens with the same id under
 * the extra "id", and onDestroy cancels the timer and this screen's tagged requests.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanProductDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanProductDetailAdapter;
import sizu.mingteng.com.yimeixuan.tools.OneYuanTimeCount;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class OneYuanProductDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.product_detail_img)
    SimpleDraweeView productDetailImg;
    @BindView(R.id.product_detail_name)
    TextView productDetailName;
    @BindView(R.id.product_detail_money)
    TextView productDetailMoney;
    @BindView(R.id.problem_detail_show)
    TextView problemDetailShow;
    @BindView(R.id.product_detail_rv)
    RecyclerView productDetailRv;
    @BindView(R.id.problem_detail_time)
    TextView problemDetailTime;
    @BindView(R.id.product_detail_refresh)
    TwinklingRefreshLayout productDetailRefresh;
    /**
     * Read from the Intent extra "ProductIndianaId", and 0 when absent. The value is sent with
     * each request and forwarded on every click.
     */
    private int ProductIndianaId;
    /**
     * Shared with the adapter created in initRV; request appends to it and the refresh listener
     * clears it.
     */
    private List<OneYuanProductDetailInfo.DataBean.LastBean> lastBeen = new ArrayList<>();
    private OneYuanProductDetailAdapter adapter;
    /**
     * Milliseconds left until the reply's time. Example: a reply time 90,000 ms after the current
     * clock gives 90000; a time already past gives a negative value.
     */
    private long time;
    /**
     * Null until the first successful reply; afterwards it holds the timer currently attached to
     * problemDetailTime.
     */
    private OneYuanTimeCount timeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_product_detail);
        ButterKnife.bind(this);
        ProductIndianaId = getIntent().getIntExtra("ProductIndianaId", 0);
        initTB();

        initRV();
        request();
        Log.e("产品ID", "onCreate(): " + ProductIndianaId);
    }

    private void request() {

        OneYuan.requestProductDetail(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("最新揭晓详情", "onSuccess(): " + s);
                OneYuanProductDetailInfo info = new Gson().fromJson(s, OneYuanProductDetailInfo.class);
                if (info.getCode() == 200) {
                    lastBeen.addAll(info.getData().getLast());
                    adapter.notifyDataSetChanged();

                    // getTime is treated as an absolute millisecond timestamp, because it is
                    // compared directly with System.currentTimeMillis().
                    time = info.getData().getTime() - System.currentTimeMillis();

                    // Each successful response replaces the previous counter on the same label.
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                    // The timer gets the remaining time, an interval of 100L and the label it
                    // writes to.
                    timeCount = new OneYuanTimeCount(time, 100L, problemDetailTime);
                    timeCount.start();


                    YasuoImage.load(Uri.parse(HttpUrl.getImag_Url()+"/"+info.getData().getImg()),productDetailImg,600,600);
                    productDetailName.setText(info.getData().getName());
                    problemDetailShow.setText("商品晒单"+"("+info.getData().getCount()+")");
                    productDetailMoney.setText("价值："+info.getData().getMoney());

                }
                // Both finish calls run after every reply, including non-200 codes, so the
                // pull-to-refresh header never stays open. onError repeats them.
                productDetailRefresh.finishLoadmore();
                productDetailRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                productDetailRefresh.finishLoadmore();
                productDetailRefresh.finishRefreshing();
            }
        }, ProductIndianaId);


    }

    private void initRV() {

        productDetailRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanProductDetailAdapter(lastBeen);
        productDetailRv.setAdapter(adapter);

        productDetailRefresh.setHeaderView(new SinaRefreshView(this));
        // Load-more is off, so the refresh listener below is the only path that repeats the
        // request.
        productDetailRefresh.setEnableLoadmore(false);
        productDetailRefresh.setOverScrollBottomShow(false);
        productDetailRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list is cleared before requesting again because onSuccess appends with
                // addAll; without this a refresh would duplicate every row.
                lastBeen.clear();
                adapter.notifyDataSetChanged();
                request();
            }
        });

    }


    private void initTB() {

        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running timer so it no longer writes to the label after the screen is gone; it
        // is null if no reply ever succeeded.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Cancels this screen's pending OkGo requests, so no callback touches views
        // after destroy.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * ButterKnife routes clicks on these three views here. Each branch opens a different screen
     * for the same ProductIndianaId.
     */
    @OnClick({R.id.problem_detail_img_detail, R.id.problem_detail_all_record, R.id.problem_detail_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.problem_detail_img_detail:
                Intent imgDetailIntent = new Intent(this, OneYuanImgDetailActivity.class);
                imgDetailIntent.putExtra("id",ProductIndianaId);
                startActivity(imgDetailIntent);

                break;
            case R.id.problem_detail_all_record:
                Intent intent = new Intent(this, OneYuanAllRecordActivity.class);
                intent.putExtra("id",ProductIndianaId);
                startActivity(intent);

                break;
            case R.id.problem_detail_show:
                Intent intent1 = new Intent(this, OneYuanDetailShowActivity.class);
                intent1.putExtra("id",ProductIndianaId);
                startActivity(intent1);

                break;
        }
    }
}
