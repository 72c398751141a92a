/*
 * Requests the coupon balance in onStart, so it runs each time the fragment starts. It parses the
 * answer with Gson and shows it in a single text view.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 电子券账户余额：每次显示时向服务器要一次；最近一次的余额留在 balance 里，购买页直接显示它。
 */
public class ElectronicVolumeBalanceFragment extends Fragment {

    /**
     * Static, so one value is shared across all instances for the life of the process. It reads
     * "0" until the first answer with code 200.
     */
    public static String balance = "0";
    private TextView balanceTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jixiangdou_one, container, false);
        balanceTv = (TextView) view.findViewById(R.id.jixiangdou_balance);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        OkGo.get(HttpUrl.getMyCoupon_url)
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        if (info.getCode() == 200) {
                            // Only a 200 answer replaces the value; any other code keeps the
                            // previous balance.
                            balance = String.valueOf(info.getData());
                        }
                        // The label is set on every answer, so a failed code still shows the last
                        // known balance instead of leaving the view blank.
                        balanceTv.setText("当前余额：" + balance + "元");
                    }
                });
    }
}
