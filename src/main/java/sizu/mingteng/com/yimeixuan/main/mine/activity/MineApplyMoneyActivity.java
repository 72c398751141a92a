/*
 * Lets the signed-in user request a cash withdrawal. On creation it loads an account summary from
 * the server and fills the name, total and frozen amounts, locking the payee name and account
 * fields when the server already holds them. A TextWatcher keeps the integer field money in step
 * with the amount box. The countdown button requests an SMS code for the cached phone number. The
 * submit button validates the form and posts money, token, payee details, phone and code in one
 * request, and after a successful withdrawal the summary is reloaded and the amount and code boxes
 * are cleared.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.main.mine.bean.ApplyGetMoney;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class MineApplyMoneyActivity extends BaseActivity {
    @BindView(R.id.edt_sqtx_yanzhengma)
    EditText edtsqTxYanzhengma;
    @BindView(R.id.sqtx_countdown)
    CountdownButton sqtxCountdown;
    @BindView(R.id.apply_money_et)
    EditText applyMoneyEt;
    @BindView(R.id.apply_money_name)
    TextView applyMoneyName;
    @BindView(R.id.apply_money_all)
    TextView applyMoneyAll;
    @BindView(R.id.apply_money_balance)
    TextView applyMoneyBalance;
    @BindView(R.id.ali_name)
    EditText aliName;
    @BindView(R.id.ali_account)
    EditText aliAccount;
    @BindView(R.id.ali_phone)
    EditText aliPhone;
    private int applyType = 2;
    private List<ApplyGetMoney.DataBean> beanList = new ArrayList<>();
    private double ApplyMeiJiaoBi;
    /**
     * Last amount parsed from the amount box, or 0 when the text is not a valid int. It is not
     * reset when the box is emptied, so the submit check also tests the text itself.
     */
    private int money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_apply_money);
        // ButterKnife.bind must run before initView and the listener setup, because both
        // dereference the bound view fields.
        ButterKnife.bind(this);

        initView();
        initRadioListener();
        initTB();
    }

    private void initView() {
        // The phone box is never editable. It always shows the cached user's phone, and that value
        // is what the 11-digit check in onClick validates.
        aliPhone.setFocusable(false);
        aliPhone.setFocusableInTouchMode(false);
        aliPhone.setText(CachePreferences.getUserInfo().getPhone());
        // Loads the account summary in a request tagged with this activity. onClick calls this
        // method again after a successful withdrawal to refresh the shown amounts.
        OkGo.get("https://www.app-server.example//api/applyForWithdrawals/getMoney")
                .tag(this)
                .params("token",CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ApplyGetMoney applyGetMoney = new Gson().fromJson(s, ApplyGetMoney.class);
                        // Views are updated only for code 200. Any other code leaves them as they
                        // were and shows no message.
                        if(applyGetMoney.getCode() == 200){
                            applyMoneyName.setText(applyGetMoney.getData().getName());
                            applyMoneyAll.setText(applyGetMoney.getData().getCurrency()+"");
                            applyMoneyBalance.setText(applyGetMoney.getData().getFrozen()+"");
                            // A null payee name from the server leaves the box open for typing. A
                            // non-null name is shown and made unfocusable, so the stored value is
                            // what gets submitted.
                            if(applyGetMoney.getData().getAlipayName() == null){
                                aliName.setFocusable(true);
                                aliName.setFocusableInTouchMode(true);
                            }else{
                                aliName.setText(applyGetMoney.getData().getAlipayName());
                                aliName.setFocusable(false);
                                aliName.setFocusableInTouchMode(false);
                            }if(applyGetMoney.getData().getAlipayCode() == null){
                                aliAccount.setFocusable(true);
                                aliAccount.setFocusableInTouchMode(true);
                            }else{
                                aliAccount.setText(applyGetMoney.getData().getAlipayCode());
                                aliAccount.setFocusable(false);
                                aliAccount.setFocusableInTouchMode(false);
                            }
                        }
                    }
                });
    }

    private void initRadioListener() {
        applyMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Parses on every change. For example, "150" gives 150, while "abc" or
                // "99999999999" (beyond int range) throws NumberFormatException and gives 0. An
                // empty box skips parsing and keeps the previous value.
                if(!applyMoneyEt.getText().toString().equals("")){
                    try {
                        money = Integer.parseInt(applyMoneyEt.getText().toString());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initTB() {
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the home item; every item is still passed to the superclass afterwards.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({ R.id.apply_money_btn, R.id.apply_money_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_money_btn:
                String alipayName = aliName.getText().toString();
                String alipayCode = aliAccount.getText().toString();
                String phone = aliPhone.getText().toString();
                // The phone check runs first and returns early, so a bad phone number hides any
                // amount or payee errors.
                if(phone.length()!=11){
                    FengSweetDialog.showError(this,"电话号码有误！");
                    return;
                }

                // Rejects a zero or unparsable amount, an empty box (money may still hold an old
                // value), and a leading zero such as "0150" even though it parses to 150. It also
                // rejects any empty payee field. The SMS code is not checked here; it is only sent
                // along.
                if( money == 0 || applyMoneyEt.getText().toString().equals("") || applyMoneyEt.getText().toString().startsWith("0") || alipayName.equals("") || alipayCode.equals("") || phone.equals("")){
                    FengSweetDialog.showError(this,"提现金额或账户信息有误！");
                }else{
                    String code = edtsqTxYanzhengma.getText().toString();
                    // money is sent as the parsed int, not as the raw text of the box.
                    OkGo.post("https://www.app-server.example//api/applyForWithdrawals/apply")
                            .tag(this)
                            .params("money",money)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .params("alipayName",alipayName)
                            .params("alipayCode",alipayCode)
                            .params("phone",phone)
                            .params("code",code)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("申请提现", "onSuccess(): "+s );
                                    RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    // On success the message quotes money, then initView reloads
                                    // the amounts. Clearing the box afterwards leaves money
                                    // unchanged, but the empty-text check blocks a resubmit until
                                    // a new amount is typed.
                                    if(registerCodeInfo.getCode() ==200){
                                        FengSweetDialog.showSuccess(MineApplyMoneyActivity.this, registerCodeInfo.getMessage()+"，您成功提现"+ money+"元");
                                        initView();
                                        applyMoneyEt.setText("");
                                        edtsqTxYanzhengma.setText("");
                                    }else{
                                        FengSweetDialog.showError(MineApplyMoneyActivity.this,registerCodeInfo.getMessage());
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    Toast.makeText(MineApplyMoneyActivity.this, response+"", Toast.LENGTH_SHORT).show();
                                }
                            });
                }

                break;
            // Opens the list of past withdrawal requests.
            case R.id.apply_money_record:
                //提现记录
                startActivity(new Intent(this, MineApplyMoneyRecordActivity.class));
                break;
        }
    }

    @OnClick(R.id.sqtx_countdown)
    public void onViewClicked() {
        // The countdown starts before the request is sent, so it runs even if the SMS request
        // fails.
        sqtxCountdown.startDown();
        OkGo.post("https://www.app-server.example//api/smstoken")
                .tag(this)
                .params("phone",CachePreferences.getUserInfo().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                       Gson gson = new Gson();
                        RegisterCodeInfo registerCodeInfo = gson.fromJson(s, RegisterCodeInfo.class);
                        Toast.makeText(MineApplyMoneyActivity.this, registerCodeInfo.getMessage()+"", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(MineApplyMoneyActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
