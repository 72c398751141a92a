/*
 * Shows the user's 吉祥豆 balance. onCreateView inflates the layout and binds the balance TextView.
 * Each onStart then sends a GET request with the cached user token as the "token" parameter,
 * parses the reply with Gson and writes its data value into that TextView.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;

public class JiXiangDouOneFragment extends Fragment {


    @BindView(R.id.jixiangdou_balance)
    TextView jixiangdouBalance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jixiangdou_one, container, false);
        // Binding has to happen before onStart, because the success callback there writes to
        // jixiangdouBalance.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("显示吉祥豆", "onStart(): 生命周期");


        // This runs on every onStart, so the balance is reloaded each time the fragment becomes
        // visible again. tag(this) labels the request with this fragment.
        OkGo.get("https://www.peas-service.example//api/peas/balance")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        RegisterCodeInfo info = gson.fromJson(s, RegisterCodeInfo.class);
                        jixiangdouBalance.setText("当前余额："+info.getData()+"吉祥豆");
                    }
                });

    }
}
