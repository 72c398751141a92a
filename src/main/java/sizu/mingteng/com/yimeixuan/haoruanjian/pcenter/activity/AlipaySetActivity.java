/*
 * Screen where the user enters a name and an account for withdrawals and submits both to the
 * server. The toolbar's back icon closes the screen, and the save button checks the inputs locally
 * before posting them with the cached user token. The response is parsed into SimpleResultBean:
 * code 200 shows a success dialog whose confirm button closes the screen, any other code shows the
 * server's message in an error dialog, and a transport failure shows a toast. Requests are tagged
 * with the activity so onDestroy can cancel any that are still running.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

/**
 * 设置提现用的支付宝账号（姓名和账号），设置页的“支付宝”打开
 */
public class AlipaySetActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.edit_alipay_name)
    EditText editAlipayName;
    @BindView(R.id.edit_alipay_code)
    EditText editAlipayCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_set);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede any use of myTb.
        ButterKnife.bind(this);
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

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String name = editAlipayName.getText().toString().trim();
        String code = editAlipayCode.getText().toString().trim();
        // Both fields are checked after trimming, so input made only of spaces counts as empty and
        // no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请填写支付宝姓名和账号", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.post(HttpUrl.setAlipay_url)
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("alipayName", name)
                .params("alipayCode", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                        if (bean.getCode() == 200) {
                            FengSweetDialog.showSuccess(AlipaySetActivity.this, bean.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // The screen closes only after the user confirms the success
                                    // dialog, not as soon as the response arrives.
                                    finish();
                                }
                            });
                        } else {
                            FengSweetDialog.showError(AlipaySetActivity.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(AlipaySetActivity.this, "设置失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops a pending save from running its callbacks, which would otherwise
        // open dialogs on a finished activity.
        OkGo.getInstance().cancelTag(this);
    }
}
