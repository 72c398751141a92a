/*
 * Resets a password in two steps: a tap on the countdown button posts the phone number to ask for
 * a code, then submit posts the phone, the code and the new password. Both requests use the Answer
 * callback, which shows the server's message; only the submit instance finishes the screen, and
 * only on code 200. Each tap reads the phone field again, so editing it between the steps sends
 * the new number.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 找回密码：手机号收到验证码后设置新密码
 */
public class MineFindPasswordActivity extends AppCompatActivity {

    @BindView(R.id.edt_find_phone)
    EditText edtFindPhone;
    @BindView(R.id.edt_find_code)
    EditText edtFindCode;
    @BindView(R.id.find_countdown)
    CountdownButton findCountdown;
    @BindView(R.id.edt_find_pwd)
    EditText edtFindPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_find_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.find_countdown, R.id.txt_find_submit})
    public void onViewClicked(View view) {
        // Read for every click, back included, because both request branches need it.
        String phone = edtFindPhone.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.find_countdown:
                // Only emptiness is checked; any non-empty text is sent as the phone number.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码后再获取验证码！", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request is sent, so it runs even if the
                    // request then fails.
                    findCountdown.startDown();
                    // Answer(false) shows the reply but never closes the screen, so the user can
                    // go on to submit.
                    OkGo.<String>post(HttpUrl.smstoken_url)
                            .tag(this)
                            .params("phone", phone)
                            .execute(new Answer(false));
                }
                break;
            case R.id.txt_find_submit:
                // All three fields must be non-empty before anything is sent; their format is not
                // checked.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(edtFindCode.getText().toString())
                        || TextUtils.isEmpty(edtFindPwd.getText().toString())) {
                    Toast.makeText(this, "请填写手机号、验证码和新密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Answer(true) lets a successful reply close the screen.
                    OkGo.<String>post(HttpUrl.findkey_url)
                            .tag(this)
                            .params("phone", phone)
                            .params("regCode", edtFindCode.getText().toString())
                            .params("password", edtFindPwd.getText().toString())
                            .execute(new Answer(true));
                }
                break;
        }
    }

    /**
     * 显示服务器的消息；设置密码成功后关闭本页
     */
    private class Answer extends StringCallback {
        /**
         * Set per request: false for the code request, true for the password submit.
         */
        private final boolean finishOnSuccess;

        Answer(boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            // The body is parsed as a RegisterCodeInfo, whose message and code drive the rest of
            // this method.
            RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
            Toast.makeText(MineFindPasswordActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
            // Both conditions must hold: the code request never finishes the screen, and a submit
            // answered with any code but 200 leaves the form open.
            if (finishOnSuccess && info.getCode() == 200) {
                finish();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // The toast shows fixed text, so no server message reaches the user on this path.
            super.onError(call, response, e);
            Toast.makeText(MineFindPasswordActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    }
}
