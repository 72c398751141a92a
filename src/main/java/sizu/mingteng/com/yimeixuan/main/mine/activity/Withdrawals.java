/*
 * Shows the user's commission balance and payout account, lets them request an SMS code and then
 * submit a whole-number withdrawal amount with that code to the server. The balance and account
 * details arrive as intent extras, while the user's name, phone and token are read from
 * CachePreferences. Views must be bound in onCreate before any text is set. Every request is
 * tagged with the activity, so onDestroy can cancel them all. The server's reply appears in a
 * dialog whose confirm button closes the screen, whether the withdrawal succeeded or not.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class Withdrawals extends AppCompatActivity {
    @BindView(R.id.withdrawals_toolbar)
    Toolbar withdrawalsToolbar;
    @BindView(R.id.txt_tx_name)
    TextView txtTxName;
    @BindView(R.id.txt_tx_commissionbalance)
    TextView txtTxCommissionbalance;
    @BindView(R.id.txt_zfbmc)
    TextView txtZfbmc;
    @BindView(R.id.edt_zfb_name)
    TextView edtZfbName;
    @BindView(R.id.edt_zfb_num)
    TextView edtZfbNum;
    @BindView(R.id.edt_tx_phone_num)
    TextView edtTxPhoneNum;
    @BindView(R.id.edt_tx_jine)
    EditText edtTxJine;
    @BindView(R.id.btn_tx)
    Button btnTx;
    @BindView(R.id.edt_tx_yanzhengma)
    EditText edtTxYanzhengma;
    @BindView(R.id.tx_countdown)
    CountdownButton txCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initToolbar();
        Intent intent = getIntent();
        // If the caller did not pass a balance, the screen shows 0.
        double CommissionBalance = intent.getDoubleExtra("CommissionBalance", 0);
        String zfbName = intent.getStringExtra("zfbName");
        String zfbNum = intent.getStringExtra("zfbNum");
        // Concatenating a double always prints a decimal part, so a balance of 12 is shown as
        // "12.0元" and 12.5 as "12.5元".
        txtTxCommissionbalance.setText(CommissionBalance + "元");
        // Prefixing with "" turns a missing (null) extra into the literal text "null" instead of
        // throwing on setText.
        edtZfbName.setText("" + zfbName);
        edtZfbNum.setText("" + zfbNum);
        txtTxName.setText(CachePreferences.getUserInfo().getName());
    }

    @Override
    protected void onDestroy() {
        // Cancelling by this tag stops pending callbacks from touching views or showing dialogs
        // after the activity is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initToolbar() {
        withdrawalsToolbar.setTitle("");
        setSupportActionBar(withdrawalsToolbar);
        //左侧添加一个默认的返回图标
        withdrawalsToolbar.setNavigationIcon(R.mipmap.black_back);
        withdrawalsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The phone shown here is the same cached value that is sent with both the SMS request and
        // the withdrawal request.
        edtTxPhoneNum.setText("" + CachePreferences.getUserInfo().getPhone());
    }

    /**
     * Both the countdown button and the withdraw button are routed here by the view binding and
     * told apart by view id.
     */
    @OnClick({R.id.tx_countdown, R.id.btn_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_countdown:
                // The countdown starts before the request is sent and keeps running even if the
                // request fails.
                txCountdown.startDown();
                OkGo.<String>post("https://www.shop.example//api/smstoken")     //请求方式和请求url
                        .tag(this)                           //请求的 tag, 主要用于取消对应的请求
                        .params("phone", CachePreferences.getUserInfo().getPhone())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(Withdrawals.this, "获取验证码失败");
                            }
                        });
                break;
            case R.id.btn_tx:
                Tx();
                break;
        }
    }

    /**
     * The amount must parse as an int: "100" is sent as 100, while "100.5", "" or text shows a
     * toast and returns without sending anything. The verification code is not checked locally and
     * is sent exactly as typed.
     */
    private void Tx() {
        String code = edtTxYanzhengma.getText().toString();
        int money;
        try {
            money = Integer.parseInt(edtTxJine.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage(Withdrawals.this, "请输入正确的提现金额");
            return;
        }
        // The server checks the token, phone and SMS code; this screen only reports the outcome.
        OkGo.<String>post("https://www.shop.example//api/couponBalance/commissionWithdrawal")     //请求方式和请求url
                .tag(this)                           //请求的 tag, 主要用于取消对应的请求
                .params("money", money)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("phone", CachePreferences.getUserInfo().getPhone())
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("提现消息", "onSuccess(): " + s);
                        // The response is parsed as a RegisterCodeInfo, and only a code of 200
                        // counts as a successful withdrawal.
                        RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                        if (registerCodeInfo.getCode() == 200) {
                            // The amount is read from the field again when the response arrives,
                            // so it shows whatever is in the field at that moment.
                            showInfoDialog(registerCodeInfo.getMessage() + "，您成功提现" + edtTxJine.getText().toString() + "元");
                        } else {
                            showInfoDialog(registerCodeInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport error leaves the result unknown, so the message asks the
                        // user to check the withdrawal status later instead of reporting that it
                        // failed.
                        ToastUtils.showMessage(Withdrawals.this, "提现请求失败，请稍后查看提现状态");
                    }
                });
    }

    /**
     * The message is used as the dialog title. Pressing confirm dismisses the dialog and finishes
     * the activity, so the user leaves the screen after either outcome.
     */
    private void showInfoDialog(String Msg) {
        new AlertDialog.Builder(this).setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).create().show();
    }
}
