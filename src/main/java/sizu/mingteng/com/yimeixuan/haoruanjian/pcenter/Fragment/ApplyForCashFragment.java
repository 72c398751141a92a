/*
 * Shows a form for requesting a cash withdrawal. When the view is created, it fetches the user's
 * balance and saved payout account, and locks each account field the server already has a value
 * for. It also keeps the typed amount parsed into the money field. The countdown button asks the
 * server to text a verification code to the cached phone number. The submit button validates the
 * form, then posts the amount, token, account details, phone and code, and on success reloads the
 * balance and clears the amount and code inputs. Every request is tagged with the fragment so
 * onDestroyView can cancel it before the views are unbound.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.ApplyGetMoney;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class ApplyForCashFragment extends Fragment {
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
    @BindView(R.id.apply_money_et)
    EditText applyMoneyEt;
    @BindView(R.id.edt_sqtx_yanzhengma)
    EditText edtSqtxYanzhengma;
    @BindView(R.id.sqtx_countdown)
    CountdownButton sqtxCountdown;
    @BindView(R.id.apply_money_frozen)
    TextView applyMoneyFrozen;
    @BindView(R.id.apply_money_btn)
    Button applyMoneyBtn;
    @BindView(R.id.activity_mine_apply_money)
    LinearLayout activityMineApplyMoney;
    /**
     * Withdrawal amount in whole units, parsed from applyMoneyEt on each edit; it becomes 0 when
     * the text is not a valid int, such as "12.5" or a value above Integer.MAX_VALUE.
     */
    private int money;
    private View view;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_mine_apply_money, container, false);
        // Binding has to happen before initView and the listener setup, since both use the bound
        // fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initRadioListener();
        return view;
    }

    private void initView() {
        // The phone field is made non-editable and filled from the cached user info, so the phone
        // sent with a withdrawal is the one stored for the user.
        aliPhone.setFocusable(false);
        aliPhone.setFocusableInTouchMode(false);
        aliPhone.setText(CachePreferences.getUserInfo().getPhone());

        // The reply is parsed into ApplyGetMoney and only code 200 updates the screen; other codes
        // and network failures leave the labels as they were. This method runs again after a
        // successful withdrawal to refresh the figures.
        OkGo.<String>get("https://www.api-server.example//api/applyForWithdrawals/getMoney").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //网络请求成功处理
                        ApplyGetMoney info = new Gson().fromJson(s, ApplyGetMoney.class);
                        if (info.getCode() == 200) {
                            applyMoneyName.setText(info.getData().getName());
                            // The total and balance labels both show the currency value, while the
                            // frozen label reads its own field.
                            applyMoneyAll.setText(info.getData().getCurrency() + "元");
                            applyMoneyFrozen.setText(info.getData().getFrozen() + "元");
                            applyMoneyBalance.setText(info.getData().getCurrency() + "元");

                            //支付宝信息为空时可修改
                            if (info.getData().getAlipayName() == null || info.getData().getAlipayName().equals("")) {
                                //修改
                                aliName.setFocusable(true);
                                aliName.setFocusableInTouchMode(true);
                            } else {
                                aliName.setText(info.getData().getAlipayName());
                                aliName.setFocusable(false);
                                aliName.setFocusableInTouchMode(false);
                            }

                            if (info.getData().getAlipayCode() == null || info.getData().getAlipayCode().equals("")) {
                                //修改
                                aliAccount.setFocusable(true);
                                aliAccount.setFocusableInTouchMode(true);
                            } else {
                                aliAccount.setText(info.getData().getAlipayCode());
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text skips parsing, so money keeps its previous value; for that reason the
                // submit check also tests the text itself for "".
                if (!applyMoneyEt.getText().toString().equals("")) {
                    try {
                        // For example, "150" sets money to 150, while "abc" or "1.5" throws and
                        // sets it to 0.
                        money = Integer.parseInt(applyMoneyEt.getText().toString());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops pending callbacks from reaching views that the unbind below sets
        // to null.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.sqtx_countdown, R.id.apply_money_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sqtx_countdown:
                // The countdown starts before the SMS request is sent and runs whatever the
                // outcome; a failed request only shows a toast.
                sqtxCountdown.startDown();
                //请求发送短信验证码
                OkGo.<String>post("https://www.api-server.example//api/smstoken").tag(this)
                        .params("phone", CachePreferences.getUserInfo().getPhone())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(getActivity(), "获取验证码失败");
                            }
                        });
                break;
            case R.id.apply_money_btn:
                String ZhiName = aliName.getText().toString();
                String ZhiAccount = aliAccount.getText().toString();
                String PhoneNumber = aliPhone.getText().toString();

                // Checks the length of the locked phone text first; for example, a 10-digit number
                // stops here before the amount or account is examined.
                if (PhoneNumber.length() != 11) {
                    FengSweetDialog.showError(getActivity(), "电话号码有误！");
                    return;
                }

                // Rejects a zero or unparsable amount, an empty amount field, a leading zero such
                // as "050", and an empty name or account; the verification code is not checked and
                // is sent as typed.
                if (money == 0 || applyMoneyEt.getText().toString().equals("")
                        || applyMoneyEt.getText().toString().startsWith("0")
                        || ZhiName.equals("") || ZhiAccount.equals("")
                        || PhoneNumber.equals("")) {
                    FengSweetDialog.showError(getActivity(), "提现金额或账户信息有误！");
                    return;
                }
                String code = edtSqtxYanzhengma.getText().toString();

                OkGo.<String>post("https://www.api-server.example//api/applyForWithdrawals/apply").tag(this)
                        .params("money", money, new boolean[0])
                        .params("token", CachePreferences.getUserInfo().getToken(), new boolean[0])
                        .params("alipayName", ZhiName)
                        .params("alipayCode", ZhiAccount)
                        .params("phone", PhoneNumber)
                        .params("code", code)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                //请求成功处理网络信息
                                Log.e("申请提现", "onSuccess(): " + s);
                                // The reply is parsed as RegisterCodeInfo. On code 200 the success
                                // text includes money as it stands when the callback runs, then
                                // initView re-fetches the balance and both inputs are cleared.
                                // Setting applyMoneyEt to "" leaves money unchanged because of the
                                // empty-text check in onTextChanged.
                                RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                if (info.getCode() == 200) {
                                    FengSweetDialog.showSuccess(getActivity(), info.getMessage()
                                            + "，您成功提现" + money + "元");
                                    initView();
                                    applyMoneyEt.setText("");
                                    edtSqtxYanzhengma.setText("");
                                } else {
                                    FengSweetDialog.showError(getActivity(), info.getMessage());
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // The toast shows the Response's string form, which is "null" when
                                // no response arrived.
                                Toast.makeText(getActivity(), response + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }
}
