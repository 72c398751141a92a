/*
 * Screen with no layout. When created, it posts a coupon built from fixed field values, then
 * requests the coupon list for the cached token, and it logs each raw reply body.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class WandianCouponActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests are asynchronous and run side by side, so the list may be fetched before
        // the added coupon has been stored.
        add();
        get();
    }

    private void add() {
        // onError is not overridden here, so this class logs only successful replies, and failures
        // leave no log entry.
        OkGo.<String>post("https://www.shop.example//api/coupon/add")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("name", "cou")
                .params("money", 10)
                .params("conditions", 90)
                .params("couponCount", 9)
                .params("beginTime", "2017-01-01")
                .params("endTime", "2017-01-30")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WandianCouponActivity: ", s);
                    }
                });
    }

    private void get() {
        // Sends only the token; the reply body is logged as it arrives, without being parsed.
        OkGo.<String>post("https://www.shop.example//api/coupon/list")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WandianCouponActivity: ", s);
                    }
                });
    }
}
