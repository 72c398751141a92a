/*
 * A screen that completes payment for the order whose id arrives in the intent as "orderId". The
 * user types a whole-number amount and picks one of three payment rows; onClick(View) keeps the
 * radio buttons and the type field in step. Submitting parses the amount, and only type 3 has a
 * case in the switch: it posts money, order id and token with OkGo. The screen closes when the
 * server answers with code 200.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;

// 完工付款界面
public class MineFinishPayActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.pay_earnest_money)
    EditText payEarnestMoney;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;
    @BindView(R.id.pay_earnest_weixin)
    LinearLayout payEarnestWeixin;
    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    @BindView(R.id.pay_earnest_zhifubao)
    LinearLayout payEarnestZhifubao;
    @BindView(R.id.pay_rb_jinbi)
    RadioButton payRbJinbi;
    @BindView(R.id.pay_earnest_jinbi)
    LinearLayout payEarnestJinbi;
    @BindView(R.id.activity_mine_finish_pay)
    LinearLayout activityMineFinishPay;
    @BindView(R.id.pay_earnest_button)
    Button payEarnestButton;

    // type:1是微信，2是支付宝，3是平台金币
    private int type;
    /**
     * Read from the intent in onCreate; it defaults to 0 when the extra is missing.
     */
    private int orderId;


    /**
     * Set again from the input field on each submit, before the switch runs.
     */
    private int money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_finish_pay);
        ButterKnife.bind(this);
        // Coins are the starting choice, and the matching radio button is checked so the screen
        // shows the same state as type.
        type = 3;
        payRbJinbi.setChecked(true);
        orderId = getIntent().getIntExtra("orderId", 0);

    }

    @OnClick(R.id.pay_earnest_button)
    public void onClick() {
        // parseInt throws NumberFormatException for empty input or non-numeric text, including
        // decimals such as "12.5"; such input is rejected with a toast.
        try {
            money = Integer.parseInt(payEarnestMoney.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入整数金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only type 3 has a case here; for types 1 and 2 the switch matches nothing and the submit
        // sends no request.
        switch (type) {
            case 3:
                // The amount goes out under the key "money2", together with the order id and the
                // cached user token. Tagging with this activity ties the request to it within
                // OkGo.
                PostRequest request = OkGo.post("https://www.shop.example//api/order/complete")
                        .tag(this)
                        .params("money2", money)
                        .params("orderId", orderId)
                        .params("token", CachePreferences.getUserInfo().getToken());
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        // Only code 200 closes the screen; the server's message is shown whether
                        // or not it succeeded.
                        if (info.getCode() == 200) {
                            finish();
                        }
                        Toast.makeText(MineFinishPayActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @OnClick({R.id.pay_earnest_zhifubao, R.id.pay_earnest_weixin, R.id.pay_earnest_jinbi})
    public void onClick(View view) {
        // Each branch sets all three radio buttons, so exactly one stays checked without a
        // RadioGroup. Tapping the Alipay row, for instance, sets type to 2 and unchecks WeChat and
        // coins.
        switch (view.getId()) {
            case R.id.pay_earnest_zhifubao:

                type = 2;
                payRbWeixin.setChecked(false);
                payRbJinbi.setChecked(false);
                payRbZhifubao.setChecked(true);
                break;
            case R.id.pay_earnest_weixin:

                type = 1;
                payRbWeixin.setChecked(true);
                payRbJinbi.setChecked(false);
                payRbZhifubao.setChecked(false);

                break;
            case R.id.pay_earnest_jinbi:

                type = 3;
                payRbWeixin.setChecked(false);
                payRbJinbi.setChecked(true);
                payRbZhifubao.setChecked(false);
                break;
        }
    }
}
