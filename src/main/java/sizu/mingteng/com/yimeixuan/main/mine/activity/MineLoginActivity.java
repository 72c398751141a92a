/*
 * Lets a user sign in with phone number and password, and links to registration, password recovery
 * and a terms page. The login button posts both fields with OkGo and parses the reply with Gson
 * into AccountInfo. On code 200 the account is saved through CachePreferences, doLogin starts the
 * chat SDK sign-in with the returned accid and token, and TwoMainActivity opens. Any other code
 * shows the server's message, and a transport error shows a network toast. The progress dialog is
 * dismissed on all three of these paths.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class MineLoginActivity extends AppCompatActivity {
    /**
     * Extra key under which start() stores the kickOut boolean.
     */
    private static final String KICK_OUT = "KICK_OUT";
    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;

    /**
     * Static launcher that other screens call instead of building the intent themselves; kickOut
     * travels as a boolean extra under KICK_OUT.
     */
    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, MineLoginActivity.class);
        //关闭栈中位于其上的 Activity，并复用已在栈顶的实例
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_login);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initToolbar uses the bound loginToolbar field,
        // which is null before binding.
        initToolbar();
    }

    /**
     * toolbar
     */
    private void initToolbar() {
        // The title is cleared before setSupportActionBar so the bar shows only the navigation
        // icon and no label.
        loginToolbar.setTitle("");
        setSupportActionBar(loginToolbar);
        loginToolbar.setNavigationIcon(R.mipmap.black_back);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        // This enables the home item that onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //菜单点击事件监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home closes the screen, and the call still reaches super so other items get default
            // handling.
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for the five bound views, chosen by view id. Each listed id has a case, so every
     * click opens a screen or starts a login.
     */
    @OnClick({R.id.login_register, R.id.login_login, R.id.login_find_password, R.id.txt_yinsi, R.id.login_judge_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_register:
                startActivity(new Intent(MineLoginActivity.this, MineRegisterActivity.class));
                break;
            case R.id.login_judge_register:
                //选择注册类型：身份注册或普通注册
                startActivity(new Intent(MineLoginActivity.this, MineJudgeRegisterActivity.class));
                break;
            case R.id.login_find_password:
                startActivity(new Intent(MineLoginActivity.this, MineFindPasswordActivity.class));
                break;
            case R.id.login_login:
                // Declared final so both callback methods below can dismiss it.
                final ProgressDialog loginDialog = new ProgressDialog(MineLoginActivity.this);
                loginDialog.setMessage("正在登录···");
                loginDialog.show();
                // Phone and password are sent exactly as typed at click time; an empty field is
                // posted as an empty string.
                OkGo.post("https://www.shop-api.example//api/login")
                        .tag(this)
                        .params("password", loginPassword.getText().toString())
                        .params("phone", loginPhone.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                AccountInfo accountInfo = gson.fromJson(s, AccountInfo.class);
                                if (accountInfo.getCode() == 200) {
                                    // The account is cached first so that screens opened next can
                                    // already read it from CachePreferences.
                                    CachePreferences.setUserInfo(accountInfo);
                                    // doLogin only starts an asynchronous sign-in, so navigation
                                    // below does not wait for its result.
                                    doLogin("" + accountInfo.getData().getAccid(), "" + accountInfo.getData().getAccToken());
                                    loginDialog.dismiss();
                                    // This activity is not finished, so it stays in the back stack
                                    // beneath TwoMainActivity.
                                    startActivity(new Intent(MineLoginActivity.this, TwoMainActivity.class));
                                } else {
                                    // Non-200 replies show the server's message text and leave the
                                    // user on this screen to retry.
                                    Toast.makeText(MineLoginActivity.this, accountInfo.getMessage(), Toast.LENGTH_SHORT).show();
                                    loginDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                loginDialog.dismiss();
                                Toast.makeText(MineLoginActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.txt_yinsi:
                Intent yinsi = new Intent(MineLoginActivity.this, XieyiInfoActivity.class);
                yinsi.putExtra("type", 0);
                startActivity(yinsi);
                break;

        }
    }

    /**
     * Signs into the chat SDK with the account and token from the login reply. Only success has an
     * effect, storing the account in DemoCache; failure and exception are just logged and leave
     * DemoCache unchanged.
     */
    public void doLogin(final String Account_number, String accToken) {
        LoginInfo loginInfo = new LoginInfo(Account_number, accToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("dd", "网易云信登陆成功！");
                        DemoCache.setAccount(Account_number);

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("dd", "网易云信登陆失败 onFailed！");

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("dd", "网易云信    onException！");
                    }
                };
        // login returns a pending request, and the callback attached here receives its result
        // asynchronously.
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(callback);
    }
}
