/*
 * Registers a new user in two network steps. The code request posts the phone number to
 * HttpUrl.smstoken_url, and the registration posts nickname, password, phone and code to
 * HttpUrl.register_url. Both requests are tagged with the activity, so onDestroy can cancel
 * whatever is still running. onClick dispatches on the tapped view's id among three bound views,
 * and the register branch runs its checks in a fixed order, showing the first failure in a dialog
 * from showDialog. Server replies show as a toast for the code step and as a dialog for
 * registration.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 普通用户注册：手机号收验证码，填昵称和两遍密码，同意协议后一次提交。
 */
public class MineRegisterActivity extends AppCompatActivity {

    @BindView(R.id.register_toolbar)
    Toolbar registerToolbar;
    @BindView(R.id.register_nickname)
    EditText registerNickname;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_password_again)
    EditText registerPasswordAgain;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_regCode)
    EditText registerRegCode;
    @BindView(R.id.register_getRegCode)
    Button registerGetRegCode;
    @BindView(R.id.register_tv_xieyi)
    TextView registerTvXieyi;
    @BindView(R.id.cheak_box)
    CheckBox cheakBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_register);
        ButterKnife.bind(this);
        registerToolbar.setTitle("");
        setSupportActionBar(registerToolbar);
        registerToolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with this activity, so late replies are not delivered
        // to the callbacks here after the activity is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.register_getRegCode, R.id.register_tv_xieyi, R.id.register_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_getRegCode:
                // Only an empty phone field is refused. The number's format is left to the server.
                if (TextUtils.isEmpty(registerPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号码后再获取验证码！", Toast.LENGTH_SHORT).show();
                    break;
                }
                OkGo.<String>post(HttpUrl.smstoken_url)
                        .tag(this)
                        .params("phone", registerPhone.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                RegisterCodeInfo codeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                // Appending "" shows a null message as the word null.
                                Toast.makeText(MineRegisterActivity.this, codeInfo.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.register_tv_xieyi:
                Intent intent = new Intent(this, XieyiInfoActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.register_register:
                // The checks run in this order and stop at the first failure. For example, an
                // unchecked box with mismatched passwords reports only the agreement message. This
                // branch does not check the phone field, and two empty password fields count as
                // equal, so they pass the second check.
                if (!cheakBox.isChecked()) {
                    showDialog("请先阅读并同意用户协议");
                } else if (!TextUtils.equals(registerPassword.getText().toString(), registerPasswordAgain.getText().toString())) {
                    showDialog("亲、您两次输入的密码不同哟！");
                } else if (TextUtils.isEmpty(registerRegCode.getText().toString())) {
                    showDialog("亲、请您输入验证码哟！");
                } else if (TextUtils.isEmpty(registerNickname.getText().toString())) {
                    showDialog("亲、请您输入昵称哟！");
                } else {
                    // Posts the second password field as the password. It equals the first, since
                    // the mismatch check above has already passed.
                    OkGo.<String>post(HttpUrl.register_url)
                            .tag(this)
                            .params("nickname", registerNickname.getText().toString())
                            .params("password", registerPasswordAgain.getText().toString())
                            .params("phone", registerPhone.getText().toString())
                            .params("regCode", registerRegCode.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    RegisterInfo info = new Gson().fromJson(s, RegisterInfo.class);
                                    // The server's message is shown whatever the outcome, and the
                                    // activity stays open in every case.
                                    showDialog(info.getMessage());
                                }
                            });
                }
                break;
        }
    }

    /**
     * Puts the whole message in the dialog title, with one confirm button that only dismisses.
     * Every result or validation message needs one tap to clear.
     */
    private void showDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }
}
