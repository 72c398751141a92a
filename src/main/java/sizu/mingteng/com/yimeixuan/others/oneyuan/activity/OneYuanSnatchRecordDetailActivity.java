/*
 * Shows the details of one snatch round: the round id comes from the launching intent, a single
 * request fetches its data, the first "top" entry fills the header views and the returned rows go
 * into a list drawn by the RecyclerView adapter. onCreate binds the views, then sets up the
 * toolbar, then the list, and only then requests, because the network callback touches the adapter
 * and the refresh layout. Pull-to-refresh resets page and list and repeats the same request. The
 * list field is shared by reference with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanSnatchRecordDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanSnatchDetailAdapter;

public class OneYuanSnatchRecordDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    @BindView(R.id.top_img)
    SimpleDraweeView topImg;
    @BindView(R.id.top_name)
    TextView topName;
    @BindView(R.id.top_count)
    TextView topCount;
    @BindView(R.id.top_indCode)
    TextView topIndCode;
    @BindView(R.id.top_time)
    TextView topTime;
    @BindView(R.id.top_endtime)
    TextView topEndtime;
    /**
     * Round id sent with every request; it is 0 when the intent carries no "indianaId" extra.
     */
    private int indianaId;
    /**
     * Page number sent to the server; in this class it is only ever set to 1, since load-more is
     * turned off below.
     */
    private int page = 1;
    private OneYuanSnatchDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows added or cleared here are what the
     * RecyclerView shows after a notify.
     */
    private List<OneYuanSnatchRecordDetailInfo.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_snatch_record_detail);
        // Must run before initTB and initRV, which use the bound view fields directly.
        ButterKnife.bind(this);

        indianaId = getIntent().getIntExtra("indianaId", 0);
        initTB();
        initRV();
        // Called last, because its callback relies on the adapter and refresh layout that initRV
        // sets up.
        requestData();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // setSupportActionBar was just called with the toolbar, so getSupportActionBar has an
        // action bar to return here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanSnatchDetailAdapter(list);
        fengRv.setAdapter(adapter);

        //不加载更多
        fengRefresh.setEnableLoadmore(false);
        fengRefresh.setHeaderView(new SinaRefreshView(this));
        fengRefresh.setBottomView(new LoadingView(this));
        // Only the pull-down refresh is handled; with load-more off, onLoadMore never advances the
        // page.
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // The list is cleared and the adapter notified before requesting, because the
                // success callback appends; without the clear, each refresh would show the rows
                // twice.
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
    }

    private void requestData() {
        OneYuan.IndianaGetIndianaUserList(
                this,
                indianaId,
                page,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stops the refresh spinner before the response code is checked, so it
                        // stops for failed codes as well.
                        fengRefresh.finishRefreshing();
                        Log.e("夺宝历史详情页", indianaId + "onSuccess(): " + s);
                        OneYuanSnatchRecordDetailInfo info = new Gson().fromJson(s, OneYuanSnatchRecordDetailInfo.class);
                        // Only code 200 updates the header and rows; any other code leaves the
                        // screen as it was and shows the server message.
                        if (info.getCode() == 200) {
                            loadTopData(info);
                            list.addAll(info.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // rather than passing null to makeText.
                            Toast.makeText(OneYuanSnatchRecordDetailActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error only the spinner stops; the list keeps whatever it
                        // held, and no message is shown.
                        fengRefresh.finishRefreshing();
                    }
                });
    }

    /**
     * Every header field comes from element 0 of the "top" list, so the header always describes
     * the first entry the server returns.
     */
    private void loadTopData(OneYuanSnatchRecordDetailInfo info) {
        // The image address is the base image URL, a slash, then the relative path; for example
        // base "B" and img "p/x.jpg" give "B/p/x.jpg".
        topImg.setImageURI(HttpUrl.getImag_Url() + "/" + info.getData().getTop().get(0).getImg());
        topName.setText("本期幸运者 " + info.getData().getTop().get(0).getName());
        topCount.setText("本期共参与" + info.getData().getTop().get(0).getCount() + "次");
        topIndCode.setText("本期幸运夺宝码：" + info.getData().getTop().get(0).getIndCode());
        topTime.setText("夺宝时间：" + info.getData().getTop().get(0).getTime());
        topEndtime.setText("揭晓时间：" + info.getData().getTop().get(0).getEndTime());
    }
}
