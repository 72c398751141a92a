/*
 * Shows the user's coupon purchase records as a paged list in an XRecyclerView.
 * requestCouponRecord fetches the page held in page and appends its rows to list. On page 1 it
 * attaches a new adapter; on later pages it notifies the existing one. Pull-to-refresh resets page
 * to 1 and starts a new list, while load-more asks for the next page. Both success and failure
 * stop the refresh and load-more indicators, so the list can be pulled again.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MinePayCouponRecordAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CouponRecordInfo;

public class MineElectronicVolumeBuyRecordActivity extends AppCompatActivity {

    @BindView(R.id.buy_coupon_record_rv)
    XRecyclerView buyCouponRecordRv;

    private List<CouponRecordInfo.DataBean.ListBean> list;
    private MinePayCouponRecordAdapter adapter;
    /**
     * One-based index of the page last requested, sent as the "page" parameter.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_volume_buy_record);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        initRV();
        // The first load uses page 1, so its success creates and attaches the adapter.
        requestCouponRecord();
    }

    private void requestCouponRecord() {
        OkGo.get("https://api.example//api/couponBalance/records")
                .tag(this)
                .cacheKey("MineElectronicVolumeBuyRecordActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("电子卷购买记录", "onSuccess(): " + s);
                        CouponRecordInfo info = new Gson().fromJson(s, CouponRecordInfo.class);
                        if (info.getCode() == 200) {
                            // Later pages are added to the same list object held by the adapter
                            // attached on page 1, which is then notified.
                            list.addAll(info.getData().getList());
                            if (page == 1) {
                                adapter = new MinePayCouponRecordAdapter(getApplicationContext(), list);
                                buyCouponRecordRv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Both indicators are stopped because either a refresh or a load-more
                            // may have started this request.
                            buyCouponRecordRv.refreshComplete();
                            buyCouponRecordRv.loadMoreComplete();
                        } else {
                            // Only load-more moves past page 1, so stepping back here undoes that
                            // increment and never drops below 1. For example, a failed request for
                            // page 3 leaves page at 2, and the next load-more asks for page 3
                            // again.
                            if (page > 1) {
                                page--;
                            }
                            buyCouponRecordRv.refreshComplete();
                            buyCouponRecordRv.loadMoreComplete();
                            // Shows the server's message for the non-200 reply.
                            Toast.makeText(MineElectronicVolumeBuyRecordActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same rollback as for a non-200 reply, but without a toast.
                        if (page > 1) {
                            page--;
                        }
                        buyCouponRecordRv.refreshComplete();
                        buyCouponRecordRv.loadMoreComplete();
                    }
                });
    }

    private void initRV() {
        buyCouponRecordRv.setLayoutManager(new LinearLayoutManager(this));
        buyCouponRecordRv.setRefreshProgressStyle(22);//刷新箭头
        buyCouponRecordRv.setLoadingMoreProgressStyle(22);
        buyCouponRecordRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A new list object is needed because page 1 builds a new adapter over whatever
                // list holds. Reusing the old list would append the refreshed rows after the old
                // ones.
                list = new ArrayList<>();
                requestCouponRecord();
            }

            @Override
            public void onLoadMore() {
                // page is rolled back when the request fails or returns a non-200 code.
                page++;
                requestCouponRecord();
            }
        });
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
}
